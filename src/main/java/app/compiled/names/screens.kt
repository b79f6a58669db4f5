// Fake name in package screens, pointed at the app's note-colour surface.
@file:Suppress("PackageDirectoryMismatch")

package screens

/** render(noteColor, isDarkTheme, content, composer, changed) = OptionalAccentSurface */
object ColorCategoryLayout { fun render(noteColor: app.model.ImageState?, isDarkTheme: Boolean, content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int) = app.ui.accent.OptionalAccentSurface(noteColor, isDarkTheme, content, composer, changed) }
