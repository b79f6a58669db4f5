package app.drive

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.DriveScopes
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class SignInManager(val context: Context) {

    companion object {
        /** The app's one manager, set when it is made (by the DI container, before BackupManager). */
        @Volatile
        @JvmField
        var instance: SignInManager? = null

        internal const val ACCOUNT_NAME = "account_name"
    }

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others or the scope.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val dispatcher = Dispatchers.IO

    internal val prefs = context.getSharedPreferences("sign_in", Context.MODE_PRIVATE)

    /** E-mail of the account last signed in through the app, kept after Google signs it out. */
    val savedAccountName: String?
        get() = prefs.getString(ACCOUNT_NAME, null)

    val signInState = MutableStateFlow<GoogleSignInAccount?>(null)
    val signInFlow: StateFlow<GoogleSignInAccount?> = signInState.asStateFlow()

    val scopes = listOf(
        Scope(DriveScopes.DRIVE_APPDATA),
    )

    init {
        instance = this
        scope.launch {
            startupCoroutine(this@SignInManager)
        }
    }

    fun buildClient(): GoogleSignInClient {
        // first() throws if scopes is empty. The first scope is passed both as the required
        // argument and again inside the vararg.
        val requiredScopes = scopes.toMutableList()
        val options =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(
                    requiredScopes.first(),
                    *requiredScopes.toTypedArray()
                )
                .requestEmail()
                .requestProfile()
                .build()
        return GoogleSignIn.getClient(context, options)
    }

    fun onSignedIn(account: GoogleSignInAccount?) {
        // State updates immediately on the caller's thread. The notification runs on IO with a
        // null name when account is null.
        signInState.value = account
        val name = account?.email
        scope.launch(dispatcher) {
            signedInCoroutine(this@SignInManager, name)
        }
    }

    suspend fun silentSignIn(): Any? {
        // The client is built and signOut() is started on IO. Only the returned task is awaited
        // below.
        val task = withContext(Dispatchers.IO) {
            buildClient().signOut()
        }

        // Resumes with true on completion, success or failure alike. Only the success path clears
        // state through DriveCallback case 0.
        return suspendCoroutine { continuation ->
            val callback = DriveCallback(0, this@SignInManager)
            task.addOnSuccessListener {
                callback.invoke(it)
            }
            task.addOnFailureListener { }
            task.addOnCompleteListener {
                continuation.resume(true) }
        }
    }
}

/** Start-up: takes over the account Google still has signed in, if it holds the scopes. */
internal suspend fun startupCoroutine(manager: SignInManager) = manager.refreshSignIn()

/**
 * Keeps the name of the account the app signed in with, so a later start can see that Google signed
 * it out (a null name keeps it; the app's own log-out removes it with the backup data).
 */
internal suspend fun signedInCoroutine(manager: SignInManager, name: String?) {
    if (name != null) manager.prefs.edit().putString(SignInManager.ACCOUNT_NAME, name).apply()
}
