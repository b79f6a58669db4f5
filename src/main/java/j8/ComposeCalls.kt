package j8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// The theme picker's composables are in compiled form: they take the Composer as a parameter and
// emit their groups and nodes themselves. Kotlin cannot pass a Composer to a composable, nor make
// an Updater (its constructor is internal); these re-express those calls.

/** Calls the composable [content] with this Composer, as compiled code calls a composable. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.call(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)

/** Updater.set: applies [value] to the current node through [block] when it is new or changed. */
internal fun Composer.set(block: (Any?, Any?) -> Unit, value: Any?) {
    if (inserting || rememberedValue() != value) {
        updateRememberedValue(value)
        apply(value, block)
    }
}
