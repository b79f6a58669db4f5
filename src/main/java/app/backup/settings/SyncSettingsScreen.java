package app.backup.settings;

import analytics.AnalyticsHelper;
import app.compiled.CompiledComposer;
import analytics.AnalyticsHelperKt;
import app.backup2.DeferredAction;
import app.backup2.DialogActionFunction;
import app.backup2.MultiCaseAction;
import app.callbacks.CallbackDispatcher;
import app.drive.SignInManager;
import app.editor.ComposeCallbackLambda;
import app.editor2.EditorCallbacks;
import app.drive.SignInContract;
import app.mail.AppScreen;
import app.model.BackupNetwork;
import app.notes.voyager.LifecycleEffectOnceKt;
import app.model.BackupPreference;
import app.notes.ActionReference;
import app.state.LoadState;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import cafe.adriel.voyager.core.screen.Screen;
import cafe.adriel.voyager.core.screen.ScreenKeyKt;
import cafe.adriel.voyager.navigator.Navigator;
import cafe.adriel.voyager.navigator.NavigatorKt;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.datetime.Instant;

/**
 * Screen entry for backup settings. The only field is the key, so all shown state comes from the
 * view model and the sign-in manager on each composition.
 */
public final class SyncSettingsScreen implements Screen, AppScreen {
    /**
     * Computed once per instance, so getKey returns the same value for this screen object's whole
     * lifetime.
     */
    public final String key = ScreenKeyKt.getUniqueScreenKey(this);

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    /**
     * Builds the view model, sign-in client, launcher and callbacks, caches each across
     * recompositions, then passes the collected state to BackupContent.
     */
    @Override
    public final void Content(Composer composer, int changed) {
        CompiledComposer composerImpl = new CompiledComposer(composer);
        composerImpl.U(-1967133863);
        Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.getLocalContext());
        Navigator navigator = (Navigator) NavigatorKt.getCurrentOrThrow(NavigatorKt.getLocalNavigator(), composer, 0);
        AnalyticsHelper analyticsHelper = (AnalyticsHelper) composerImpl.k(AnalyticsHelperKt.getLocalAnalyticsHelper());
        composerImpl.V(1890788296);
        ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        // No view model can be obtained without an owner, so this fails at once instead of
        // rendering half a screen.
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, composer, 0);
        composerImpl.V(1729797275);
        // Uses the owner's own extras when it supplies them, otherwise a default set.
        CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel obj = ViewModelKt.viewModel(SettingsViewModel.class, viewModelStoreOwner, null, factory, extras, composer, 0, 0);
        composerImpl.p(false);
        composerImpl.p(false);
        SettingsViewModel settingsViewModel = (SettingsViewModel) obj;
        composerImpl.U(1728703536);
        Object signInSlot = composerImpl.H();
        Object empty = Composer.Companion.getEmpty();
        // Read from SignInManager.instance only when nothing is cached yet. Later passes reuse the
        // cached object even if the static changes. Throws if the manager was not set up before
        // this screen first composes.
        if (signInSlot == empty) {
            signInSlot = SignInManager.instance;
            if (signInSlot == null) {
                throw new IllegalStateException("SignInProvider not initialized".toString());
            }
            composerImpl.f0(signInSlot);
        }
        SignInManager signInManager = (SignInManager) signInSlot;
        composerImpl.p(false);
        State backupStatusState = SnapshotStateKt.collectAsState(settingsViewModel.getBackupStatus(), EmptyCoroutineContext.INSTANCE, composer, 0, 0);
        State preferenceState = SnapshotStateKt.collectAsState(settingsViewModel.getRestoreStatus(), EmptyCoroutineContext.INSTANCE, composer, 0, 0);
        State accountState = SnapshotStateKt.collectAsState(signInManager.getSignInFlow(), EmptyCoroutineContext.INSTANCE, composer, 0, 0);
        composerImpl.U(1728718798);
        Object clientSlot = composerImpl.H();
        // No inputs are checked here, so the client is built once and never rebuilt, even if
        // signInManager would produce a different one.
        if (clientSlot == empty) {
            clientSlot = signInManager.buildClient();
            composerImpl.f0(clientSlot);
        }
        GoogleSignInClient signInClient = (GoogleSignInClient) clientSlot;
        composerImpl.p(false);
        SignInContract contract = new SignInContract();
        composerImpl.U(1728722904);
        // The result callback is rebuilt only when one of its three captured objects reports a
        // change, or when nothing is cached yet.
        boolean resultChanged = composerImpl.i(analyticsHelper) | composerImpl.i(signInManager) | composerImpl.i(settingsViewModel);
        Object resultSlot = composerImpl.H();
        if (resultChanged || resultSlot == empty) {
            resultSlot = new ComposeCallbackLambda(analyticsHelper, signInManager, settingsViewModel, 2);
            composerImpl.f0(resultSlot);
        }
        Function1 onResult = (Function1) resultSlot;
        composerImpl.p(false);
        // Created before the dispatcher and the deferred action because both capture this
        // launcher.
        ManagedActivityResultLauncher activityLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, 0);
        Object scopeSlot = composerImpl.H();
        // Built once with no inputs checked, so the same scope serves every recomposition of this
        // screen.
        if (scopeSlot == empty) {
            scopeSlot = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            composerImpl.f0(scopeSlot);
        }
        CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
        composerImpl.U(1728734115);
        // The dispatcher is rebuilt whenever the launcher or client it captures changes, so it
        // never keeps a stale one.
        boolean dispatcherChanged = composerImpl.i(context) | composerImpl.g(accountState) | composerImpl.i(activityLauncher)
                | composerImpl.i(signInClient);
        Object dispatcherSlot = composerImpl.H();
        if (dispatcherChanged || dispatcherSlot == empty) {
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(context, activityLauncher, signInClient, accountState, 1);
            composerImpl.f0(callbackDispatcher);
            dispatcherSlot = callbackDispatcher;
        }
        Function1 onEvent = (Function1) dispatcherSlot;
        composerImpl.p(false);
        LifecycleEffectOnceKt.LifecycleEffectOnce(this, onEvent, composer, changed & 0xe);
        LoadState loadState = (LoadState) backupStatusState.getValue();
        Instant syncTime = ((BackupPreference) preferenceState.getValue()).getSyncTime();
        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) accountState.getValue();
        BackupNetwork backupOver = ((BackupPreference) preferenceState.getValue()).getBackupOver();
        boolean autoSync = ((BackupPreference) preferenceState.getValue()).getAutoSyncEnable();
        composerImpl.U(1728748640);
        boolean toggleChanged = composerImpl.i(settingsViewModel);
        Object toggleSlot = composerImpl.H();
        if (toggleChanged || toggleSlot == empty) {
            // Each wrapper calls a view model method by name. Its cache is keyed only on the view
            // model, so a new view model gets fresh wrappers.
            toggleSlot = new DialogActionFunction(0, settingsViewModel, SettingsViewModel.class, "toggleAutoSync", "toggleAutoSync()V", 0, 6);
            composerImpl.f0(toggleSlot);
        }
        KFunction toggleAutoSync = (KFunction) toggleSlot;
        composerImpl.p(false);
        composerImpl.U(1728750166);
        boolean syncChanged = composerImpl.i(settingsViewModel);
        Object syncSlot = composerImpl.H();
        if (syncChanged || syncSlot == empty) {
            syncSlot = new DialogActionFunction(0, settingsViewModel, SettingsViewModel.class, "sync", "sync()V", 0, 7);
            composerImpl.f0(syncSlot);
        }
        KFunction sync = (KFunction) syncSlot;
        composerImpl.p(false);
        composerImpl.U(1728751509);
        boolean popChanged = composerImpl.i(navigator);
        Object popSlot = composerImpl.H();
        if (popChanged || popSlot == empty) {
            // Bound to this navigator instance and rebuilt if the navigator changes.
            ActionReference actionReference = new ActionReference(0, navigator, Navigator.class, "pop", "pop()Z", 8, 1);
            composerImpl.f0(actionReference);
            popSlot = actionReference;
        }
        Function0 pop = (Function0) popSlot;
        composerImpl.p(false);
        composerImpl.U(1728753087);
        boolean backupOverChanged = composerImpl.i(settingsViewModel);
        Object backupOverSlot = composerImpl.H();
        if (backupOverChanged || backupOverSlot == empty) {
            backupOverSlot = new EditorCallbacks(1, settingsViewModel, SettingsViewModel.class, "setBackupOver",
                    "setBackupOver(Lcom/lanvavia/notes/domain/model/BackupOver;)V", 0, 5);
            composerImpl.f0(backupOverSlot);
        }
        KFunction setBackupOver = (KFunction) backupOverSlot;
        composerImpl.p(false);
        Function0 onToggleAutoSync = (Function0) toggleAutoSync;
        Function0 onSync = (Function0) sync;
        composerImpl.U(1728765268);
        // Captures the same launcher and client as the dispatcher. Its checked inputs must be kept
        // in step with theirs.
        boolean deferredChanged = composerImpl.i(analyticsHelper) | composerImpl.i(context) | composerImpl.i(activityLauncher)
                | composerImpl.i(signInClient);
        Object deferredSlot = composerImpl.H();
        if (deferredChanged || deferredSlot == empty) {
            DeferredAction deferred = new DeferredAction(analyticsHelper, context, activityLauncher, signInClient, 3);
            composerImpl.f0(deferred);
            deferredSlot = deferred;
        }
        Function0 deferredAction = (Function0) deferredSlot;
        composerImpl.p(false);
        Function1 onSetBackupOver = (Function1) setBackupOver;
        composerImpl.U(1728754930);
        boolean multiCaseChanged = composerImpl.i(coroutineScope) | composerImpl.i(signInManager) | composerImpl.i(settingsViewModel)
                | composerImpl.i(context) | composerImpl.i(analyticsHelper);
        Object multiCaseSlot = composerImpl.H();
        if (multiCaseChanged || multiCaseSlot == empty) {
            MultiCaseAction multiCase = new MultiCaseAction(coroutineScope, signInManager, settingsViewModel, context, analyticsHelper);
            composerImpl.f0(multiCase);
            multiCaseSlot = multiCase;
        }
        Function0 multiCaseAction = (Function0) multiCaseSlot;
        composerImpl.p(false);
        // Arguments are positional and must match BackupContent's parameter order. Both trailing
        // flag ints are 0 here, while SyncStatusLambda forwards stored ones.
        DriveBackupScreens.BackupContent(loadState, syncTime, googleSignInAccount, autoSync, backupOver, onToggleAutoSync, onSync,
                deferredAction, onSetBackupOver, multiCaseAction, pop, composer, 0, 0);
        composerImpl.p(false);
    }
}
