/*
 * Feeds the sign-in manager's account flow into a SignInFlowCollector for the provider, suspending
 * until the collecting coroutine is cancelled.
 */
package app.drive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class SignInStateCollector(val provider: DriveProvider) {

    suspend fun run(scope: CoroutineScope) {
        val flow = this.provider.signInManager.signInFlow
        val signInFlowCollector = SignInFlowCollector(this.provider)
        flow.collect(signInFlowCollector)
    }
}
