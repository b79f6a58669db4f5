// Compiled (R8) names in package d (AndroidX activity), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package d

/** OnBackPressedDispatcher (b(callback) = addCallback) */
typealias D_2 = androidx.activity.OnBackPressedDispatcher
/** SystemBarStyle's companion (D = its default dark-mode check) */
typealias F_2 = app.compiled.names.CompiledSystemBarStyles
/** EdgeToEdge: a(activity, statusBarStyle, navigationBarStyle) = enableEdgeToEdge */
typealias n_2 = app.compiled.names.CompiledEdgeToEdge

/** SystemBarStyle(lightScrim, darkScrim, nightMode, detectDarkMode): night mode 1 is light, 2 dark, else automatic */
fun G_2(lightScrim: Int, darkScrim: Int, nightMode: Int, detectDarkMode: (android.content.res.Resources) -> Boolean) = when (nightMode) {
    1 -> androidx.activity.SystemBarStyle.light(lightScrim, darkScrim)
    2 -> androidx.activity.SystemBarStyle.dark(darkScrim)
    else -> androidx.activity.SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode)
}

/** ComponentActivity */
typealias l = androidx.activity.ComponentActivity
