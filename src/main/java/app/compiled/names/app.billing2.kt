@file:Suppress("PackageDirectoryMismatch")

package app.billing2

/** The system-bars restoring dispose result, as the full-screen viewer names it. */
typealias WindowDisposable = app.view.WindowInsetsDisposeResult
