package app.drive

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import auth.SignInResultParser
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/** Google sign-in as an activity result: the client's sign-in screen in, the signed-in account out. */
class SignInContract : ActivityResultContract<GoogleSignInClient, Result<GoogleSignInAccount>>() {
    override fun createIntent(context: Context, input: GoogleSignInClient): Intent = input.signInIntent

    override fun parseResult(resultCode: Int, intent: Intent?): Result<GoogleSignInAccount> =
        SignInResultParser.parse(intent, resultCode)
}
