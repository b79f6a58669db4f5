@file:OptIn(ExperimentalVoyagerApi::class)

package app.navigation.host

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.annotation.ExperimentalVoyagerApi
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.ScreenTransition

/** The navigator's screens with [transition] between them (Voyager's ScreenTransition; a null modifier is none). */
@Composable
fun AnimatedScreenHost(
    navigator: Navigator,
    transition: ScreenTransition,
    modifier: Modifier?,
    disposeScreenAfterTransitionEnd: Boolean,
    content: @Composable AnimatedVisibilityScope.(Screen) -> Unit,
) = ScreenTransition(navigator, transition, modifier ?: Modifier, disposeScreenAfterTransitionEnd, content)
