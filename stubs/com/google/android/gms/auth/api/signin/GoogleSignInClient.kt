// Stand-in for Play services auth GoogleSignInClient (not served): the sign-in intent for the
// options it was made with, and sign-out.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class GoogleSignInClient internal constructor(
    private val context: Context,
    private val options: GoogleSignInOptions,
) {
    /** Opens Google's account picker (not part of this build: see GoogleSignIn.signInResult). */
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN)
            .setPackage("com.google.android.gms")
            .putExtra(GoogleSignIn.EXTRA_SCOPES, options.scopes.map { it.scopeUri }.toTypedArray())

    /** Forgets the signed-in account of this app (the task's result is null, as a Java Void's is). */
    fun signOut(): Task<Void?> {
        GoogleSignIn.store(context, null)
        return TaskCompletionSource<Void?>().also { it.setResult(null) }.task
    }
}
