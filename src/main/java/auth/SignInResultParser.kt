package auth

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * Reads the Google sign-in activity result.
 */
object SignInResultParser {
    /** The signed-in account, or a failure when the user cancelled or sign-in failed. */
    fun parse(data: Intent?, resultCode: Int): Result<GoogleSignInAccount> = runCatching {
        check(resultCode == Activity.RESULT_OK) { "Sign-in not completed (result $resultCode)" }
        GoogleSignIn.getSignedInAccountFromIntent(data).result
    }
}
