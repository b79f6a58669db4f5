// Fake name in package transition (Voyager transitions), pointed at the real interface.
@file:Suppress("PackageDirectoryMismatch")

package transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import cafe.adriel.voyager.core.stack.StackEvent

@OptIn(cafe.adriel.voyager.core.annotation.ExperimentalVoyagerApi::class)
/** ScreenTransition, enter/exit under the compiled names enterTransition/exitTransition */
interface TransitionProvider : cafe.adriel.voyager.transitions.ScreenTransition {
    fun enterTransition(lastEvent: StackEvent): EnterTransition
    fun exitTransition(lastEvent: StackEvent): ExitTransition
    override fun enter(lastEvent: StackEvent): EnterTransition = enterTransition(lastEvent)
    override fun exit(lastEvent: StackEvent): ExitTransition = exitTransition(lastEvent)
}
