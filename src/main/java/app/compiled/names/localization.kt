@file:Suppress("PackageDirectoryMismatch")

package localization

/** The per-app locale library (Lingver, a stand-in here) under the name the configuration callback uses. */
typealias LocaleManager = com.yariksoffice.lingver.Lingver
