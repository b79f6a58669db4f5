@file:Suppress("PackageDirectoryMismatch")

package app.screens

/** A screen that hands back a result under its key */
typealias ResultScreen = cafe.adriel.voyager.core.screen.Screen
/** A screen's result */
typealias ScreenResult = Any
