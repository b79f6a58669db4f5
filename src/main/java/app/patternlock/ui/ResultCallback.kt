package app.patternlock.ui

import androidx.compose.runtime.MutableState
import app.velsanor.PatternResult
import app.velsanor.PatternValidator
import app.velsanor.SizeRangeValidator

// kind 0 forwards the drawn pattern when it is valid; any other kind forwards the match flag.
class ResultCallback(
    private val onResult: (Any) -> Unit,
    private val state: MutableState<PatternValidator?>,
    private val kind: Int,
) : (PatternResult) -> Unit {
    /**
     * Kind 0 forwards the drawn pattern only when it is valid.
     */
    override fun invoke(result: PatternResult) {
        when (kind) {
            0 -> {
                if (result.isValid) {
                    val pattern = result.pattern
                    onResult(pattern!!)
                }
                // Set after every result, valid or not, so a null invalidator clears the error
                // left by an earlier attempt.
                state.value = result.invalidator
            }
            else -> {
                // A size-range failure is not reported as a match result.
                val invalidator = result.invalidator
                if (invalidator !is SizeRangeValidator) {
                    val valid = result.isValid
                    onResult(valid)
                }
                // Set even when nothing was forwarded, so a size-range failure still shows.
                state.value = invalidator
            }
        }
    }
}
