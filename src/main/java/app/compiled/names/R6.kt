// Compiled (R8) names in package R6, pointed at the app's classes.
@file:Suppress("PackageDirectoryMismatch")

package R6

/** The merged serializer class: kind 6 (the only one built here) is the user preferences serializer */
@Suppress("UNUSED_PARAMETER")
fun c_2(kind: Int) = app.preferences.UserPreferencesSerializer
