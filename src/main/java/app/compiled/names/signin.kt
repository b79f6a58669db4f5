// Google sign-in under the names the launcher activity uses.
@file:Suppress("PackageDirectoryMismatch")

package signin

import app.drive.SignInManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/** SignInManager */
internal typealias GoogleSignInManager = SignInManager

/**
 * Asks GoogleSignIn for the account last signed in through the manager's context; this gives null
 * when no one is signed in.
 */
internal fun SignInManager.getSignedInAccount(): GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(context)
/**
 * Gives savedAccountName unchanged, which may be null.
 */
internal fun SignInManager.getSavedAccountName(): String? = savedAccountName
/**
 * Each call goes through buildClient.
 */
internal fun SignInManager.signInClient() = buildClient()
/**
 * Hands the account, null included, straight to onSignedIn.
 */
internal fun SignInManager.setAccount(account: GoogleSignInAccount?) = onSignedIn(account)
