package app.navigation.screens

/** The content each screen is shown in during transitions (app.ui.compose.ScreenTransitionContent). */
object ScreenTransitionContent {
    val content = app.ui.compose.ScreenTransitionContent
}
