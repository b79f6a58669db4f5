/*
 * Re-reads the scoped account on dispatcher, then passes it, possibly null, to onSignedIn.
 */
package app.drive

import kotlinx.coroutines.withContext

internal suspend fun SignInManager.refreshSignIn() {
    val scope = withContext(dispatcher) {  fetchAccountScope() }
    onSignedIn(scope)
}
