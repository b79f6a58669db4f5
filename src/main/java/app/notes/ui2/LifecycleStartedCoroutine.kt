package app.notes.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ads.base.hasNotificationPermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun observeFlagWhileStarted(owner: LifecycleOwner, context: Context, flag: MutableState<Boolean>) {
    // The block is cancelled when the owner drops below STARTED and rerun when it returns, so the
    // flag reloads on each return.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The load (whether notifications may be posted) runs on the IO dispatcher, and the state
        // is written after withContext has resumed on the caller's context.
        val loaded = withContext(Dispatchers.IO) { context.hasNotificationPermission() }
        flag.value = loaded
    }
}
