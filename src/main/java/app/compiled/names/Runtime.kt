package app.compiled.names

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import app.compiled.call
import app.compiled.p
import kotlinx.coroutines.CoroutineScope

/** c0.W_2: EffectsKt. */
object CompiledEffects {
    /** LaunchedEffect(key, block), its arguments in compiled order. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun e(block: Any, composer: Composer, key: Any?) = composer.call {
        LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit)
    }
}

/** T0.e_2: StringResources_androidKt; `a(id, composer)` is stringResource. */
object CompiledStringResources {
    @JvmStatic fun a(id: Int, composer: Composer): String = composer.call { stringResource(id) }
}

/** Y0.X_2: TextRangeKt; `a(start, end)` is TextRange. */
object CompiledTextRange {
    @JvmStatic fun a(start: Int, end: Int): TextRange = TextRange(start, end)
}

/** I2.a: code the compiler outlined from app classes. */
object CompiledOutlines {
    /** Ends the current group, starts replace group [key] and returns its remembered value. */
    @JvmStatic fun j(composer: Composer, isNode: Boolean, key: Int): Any? {
        composer.p(isNode)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}

/** FontWeight's companion constants by their compiled names. */
val FontWeight.Companion.I get() = Normal
val FontWeight.Companion.J get() = Medium
val FontWeight.Companion.K get() = SemiBold
val FontWeight.Companion.L get() = Bold

/** TextFieldState's value (`c()`) and its text (`C`) by their compiled names. */
fun TextFieldState.c(): TextFieldState = this
val TextFieldState.C: CharSequence get() = text
