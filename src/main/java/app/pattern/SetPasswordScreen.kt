/*
 * Shows the pattern entry screen for setting or resetting a password, depending on isReset.
 * Content gets the navigator and a SetPasswordViewModel from the current ViewModelStoreOwner, and
 * it collects the view model's preferences flow. It keeps remembered callbacks and rebuilds each
 * one only when one of its inputs is reported changed. While readyState is true, nothing is drawn.
 * Otherwise, PatternScreen receives the confirmed flag, a submit handler and a callback that pops
 * the navigator. When interceptBack is set, handleBack also binds that pop callback to the host
 * activity through a LifecycleEffect run once.
 */
package app.pattern

import app.compiled.*

import android.content.Context
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ads.base.PreferenceMapper
import app.ads.base.ResultLauncherUtils
import app.ads.base.ViewModelFactories
import app.ads.base.findHostContext
import app.ads.base.showHeaderAnimated
import app.callbacks.CallbackDispatcher
import app.mail.AppScreen
import app.notes.ActionReference
import app.notes.ui.NoteLazyLambda
import app.notes.voyager.LifecycleEffectOnce
import app.notes.voyager.LifecycleEffectOnceScope
import app.ui.LifecycleEffect
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import androidx.compose.runtime.Composer as m_2
import cafe.adriel.voyager.navigator.Navigator as c_2

/** A state holder of any value type, as the view model's flags are read. */
private typealias A1_2 = MutableState<*>

/**
 * isReset chooses the RESET mode over SET for both callbacks, and interceptBack decides whether
 * handleBack runs.
 */
