// Settings names the dependency provider uses (the package also holds app code).
@file:Suppress("PackageDirectoryMismatch")

package settings

/** The preferences file producer (ActionRunner kind 0) */
typealias PreferencesFileProducer = app.preferences.ActionRunner
