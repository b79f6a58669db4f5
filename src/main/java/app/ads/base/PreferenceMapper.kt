package app.ads.base

import app.model.ConfirmGate
import app.preferences.PreferencesState
import app.preferences.Success

/** The settings inside a preferences state; the defaults while the preferences still load. */
object PreferenceMapper {
    @JvmStatic
    fun toConfirmGate(state: PreferencesState): ConfirmGate = (state as? Success)?.userData ?: ConfirmGate.DEFAULT
}
