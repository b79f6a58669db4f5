package app.navigation.transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import cafe.adriel.voyager.core.annotation.ExperimentalVoyagerApi
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.transitions.ScreenTransition

/**
 * The main navigator's screen change: the new screen fades in over the old one. Screens that
 * implement ScreenTransition themselves (the lock screens) override it.
 */
@OptIn(ExperimentalVoyagerApi::class)
class NavigationTransition : ScreenTransition {
    override fun enter(lastEvent: StackEvent): EnterTransition = fadeIn()

    override fun exit(lastEvent: StackEvent): ExitTransition = fadeOut()
}
