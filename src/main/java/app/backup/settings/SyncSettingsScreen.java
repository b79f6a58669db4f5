package app.backup.settings;

import app.analytics.AnalyticsHelper;
import app.analytics.AnalyticsLocals;
import app.backup2.DeferredAction;
import app.backup2.DialogActionFunction;
import app.backup2.MultiCaseAction;
import app.callbacks.CallbackDispatcher;
import app.drive.SignInManager;
import app.editor.ComposeCallbackLambda;
import app.editor2.EditorCallbacks;
import app.mail.ScreenKey;
import app.model.BackupOver;
import app.model.BackupPreference;
import app.notes.ActionReference;
import app.state.LoadState;

import W4.E_2;
import W4.W6_2;
import W4.Z4;
import W4.i4_2;
import W4.u_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.i0_2;

import c0.C1;
import c0.R1_2;
import c0.W_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import ga.B_2;

import kotlinx.datetime.Instant;

/**
 * Screen entry for backup settings. The only field is the key, so all shown state comes from the
 * view model and the sign-in manager on each composition.
 */
public final class SyncSettingsScreen implements r3.a, ScreenKey {
    /**
     * Computed once per instance, so getKey returns the same value for this screen object's whole
     * lifetime.
     */
    public final String key = i4_2.b(this);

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
    public final void o(int changed, c0.l composer) {
        c0.m_2 composerImpl = (c0.m_2) composer;
        composerImpl.U(-1967133863);
        Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b_4);
        t3.c_2 navigator = (t3.c_2) t3.j_2.c(t3.j_2.a, composerImpl);
        AnalyticsHelper analyticsHelper = (AnalyticsHelper) composerImpl.k(AnalyticsLocals.LocalAnalyticsHelper);
        composerImpl.V(1890788296);
        i0_2 viewModelStoreOwner = D2.b_2.a(composerImpl);
        // No view model can be obtained without an owner, so this fails at once instead of
        // rendering half a screen.
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        s9.f_2 factory = Z4.a(viewModelStoreOwner, composerImpl);
        composerImpl.V(1729797275);
        // Uses the owner's own extras when it supplies them, otherwise a default set.
        C2.b_2 extras = viewModelStoreOwner instanceof androidx.lifecycle.j_2
                ? ((androidx.lifecycle.j_2) viewModelStoreOwner).f() : C2.a.C;
        d0_2 obj = E_2.g(SettingsViewModel.class, viewModelStoreOwner, factory, extras, composerImpl);
        composerImpl.p(false);
        composerImpl.p(false);
        SettingsViewModel settingsViewModel = (SettingsViewModel) obj;
        composerImpl.U(1728703536);
        Object signInSlot = composerImpl.H();
        Object empty = c0.l.a.a;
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
        R1_2 backupStatusState = C1.b(settingsViewModel.backupStatus, composerImpl);
        R1_2 preferenceState = C1.b(settingsViewModel.restoreStatus, composerImpl);
        R1_2 accountState = C1.b(signInManager.signInFlow, composerImpl);
        composerImpl.U(1728718798);
        Object clientSlot = composerImpl.H();
        // No inputs are checked here, so the client is built once and never rebuilt, even if
        // signInManager would produce a different one.
        if (clientSlot == empty) {
            clientSlot = signInManager.buildClient();
            composerImpl.f0(clientSlot);
        }
        y4.a signInClient = (y4.a) clientSlot;
        composerImpl.p(false);
        h.a contract = new h.a(8);
        composerImpl.U(1728722904);
        // The result callback is rebuilt only when one of its three captured objects reports a
        // change, or when nothing is cached yet.
        boolean resultChanged = composerImpl.i(analyticsHelper) | composerImpl.i(signInManager) | composerImpl.i(settingsViewModel);
        Object resultSlot = composerImpl.H();
        if (resultChanged || resultSlot == empty) {
            resultSlot = new ComposeCallbackLambda(analyticsHelper, signInManager, settingsViewModel, 2);
            composerImpl.f0(resultSlot);
        }
        W9.c_2 onResult = (W9.c_2) resultSlot;
        composerImpl.p(false);
        // Created before the dispatcher and the deferred action because both capture this
        // launcher.
        e.j_2 activityLauncher = W6_2.a(contract, onResult, composerImpl, 0);
        Object scopeSlot = composerImpl.H();
        // Built once with no inputs checked, so the same scope serves every recomposition of this
        // screen.
        if (scopeSlot == empty) {
            scopeSlot = W_2.h(composerImpl);
            composerImpl.f0(scopeSlot);
        }
        B_2 coroutineScope = (B_2) scopeSlot;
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
        W9.c_2 onEvent = (W9.c_2) dispatcherSlot;
        composerImpl.p(false);
        u_2.b(this, onEvent, composerImpl, changed & 0xe);
        LoadState loadState = (LoadState) backupStatusState.getValue();
        Instant syncTime = ((BackupPreference) preferenceState.getValue()).syncTime;
        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) accountState.getValue();
        BackupOver backupOver = ((BackupPreference) preferenceState.getValue()).backupOver;
        boolean autoSync = ((BackupPreference) preferenceState.getValue()).autoSync;
        composerImpl.U(1728748640);
        boolean toggleChanged = composerImpl.i(settingsViewModel);
        Object toggleSlot = composerImpl.H();
        if (toggleChanged || toggleSlot == empty) {
            // Each wrapper calls a view model method by name. Its cache is keyed only on the view
            // model, so a new view model gets fresh wrappers.
            toggleSlot = new DialogActionFunction(0, settingsViewModel, SettingsViewModel.class, "toggleAutoSync", "toggleAutoSync()V", 0, 6);
            composerImpl.f0(toggleSlot);
        }
        ca.e_2 toggleAutoSync = (ca.e_2) toggleSlot;
        composerImpl.p(false);
        composerImpl.U(1728750166);
        boolean syncChanged = composerImpl.i(settingsViewModel);
        Object syncSlot = composerImpl.H();
        if (syncChanged || syncSlot == empty) {
            syncSlot = new DialogActionFunction(0, settingsViewModel, SettingsViewModel.class, "sync", "sync()V", 0, 7);
            composerImpl.f0(syncSlot);
        }
        ca.e_2 sync = (ca.e_2) syncSlot;
        composerImpl.p(false);
        composerImpl.U(1728751509);
        boolean popChanged = composerImpl.i(navigator);
        Object popSlot = composerImpl.H();
        if (popChanged || popSlot == empty) {
            // Bound to this navigator instance and rebuilt if the navigator changes.
            ActionReference actionReference = new ActionReference(0, navigator, t3.c_2.class, "pop", "pop()Z", 8, 1);
            composerImpl.f0(actionReference);
            popSlot = actionReference;
        }
        W9.a pop = (W9.a) popSlot;
        composerImpl.p(false);
        composerImpl.U(1728753087);
        boolean backupOverChanged = composerImpl.i(settingsViewModel);
        Object backupOverSlot = composerImpl.H();
        if (backupOverChanged || backupOverSlot == empty) {
            backupOverSlot = new EditorCallbacks(1, settingsViewModel, SettingsViewModel.class, "setBackupOver",
                    "setBackupOver(Lcom/lanvavia/notes/domain/model/BackupOver;)V", 0, 5);
            composerImpl.f0(backupOverSlot);
        }
        ca.e_2 setBackupOver = (ca.e_2) backupOverSlot;
        composerImpl.p(false);
        W9.a onToggleAutoSync = (W9.a) toggleAutoSync;
        W9.a onSync = (W9.a) sync;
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
        W9.a deferredAction = (W9.a) deferredSlot;
        composerImpl.p(false);
        W9.c_2 onSetBackupOver = (W9.c_2) setBackupOver;
        composerImpl.U(1728754930);
        boolean multiCaseChanged = composerImpl.i(coroutineScope) | composerImpl.i(signInManager) | composerImpl.i(settingsViewModel)
                | composerImpl.i(context) | composerImpl.i(analyticsHelper);
        Object multiCaseSlot = composerImpl.H();
        if (multiCaseChanged || multiCaseSlot == empty) {
            MultiCaseAction multiCase = new MultiCaseAction(coroutineScope, signInManager, settingsViewModel, context, analyticsHelper);
            composerImpl.f0(multiCase);
            multiCaseSlot = multiCase;
        }
        W9.a multiCaseAction = (W9.a) multiCaseSlot;
        composerImpl.p(false);
        // Arguments are positional and must match BackupContent's parameter order. Both trailing
        // flag ints are 0 here, while SyncStatusLambda forwards stored ones.
        DriveBackupScreens.BackupContent(loadState, syncTime, googleSignInAccount, autoSync, backupOver, onToggleAutoSync, onSync,
                deferredAction, onSetBackupOver, multiCaseAction, pop, composerImpl, 0, 0);
        composerImpl.p(false);
    }
}
