package app.openwith

import androidx.activity.ComponentActivity
import app.ui.compose.ContextCallback
import com.lanvavia.notes.NoteApp
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the share-in activity (as Hilt would generate it): injects its fields from the app's
 * component once a context is available (ContextCallback kind 1).
 */
abstract class BaseOpenWithActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(ContextCallback(this, 1))
    }

    override fun componentManager() = (application as NoteApp).component

    override fun generatedComponent(): Any = componentManager().generatedComponent()
}
