// Stand-in for Play services auth GoogleSignIn (not served). Sign-in is a Google service that is not
// part of this build: no account is signed in until the sign-in screen's result is made with
// signInResult (what Google's account picker would return when the user picks an account). The
// signed-in account is kept in the app's "gms_sign_in" shared preferences, as Play services keeps it
// across restarts.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    internal const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    internal const val EXTRA_SCOPES = "scopes"
    private const val EXTRA_EMAIL = "email"
    private const val EXTRA_NAME = "displayName"
    private const val EXTRA_PHOTO = "photoUrl"
    private const val PREFS = "gms_sign_in"

    /** Status code of a sign-in the user left without picking an account. */
    private const val SIGN_IN_CANCELLED = 12501

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context.applicationContext, options)

    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val email = prefs.getString(EXTRA_EMAIL, null) ?: return null
        return GoogleSignInAccount(
            email,
            prefs.getString(EXTRA_NAME, null),
            prefs.getString(EXTRA_PHOTO, null)?.let(Uri::parse),
            prefs.getStringSet(EXTRA_SCOPES, emptySet())!!.map(::Scope).toSet(),
        )
    }

    /** The account in a sign-in result; fails with SIGN_IN_CANCELLED when there is none. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(EXTRA_EMAIL)
            ?: return Tasks.forException(ApiException(SIGN_IN_CANCELLED, "Sign-in cancelled"))
        return Tasks.forResult(
            GoogleSignInAccount(
                email,
                data.getStringExtra(EXTRA_NAME),
                data.getStringExtra(EXTRA_PHOTO)?.let(Uri::parse),
                data.getStringArrayExtra(EXTRA_SCOPES).orEmpty().map(::Scope).toSet(),
            )
        )
    }

    /**
     * The stand-in's own entry: the result of the sign-in screen opened with [signInIntent] when the
     * user picks the account [email]. The account is granted the scopes asked for and becomes the
     * app's signed-in account, as with Google's picker.
     */
    @JvmStatic
    @JvmOverloads
    fun signInResult(context: Context, signInIntent: Intent, email: String, displayName: String? = null): Intent {
        val scopes = signInIntent.getStringArrayExtra(EXTRA_SCOPES).orEmpty()
        val account = GoogleSignInAccount(email, displayName, null, scopes.map(::Scope).toSet())
        store(context, account)
        return Intent()
            .putExtra(EXTRA_EMAIL, email)
            .putExtra(EXTRA_NAME, displayName)
            .putExtra(EXTRA_SCOPES, scopes)
    }

    internal fun store(context: Context, account: GoogleSignInAccount?) {
        val editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear()
        if (account != null) {
            editor.putString(EXTRA_EMAIL, account.email)
                .putString(EXTRA_NAME, account.displayName)
                .putString(EXTRA_PHOTO, account.photoUrl?.toString())
                .putStringSet(EXTRA_SCOPES, account.grantedScopes.map { it.scopeUri }.toSet())
        }
        editor.commit()
    }

    /** Whether [email] is the app's signed-in account (the token service's check). */
    internal fun isSignedIn(context: Context, email: String?): Boolean =
        email != null && getLastSignedInAccount(context)?.email == email
}
