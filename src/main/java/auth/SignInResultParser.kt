package auth

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/** Reads the account out of Google's sign-in result; a cancelled or failed sign-in is a failure. */
object SignInResultParser {
    @JvmStatic
    fun parse(data: Intent?, resultCode: Int): Result<GoogleSignInAccount> =
        runCatching { GoogleSignIn.getSignedInAccountFromIntent(data).getResult() }
}
