// Stand-in for Play services GoogleAuthUtil (not served), the token service that the served
// google-api-client-android credential asks for OAuth tokens. Tokens are issued only for the app's
// signed-in account (see GoogleSignIn) and stay valid until cleared; the local Drive stand-in reads
// the account back from the token.
package com.google.android.gms.auth

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object GoogleAuthUtil {
    private val accountsByToken = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun getToken(context: Context, accountName: String, scope: String): String {
        if (!GoogleSignIn.isSignedIn(context, accountName)) {
            throw GoogleAuthException("BadAuthentication: $accountName is not signed in for $scope")
        }
        accountsByToken.entries.firstOrNull { it.value == accountName }?.let { return it.key }
        val token = UUID.randomUUID().toString()
        accountsByToken[token] = accountName
        return token
    }

    @JvmStatic
    fun clearToken(context: Context, token: String) {
        accountsByToken.remove(token)
    }

    /** The account a token was issued to, or null for an unknown or cleared token. */
    @JvmStatic
    fun accountOf(token: String): String? = accountsByToken[token]
}
