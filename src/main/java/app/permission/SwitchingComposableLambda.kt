/*
 * Dispatches an integer kind to one of two effect composables, casting the untyped arguments to
 * the types the chosen composable needs. Each private wrapper passes its arguments through
 * unchanged except that it sets the lowest bit of the changed mask.
 */
package app.permission

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import app.ads.base.PermissionEffect
import app.navigation.Destination
import app.navigation.Navigator
import app.ads.base.NavigationEffect

/**
 * Calls the composable chosen by [kind].
 *  - [kind] == 0 -> [PermissionEffectComposable]
 *  - otherwise   -> [NavigationEffectComposable]
 */
@Composable
fun SwitchingComposableLambda(
    kind: Int,
    prop1: Any,
    prop2: Any,
    changed: Int
) {
    // The casts are not checked against kind, so arguments that don't match the chosen branch
    // throw ClassCastException.
    return when (kind) {
        0 -> PermissionEffectComposable(
            statusHolder = prop1 as PermissionState,
            lifecycleEvent = prop2 as Lifecycle.Event,
            changed = changed
        )

        else -> {
            NavigationEffectComposable(
                navigationEffect = prop1 as Navigator,
                navigate = prop2 as (Destination) -> Unit,
                changed = changed
            )
        }
    }
}

@Composable
private fun PermissionEffectComposable(
    statusHolder: PermissionState,
    lifecycleEvent: Lifecycle.Event,
    changed: Int
) {
    // The or leaves the other bits intact: for example 0b100 becomes 0b101, and 0b101 stays 0b101.
    @Suppress("KotlinConstantConditions")
    PermissionEffect(statusHolder, lifecycleEvent, changed or 0b1)
}

@Composable
private fun NavigationEffectComposable(
    navigationEffect: Navigator,
    navigate: (Destination) -> Unit,
    changed: Int
) {
    @Suppress("KotlinConstantConditions")
    NavigationEffect(navigationEffect, navigate, changed or 0b1)
}