class SetPasswordScreen(
    val isReset: Boolean,
    val interceptBack: Boolean,
) : Screen, AppScreen {

    // uniqueScreenKey gives each instance its own key, so two screens with equal arguments are
    // still separate stack entries.
    override val key: String = uniqueScreenKey

    // No animation is used for any stack event, on either entry or exit.
    fun enter(lastEvent: StackEvent): EnterTransition {
        return EnterTransition.None
    }

    override fun b(): Boolean {
        return true
    }

    fun exit(lastEvent: StackEvent): ExitTransition {
        return ExitTransition.None
    }

    fun handleBack(onBack: () -> Any?, composer: Composer, changed: Int) {
        val composerImpl = composer as m_2
        composerImpl.W(2129047606)
        // Bit flags telling which parameters changed since the last composition
        var dirty: Int
        // With changed = 0, onBack's bits are unknown, so dirty becomes 4 when i(onBack) is true
        // and 2 otherwise. With changed = 6, dirty stays 6.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.i(onBack)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // This screen's own bits sit at 0x30, and are set to 32 or 16 depending on g(this).
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(this)) 32 else 16)
        }
        // With dirty = 18 (both slots report 2 and 16), the masked value is 18 and x() is
        // consulted. With dirty = 20, onBack's bits show 4, so the body runs.
        if ((dirty and 0x13) == 18 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val activity = (composerImpl.k(LocalContext) as Context).findHostContext()
            composerImpl.U(-711912719)
            // A changed onBack or activity rebuilds the remembered callback; otherwise the stored
            // one is reused.
            val invalid = ((dirty and 0xe) == 4) or composerImpl.i(activity)
            var callback = composerImpl.H()
            if (invalid || callback == Composer.Empty) {
                callback = LifecycleEffect(activity, onBack, 1)
                composerImpl.f0(callback)
            }
            @Suppress("UNCHECKED_CAST")
            val effect = callback as (Any?) -> Any?
            composerImpl.p(false)
            @Suppress("UNCHECKED_CAST")
            composerImpl.call { LifecycleEffectOnce(this, effect as LifecycleEffectOnceScope.() -> Unit) }
        }
        // The restarter reruns handleBack with the same onBack and the original changed flags,
        // with bit 1 forced on.
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = ComposableRestarter(changed, 8, this, onBack)
        }
    }

    @Composable
    override fun Content() = o(0, currentComposer)

    // Bits 1 to 3 of changed describe this screen as a parameter. The U call at the start pairs
    // with the final p(false), and the early return has its own p(false).
    fun o(changed: Int, composer: Composer) {
        val composerImpl = composer as m_2
        composerImpl.U(-727233148)
        val navigator = composerImpl.call { LocalNavigator.currentOrThrow }
        composerImpl.V(1890788296)
        // With no owner in composition, there is no view model, so the screen stops with an
        // IllegalStateException.
        val owner = composerImpl.call { LocalViewModelStoreOwner.current }
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = composerImpl.call { ViewModelFactories.createFactory(owner) }
        composerImpl.V(1729797275)
        // Owners that supply default creation extras pass them on; all others get empty extras.
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val viewModel = composerImpl.call { viewModel(SetPasswordViewModel::class.java, owner, null, factory, extras) }
        composerImpl.p(false)
        composerImpl.p(false)
        val setPasswordViewModel = viewModel as SetPasswordViewModel
        val preferencesState = composerImpl.call { setPasswordViewModel.preferencesFlow.collectAsState() }
        val resultStore = composerImpl.call { ResultLauncherUtils.rememberResultViewModel<Any>() }
        // The gate is derived anew from the current preferences value on each composition.
        val confirmGate = PreferenceMapper.toConfirmGate(preferencesState.value)
        val mode = if (isReset) ArchiveAction.RESET else ArchiveAction.SET
        composerImpl.U(-119056525)
        val storeChanged = composerImpl.i(resultStore)
        // Changed bits of this screen as a parameter
        val thisBits = (changed and 0xe) xor 6
        val invalid = storeChanged or ((thisBits > 4 && composerImpl.g(this)) || (changed and 6) == 4) or
            composerImpl.g(mode) or composerImpl.i(navigator)
        var onResult = composerImpl.H()
        if (invalid || onResult == Composer.Empty) {
            // The dispatcher is rebuilt when the store, the screen, the mode or the navigator is
            // reported changed.
            onResult = CallbackDispatcher(resultStore, this, mode, navigator, 5)
            composerImpl.f0(onResult)
        }
        @Suppress("UNCHECKED_CAST")
        val resultCallback = onResult as (Any?) -> Any?
        composerImpl.p(false)
        // Each launched result is forwarded to resultCallback from this composition.
        val resultLauncher = composerImpl.call { ResultLauncherUtils.rememberResultLauncher<Any> { resultCallback(it) } }
        // The early return skips PatternScreen, the back handling and the header. Callbacks built
        // before this point are still remembered.
        if ((setPasswordViewModel.readyState as A1_2).value as Boolean) {
            composerImpl.p(false)
            return
        }
        val confirmed = confirmGate.isConfirmed()
        composerImpl.U(-119035859)
        val navigatorChanged = composerImpl.i(navigator)
        var onBack = composerImpl.H()
        if (navigatorChanged || onBack == Composer.Empty) {
            // The reference targets Navigator.pop and is rebuilt only when the navigator is
            // reported changed.
            onBack = ActionReference(0, navigator, c_2::class.java, "pop", "pop()Z", 8, 6)
            composerImpl.f0(onBack)
        }
        @Suppress("UNCHECKED_CAST")
        val onBackAction = onBack as () -> Any?
        composerImpl.p(false)
        composerImpl.U(-119034087)
        // Any of the seven inputs captured by NoteLazyLambda being reported changed rebuilds the
        // submit handler.
        val submitInvalid = composerImpl.i(setPasswordViewModel) or composerImpl.g(confirmGate) or
            composerImpl.i(resultStore) or ((thisBits > 4 && composerImpl.g(this)) || (changed and 6) == 4) or
            composerImpl.g(mode) or composerImpl.i(navigator) or composerImpl.i(resultLauncher)
        var onSubmit = composerImpl.H()
        if (submitInvalid || onSubmit == Composer.Empty) {
            onSubmit = NoteLazyLambda(setPasswordViewModel, confirmGate, resultStore, this, mode, navigator, resultLauncher, 1)
            composerImpl.f0(onSubmit)
        }
        @Suppress("UNCHECKED_CAST")
        val onSubmitAction = onSubmit as (Any?) -> Any?
        composerImpl.p(false)
        // The lambdas given to PatternScreen forward to the remembered handlers, so a rebuilt
        // handler is what PatternScreen reaches.
        composerImpl.call { PatternScreen(confirmed, { onSubmitAction(it) }, { onBackAction() }) }
        composerImpl.U(-119021623)
        if (interceptBack) {
            composerImpl.U(-119020115)
            val navChanged = composerImpl.i(navigator)
            var onClose = composerImpl.H()
            if (navChanged || onClose == Composer.Empty) {
                onClose = ActionReference(0, navigator, c_2::class.java, "pop", "pop()Z", 8, 7)
                composerImpl.f0(onClose)
            }
            @Suppress("UNCHECKED_CAST")
            val onCloseAction = onClose as () -> Any?
            composerImpl.p(false)
            // With changed = 6, the value is 48 and 48 and 0x70 = 48, which moves this screen's
            // bits into handleBack's 0x30 slot. onBack's bits start at 0, so handleBack checks
            // onBack itself.
            handleBack(onCloseAction, composerImpl, (changed shl 3) and 0x70)
        }
        composerImpl.p(false)
        // The header gets this screen's name as a literal string.
        composerImpl.call { showHeaderAnimated("SetPasswordScreen") }
        composerImpl.p(false)
    }
}

/** Reruns SetPasswordScreen.handleBack (kind 8) with the same onBack and the caller's changed flags. */
@Suppress("UNUSED_PARAMETER")
private fun ComposableRestarter(changed: Int, kind: Int, screen: SetPasswordScreen, onBack: () -> Any?): (Composer, Int) -> Unit =
    { composer, _ -> screen.handleBack(onBack, composer, ChangedFlags.update(changed or 1)) }
