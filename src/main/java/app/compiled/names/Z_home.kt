// More compiled (R8) names in package Z (material3).
@file:Suppress("PackageDirectoryMismatch")

package Z

/** IconKt: a(painter, description, modifier, tint) = Icon; b(imageVector, ..., composer, changed, defaults) */
typealias i3_2 = app.compiled.names.CompiledIcon

/** DividerKt: a(color) = HorizontalDivider */
typealias K2_2 = app.compiled.names.CompiledDivider
/** ContentColorKt: a_3 = LocalContentColor */
typealias v0_2 = app.compiled.names.CompiledContentColor
