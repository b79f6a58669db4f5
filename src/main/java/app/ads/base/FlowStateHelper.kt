package app.ads.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.MutableStateFlow

object FlowStateHelper {
    /**
     * A state that shows the flow's value, recomposing on each change, and writes back into the
     * flow.
     */
    @JvmStatic
    @Composable
    fun <T> collectState(flow: MutableStateFlow<T>): MutableState<T> = flow.collectAsMutableState()
}

/**
 * A state that shows the flow's value, recomposing on each change, and writes back into the
 * flow.
 */
@Composable
fun <T> MutableStateFlow<T>.collectAsMutableState(): MutableState<T> {
    collectAsState().value
    val flow = this
    return remember(flow) {
        object : MutableState<T> {
            override var value: T
                get() = flow.value
                set(value) {
                    flow.value = value
                }

            override fun component1(): T = value

            override fun component2(): (T) -> Unit = { value = it }
        }
    }
}
