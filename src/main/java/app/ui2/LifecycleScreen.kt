/*
 * Gives a composable screen its own Lifecycle, ViewModelStore and saved-state registry, so
 * ViewModels and saved state can be scoped to it. renderScreen drives the lifecycle. On first
 * composition it restores state from a rememberSaveable Bundle and sends ON_CREATE. While the
 * screen stays in composition it moves to RESUMED. When it leaves, it pauses, stops and writes its
 * state back into the same Bundle. Destruction happens only through a(), which clears the
 * ViewModels and sends ON_DESTROY. d places renderScreen and the navigator content inside caller
 * under the key "lifecycle".
 */
package app.ui2

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import q3.k
import java.util.concurrent.atomic.AtomicReference

public class LifecycleScreen() : k, LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner,
    HasDefaultViewModelProviderFactory {

    companion object {
        val CREATE_EVENTS = arrayOf(Lifecycle.Event.ON_CREATE)
        /**
         * Order within each array matters, because every event moves the registry one step.
         * ON_START then ON_RESUME climbs through STARTED to RESUMED, and ON_PAUSE then ON_STOP
         * steps back down to CREATED.
         */
        val START_RESUME_EVENTS = arrayOf(Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME)
        val PAUSE_STOP_EVENTS = arrayOf(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP)
        val DESTROY_EVENTS = arrayOf(Lifecycle.Event.ON_DESTROY)

        /**
         * Restores saved state and moves the lifecycle to CREATED on first composition,
         * then follows the composition with start/resume and pause/stop events.
         */
        @Composable
        fun renderScreen(screen: LifecycleScreen) {
            // performRestore reads this same Bundle object and performSave in onDispose writes
            // into it. rememberSaveable keeps it across recreation.
            val savedState = rememberSaveable(init = BundleSupplier.BUNDLE_PROVIDER) as Bundle

            // stateFlag lives on the screen, not in the composition. Restore and ON_CREATE
            // therefore run once per LifecycleScreen, even when renderScreen leaves composition
            // and comes back. Re-entry only repeats the DisposableEffect.
            if (!screen.stateFlag.value) {
                check(!screen.stateFlag.value) { "onCreate already called" }
                screen.stateFlag.value = true
                // The controller accepts a single restore, and only before the lifecycle reaches
                // STARTED, so the restore runs ahead of any dispatched event.
                screen.savedStateController.performRestore(savedState)
                CREATE_EVENTS.forEach { dispatchLifecycleEvent(screen.lifecycleRegistry, it) }
            }

            // Keyed on the screen. If a different LifecycleScreen is passed in, the old one is
            // paused and stopped in onDispose before the new one is started.
            DisposableEffect(screen) {
                START_RESUME_EVENTS.forEach { dispatchLifecycleEvent(screen.lifecycleRegistry, it) }
                onDispose {
                    PAUSE_STOP_EVENTS.forEach { dispatchLifecycleEvent(screen.lifecycleRegistry, it) }
                    // State is saved after ON_STOP, when the lifecycle is back at CREATED.
                    screen.savedStateController.performSave(savedState)
                }
            }
        }

        // Events are only delivered once the registry has left its initial state.
        private fun dispatchLifecycleEvent(registry: LifecycleRegistry, event: Lifecycle.Event) {
            // Only a DESTROYED registry fails this test. After a() has run, any later events for
            // this screen are dropped.
            if (registry.currentState >= Lifecycle.State.INITIALIZED) {
                registry.handleLifecycleEvent(event)
            }
        }
    }

    // ---- fields -----------------------------------------------------------------

    val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    /**
     * Holds the ViewModels scoped to this screen until a() clears them.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()
    /**
     * Both view-model getters read this only as an Application. Any other Context, or null, leaves
     * the application out of the factory and the extras.
     */
    val contextRef: AtomicReference<Context?> = AtomicReference()
    val activityRef: AtomicReference<Context?> = AtomicReference()
    /**
     * Created with this screen as its owner. performAttach in init needs lifecycleRegistry to
     * exist and still be INITIALIZED, and the field order above guarantees both.
     */
    val savedStateController: SavedStateRegistryController = SavedStateRegistryController.create(this)
    val stateFlag: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Both calls need the lifecycle still in its early state, so they run at construction, before
     * renderScreen can dispatch anything.
     */
    init {
        savedStateController.performAttach()
        enableSavedStateHandles()
    }

    // ---- k (navigation) ---------------------------------------------------------

    @Composable
    override fun d(
        caller: @Composable (String, @Composable () -> Unit) -> Unit,
        navigator: @Composable () -> Unit
    ) {
        // renderScreen is composed before navigator, so the lifecycle is already CREATED when the
        // navigator content first composes. ON_START and ON_RESUME follow once the effect runs
        // after that composition.
        caller("lifecycle") {
            renderScreen(this)
            navigator()
        }
    }

    override fun a(screen: r3.a) {
        viewModelStore.clear()
        DESTROY_EVENTS.forEach { dispatchLifecycleEvent(lifecycleRegistry, it) }
    }

    // ---- saved-state -----------------------------------------------------------

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateController.savedStateRegistry

    // ---- lifecycle -------------------------------------------------------------

    override val lifecycle: LifecycleRegistry get() = lifecycleRegistry

    // ---- view-model factory ----------------------------------------------------

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = SavedStateViewModelFactory(
            contextRef.get() as? Application,
            this,
            null,
        )

    /**
     * Built fresh on every read. The application key is added only when contextRef holds an
     * Application. The saved-state and store owner keys always point to this screen.
     */
    override val defaultViewModelCreationExtras: MutableCreationExtras
        get() {
            val extras = MutableCreationExtras()
            val application = contextRef.get() as? Application
            if (application != null) {
                extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = application
            }
            extras[SAVED_STATE_REGISTRY_OWNER_KEY] = this
            extras[VIEW_MODEL_STORE_OWNER_KEY] = this
            return extras
        }
}
