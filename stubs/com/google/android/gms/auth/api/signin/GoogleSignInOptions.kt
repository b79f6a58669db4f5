// Stand-in for Play services auth GoogleSignInOptions (not served): the scopes and profile parts a
// sign-in asks for.
package com.google.android.gms.auth.api.signin

import com.google.android.gms.common.api.Scope

class GoogleSignInOptions private constructor(
    val scopes: Set<Scope>,
    val requestsEmail: Boolean,
    val requestsProfile: Boolean,
) {
    class Builder(options: GoogleSignInOptions) {
        private val scopes = LinkedHashSet(options.scopes)
        private var email = options.requestsEmail
        private var profile = options.requestsProfile

        fun requestScopes(scope: Scope, vararg scopes: Scope): Builder {
            this.scopes.add(scope)
            this.scopes.addAll(scopes)
            return this
        }

        fun requestEmail(): Builder = apply { email = true }

        fun requestProfile(): Builder = apply { profile = true }

        fun build(): GoogleSignInOptions = GoogleSignInOptions(LinkedHashSet(scopes), email, profile)
    }

    companion object {
        /** Basic sign-in: the user's id and profile. */
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(linkedSetOf(Scope("openid"), Scope("profile")), false, true)
    }
}
