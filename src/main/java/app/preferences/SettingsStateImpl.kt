package app.preferences

import app.model.ConfirmGate

/** The settings state MainActivity hands to its navigator content: the loaded preferences. */
typealias SettingsStateImpl = Success

/** The settings of a loaded state. */
val Success.preferences: ConfirmGate get() = userData

/** Whether the app lock is on. */
val ConfirmGate.enabled: Boolean get() = isAppLocked
