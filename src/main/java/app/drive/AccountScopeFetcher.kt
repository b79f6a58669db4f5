/*
 * Returns the last signed-in account only when it holds every required scope; no account, a
 * missing scope or any exception gives null.
 */
package app.drive

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

internal fun SignInManager.fetchAccountScope(): GoogleSignInAccount? {
    return try {
        val signedInAccount = GoogleSignIn.getLastSignedInAccount(context)
        val scopesSet = signedInAccount!!.grantedScopes
        if (scopesSet.containsAll(scopes)) signedInAccount else null
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
