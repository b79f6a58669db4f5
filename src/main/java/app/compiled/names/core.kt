// Fake name in package core (Kotlin stdlib), pointed at the real value.
@file:Suppress("PackageDirectoryMismatch")

package core

/** Unit.INSTANCE */
object UnitValue { val INSTANCE: Unit = Unit }
