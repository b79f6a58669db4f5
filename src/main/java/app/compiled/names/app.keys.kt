// Names the backup takes (the package also holds a copied library's classes, left out).
@file:Suppress("PackageDirectoryMismatch")

package app.keys

/** The reminder scheduler the backup hands restored notes to */
typealias SettingsStore = app.settings.SettingsStore
