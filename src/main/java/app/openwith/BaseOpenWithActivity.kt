package app.openwith

import androidx.activity.ComponentActivity
import app.ui.compose.ContextCallback
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the share-in activity (as Hilt would generate it): injects its fields from the app's
 * component, behind its activity component, once a context is available (ContextCallback kind 1).
 */
abstract class BaseOpenWithActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(ContextCallback(this, 1))
    }

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager().generatedComponent()
}
