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

internal class SignInManager(private val context: Context) {

    companion object {
        @Volatile
        private lateinit var instance: SignInManager
    }

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others or the scope.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val dispatcher = Dispatchers.IO

    private val prefs = context.getSharedPreferences("sign_in", Context.MODE_PRIVATE)

    val signInState = MutableStateFlow<GoogleSignInAccount?>(null)
    val signInFlow: StateFlow<GoogleSignInAccount?> = signInState.asStateFlow()

    val scopes = listOf(
        Scope(DriveScopes.DRIVE_APPDATA),
    )

    init {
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
