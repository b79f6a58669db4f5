@file:Suppress("PackageDirectoryMismatch")

package app.locale

/** The per-app locale library (Lingver, a stand-in here) under the name the activity callback uses. */
typealias LocaleManager = com.yariksoffice.lingver.Lingver
