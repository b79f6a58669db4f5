/*
 * Runs checkTrial on the IO dispatcher, then writes the Boolean result into the shared state
 * holder on the caller's context.
 */
package app.premium

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TrialCheckJob(
    private val context: Context,
    private val trialStateHolder: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        trialStateHolder.value = withContext(Dispatchers.IO) {
            context.checkTrial()
        }
    }
}
