// Stand-in for Play services auth GoogleSignInAccount (not served): a signed-in Google account.
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import android.net.Uri
import com.google.android.gms.common.api.Scope

class GoogleSignInAccount(
    val email: String?,
    val displayName: String?,
    val photoUrl: Uri?,
    val grantedScopes: Set<Scope>,
) {
    /** The device account behind it, as Google accounts are typed on Android. */
    val account: Account?
        get() = email?.let { Account(it, "com.google") }

    override fun equals(other: Any?): Boolean =
        other is GoogleSignInAccount && email == other.email && displayName == other.displayName &&
            photoUrl == other.photoUrl && grantedScopes == other.grantedScopes

    override fun hashCode(): Int = email.hashCode()

    override fun toString(): String = "GoogleSignInAccount($email)"
}
