// Compiled (R8) names in package N (Compose foundation shapes), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package N

/** RoundedCornerShapeKt: a CircleShape, c(dp) RoundedCornerShape */
typealias g_2 = app.compiled.names.CompiledRoundedCorners
