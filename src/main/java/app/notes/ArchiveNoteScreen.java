package app.notes;

import app.ads.base.FlowStateHelper;
import app.ads.base.PreferenceMapper;
import app.ads.base.ResultLauncherUtils;
import app.ads.base.RouteHelpers;
import app.ads.base.ViewModelFactories;

import app.backup2.DialogActionFunction;

import app.compiled.CompiledComposer;

import app.editor2.EditorCallbacks;

import app.mail.KeyedScreen;

import app.model.ConfirmGate;

import app.notes.ui2.NoteArchiveMode;
import app.notes.ui2.NoteFeedViewModel;
import app.notes.ui2.NotesComposablesKt;

import app.notes.voyager.ResultNavigator;
import app.notes.voyager.StateTransformFactory;

import app.preferences.PreferencesState;

import app.state.UiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.KFunction;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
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

import dagger.hilt.android.lifecycle.HiltViewModelExtensions;

/**
 * Archive view of the note feed, built on the shared notes composable with archive mode.
 */
public final class ArchiveNoteScreen implements Screen, KeyedScreen {
    /**
     * Computed once at construction, so getKey returns the same key for the life of this instance.
     */
    public final String routeKey = ScreenKeyKt.getUniqueScreenKey(this);

    @Override
    public final boolean getShouldPersist() {
        return true;
    }

    @Override
    public String getKey() {
        return this.routeKey;
    }

    /**
     * Each callback below is built only when its cached value is the empty marker or one of the
     * inputs compared just before it changed. Otherwise the cached instance is reused, so the
     * composables get the same object across recompositions. If a callback captures a new input,
     * add that input to its comparison, or the callback keeps the stale value.
     */
    @Override
    public final void Content(Composer composer, int changed) {
        CompiledComposer composerImpl = new CompiledComposer(composer);
        composerImpl.U(-1595747847);
        Navigator navigator = (Navigator) NavigatorKt.getCurrentOrThrow(NavigatorKt.getLocalNavigator(), composerImpl.composer, 0);
        composerImpl.U(1371851347);
        Object creationCallbackValue = composerImpl.H();
        Object empty = Composer.Companion.getEmpty();
        // Has no inputs, so it is built once and then reused.
        if (creationCallbackValue == empty) {
            creationCallbackValue = new StateTransformFactory(17);
            composerImpl.f0(creationCallbackValue);
        }
        Function1 creationCallback = (Function1) creationCallbackValue;
        composerImpl.p(false);
        // Resolve the view model from the current ViewModelStoreOwner, passing the creation callback via the extras.
        composerImpl.V(-83599083);
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl.composer, 0);
        // Without an owner there is nowhere to resolve the view model from, so composition fails
        // here.
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    .toString());
        }
        ViewModelProvider.Factory factory = ViewModelFactories.createFactory(owner, composerImpl.composer, 0);
        // The creation callback is attached to the extras either way. It goes on the owner's
        // default extras when the owner supplies them, otherwise on C2.a.C.
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? HiltViewModelExtensions.withCreationCallback(((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras(), creationCallback)
                : HiltViewModelExtensions.withCreationCallback(CreationExtras.Empty.INSTANCE, creationCallback);
        composerImpl.V(1729797275);
        ViewModel viewModel = ViewModelKt.viewModel(NoteFeedViewModel.class, owner, null, factory, extras, composerImpl.composer, 0, 0);
        composerImpl.p(false);
        composerImpl.p(false);
        NoteFeedViewModel noteFeedViewModel = (NoteFeedViewModel) viewModel;
        State preferencesState = SnapshotStateKt.collectAsState(noteFeedViewModel.preferences, null, composerImpl.composer, 0, 1);
        MutableState searchQueryState = FlowStateHelper.collectState(noteFeedViewModel.searchQuery, composerImpl.composer, 0);
        // Derived again on each composition from the latest preferences. The actions compare it
        // before reuse, so a settings change reaches them.
        ConfirmGate confirmGate = PreferenceMapper.toConfirmGate((PreferencesState) preferencesState.getValue());
        Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.getLocalContext());
        UiState uiState = noteFeedViewModel.getUiState();
        composerImpl.U(1371864697);
        // Also rebuilt when the UI state changes, so the lock result sees the current selection.
        boolean lockResultChanged = composerImpl.i(uiState) | composerImpl.i(noteFeedViewModel) | composerImpl.i(context);
        Object lockResultValue = composerImpl.H();
        if (lockResultChanged || lockResultValue == empty) {
            lockResultValue = new SelectionToast(uiState, noteFeedViewModel, context, 0);
            composerImpl.f0(lockResultValue);
        }
        Function1 onLockResult = (Function1) lockResultValue;
        composerImpl.p(false);
        // Launchers are created before the actions that capture them. Each action lists its
        // launcher among its inputs, so a new launcher rebuilds the action too.
        ResultNavigator lockLauncher = ResultLauncherUtils.rememberResultLauncher(onLockResult, composerImpl.composer, 0);
        composerImpl.U(1371885555);
        boolean trashResultChanged = composerImpl.i(noteFeedViewModel);
        Object trashResultValue = composerImpl.H();
        if (trashResultChanged || trashResultValue == empty) {
            // Variant 0 trashes on a non-null result and pairs with the trash action built with
            // variant 1 below. Both variant numbers must keep pointing at the same operation.
            trashResultValue = new ArchiveViewModelCallback(noteFeedViewModel, 0);
            composerImpl.f0(trashResultValue);
        }
        Function1 onTrashResult = (Function1) trashResultValue;
        composerImpl.p(false);
        ResultNavigator trashLauncher = ResultLauncherUtils.rememberResultLauncher(onTrashResult, composerImpl.composer, 0);
        composerImpl.U(1371892306);
        boolean archiveResultChanged = composerImpl.i(noteFeedViewModel);
        Object archiveResultValue = composerImpl.H();
        if (archiveResultChanged || archiveResultValue == empty) {
            // Variant 1 toggles archive and pairs with the archive action built with variant 0
            // below.
            archiveResultValue = new ArchiveViewModelCallback(noteFeedViewModel, 1);
            composerImpl.f0(archiveResultValue);
        }
        Function1 onArchiveResult = (Function1) archiveResultValue;
        composerImpl.p(false);
        ResultNavigator archiveLauncher = ResultLauncherUtils.rememberResultLauncher(onArchiveResult, composerImpl.composer, 0);
        NoteArchiveMode noteArchiveMode = NoteArchiveMode.ARCHIVE;
        composerImpl.U(1371909675);
        boolean popChanged = composerImpl.i(navigator);
        Object popValue = composerImpl.H();
        if (popChanged || popValue == empty) {
            // Back is bound to Navigator.pop through a reference, rebuilt only when the navigator
            // changes.
            ActionReference popReference = new ActionReference(0, navigator, Navigator.class, "pop", "pop()Z", 8, 0);
            composerImpl.f0(popReference);
            popValue = popReference;
        }
        Function0 onBack = (Function0) popValue;
        composerImpl.p(false);
        composerImpl.U(1371911157);
        boolean sortingChanged = composerImpl.i(noteFeedViewModel);
        Object sortingValue = composerImpl.H();
        if (sortingChanged || sortingValue == empty) {
            sortingValue = new EditorCallbacks(1, noteFeedViewModel, NoteFeedViewModel.class, "changeSorting", "changeSorting(Lcom/lanvavia/notes/domain/model/NoteSorting;)V", 0, 1);
            composerImpl.f0(sortingValue);
        }
        KFunction sortingReference = (KFunction) sortingValue;
        composerImpl.p(false);
        composerImpl.U(1371912982);
        boolean viewTypeChanged = composerImpl.i(noteFeedViewModel);
        Object viewTypeValue = composerImpl.H();
        if (viewTypeChanged || viewTypeValue == empty) {
            viewTypeValue = new EditorCallbacks(1, noteFeedViewModel, NoteFeedViewModel.class, "changeViewType", "changeViewType(Lcom/lanvavia/notes/domain/model/NoteViewType;)V", 0, 2);
            composerImpl.f0(viewTypeValue);
        }
        KFunction viewTypeReference = (KFunction) viewTypeValue;
        composerImpl.p(false);
        composerImpl.U(1371914838);
        boolean toggleSelectedChanged = composerImpl.i(noteFeedViewModel);
        Object toggleSelectedValue = composerImpl.H();
        if (toggleSelectedChanged || toggleSelectedValue == empty) {
            toggleSelectedValue = new EditorCallbacks(1, noteFeedViewModel, NoteFeedViewModel.class, "toggleSelected", "toggleSelected(Lcom/lanvavia/notes/domain/model/Note;)V", 0, 3);
            composerImpl.f0(toggleSelectedValue);
        }
        KFunction toggleSelectedReference = (KFunction) toggleSelectedValue;
        composerImpl.p(false);
        composerImpl.U(1371916727);
        boolean toggleSelectionChanged = composerImpl.i(noteFeedViewModel);
        Object toggleSelectionValue = composerImpl.H();
        if (toggleSelectionChanged || toggleSelectionValue == empty) {
            toggleSelectionValue = new EditorCallbacks(1, noteFeedViewModel, NoteFeedViewModel.class, "toggleSelection", "toggleSelection(Z)V", 0, 4);
            composerImpl.f0(toggleSelectionValue);
        }
        KFunction toggleSelectionReference = (KFunction) toggleSelectionValue;
        composerImpl.p(false);
        composerImpl.U(1371918713);
        boolean toggleAllChanged = composerImpl.i(noteFeedViewModel);
        Object toggleAllValue = composerImpl.H();
        if (toggleAllChanged || toggleAllValue == empty) {
            toggleAllValue = new DialogActionFunction(0, noteFeedViewModel, NoteFeedViewModel.class, "toggleAllSelected", "toggleAllSelected()V", 0, 5);
            composerImpl.f0(toggleAllValue);
        }
        KFunction toggleAllReference = (KFunction) toggleAllValue;
        composerImpl.p(false);
        composerImpl.U(1371901256);
        boolean noteActionsChanged = composerImpl.i(navigator);
        Object noteActionsValue = composerImpl.H();
        if (noteActionsChanged || noteActionsValue == empty) {
            noteActionsValue = new NoteActions(navigator, 0);
            composerImpl.f0(noteActionsValue);
        }
        Function1 onNoteAction = (Function1) noteActionsValue;
        composerImpl.p(false);
        Function1 onToggleSelected = (Function1) toggleSelectedReference;
        Function0 onToggleAll = (Function0) toggleAllReference;
        Function1 onToggleSelection = (Function1) toggleSelectionReference;
        composerImpl.U(1371921200);
        boolean archiveActionChanged = composerImpl.i(noteFeedViewModel) | composerImpl.g(confirmGate) | composerImpl.i(archiveLauncher);
        Object archiveActionValue = composerImpl.H();
        if (archiveActionChanged || archiveActionValue == empty) {
            // When a locked note is selected and the gate is enabled, this goes to verification
            // through archiveLauncher, whose callback then toggles archive.
            archiveActionValue = new ArchiveSelectionAction(noteFeedViewModel, confirmGate, archiveLauncher, 0);
            composerImpl.f0(archiveActionValue);
        }
        Function0 onArchiveSelected = (Function0) archiveActionValue;
        composerImpl.p(false);
        composerImpl.U(1371935346);
        boolean trashActionChanged = composerImpl.i(noteFeedViewModel) | composerImpl.g(confirmGate) | composerImpl.i(trashLauncher);
        Object trashActionValue = composerImpl.H();
        if (trashActionChanged || trashActionValue == empty) {
            // Same guard as archive, but the verified result comes back through trashLauncher and
            // trashes.
            trashActionValue = new ArchiveSelectionAction(noteFeedViewModel, confirmGate, trashLauncher, 1);
            composerImpl.f0(trashActionValue);
        }
        Function0 onTrashSelected = (Function0) trashActionValue;
        composerImpl.p(false);
        composerImpl.U(1371949717);
        boolean lockActionChanged = composerImpl.g(confirmGate) | composerImpl.i(noteFeedViewModel) | composerImpl.i(context) | composerImpl.i(lockLauncher);
        Object lockActionValue = composerImpl.H();
        if (lockActionChanged || lockActionValue == empty) {
            // Launches through lockLauncher, so setup or verification results return to the
            // lock-result callback built above.
            lockActionValue = new ArchiveConfirmHandler(confirmGate, noteFeedViewModel, context, lockLauncher, 0);
            composerImpl.f0(lockActionValue);
        }
        Function1 onLockSelected = (Function1) lockActionValue;
        composerImpl.p(false);
        composerImpl.U(1371904606);
        boolean navigationChanged = composerImpl.i(navigator);
        Object navigationValue = composerImpl.H();
        if (navigationChanged || navigationValue == empty) {
            // Variant 0 opens the appearance screen.
            navigationValue = new ArchiveNavigationAction(navigator, 0);
            composerImpl.f0(navigationValue);
        }
        Function0 onNavigate = (Function0) navigationValue;
        composerImpl.p(false);
        Function1 onSortingChange = (Function1) sortingReference;
        Function1 onViewTypeChange = (Function1) viewTypeReference;
        composerImpl.U(1371907774);
        boolean queryChanged = composerImpl.g(searchQueryState);
        Object queryValue = composerImpl.H();
        if (queryChanged || queryValue == empty) {
            // Rebuilt when the search query state object changes.
            queryValue = new QueryHandler(searchQueryState, 0);
            composerImpl.f0(queryValue);
        }
        Function1 onQueryChange = (Function1) queryValue;
        composerImpl.p(false);
        // The argument order is fixed by NotesScreen. null fills the slot between the view-type
        // handler and the query handler.
        NotesComposablesKt.NotesScreen(uiState, confirmGate, noteArchiveMode, onNoteAction, onToggleSelected, onToggleAll, onToggleSelection, onArchiveSelected, onTrashSelected, onLockSelected, onNavigate, onSortingChange, onViewTypeChange, null, onQueryChange, onBack, composerImpl.composer, 384, 0, 8192);
        RouteHelpers.showHeaderPlain("NoteArchiveScreen", null, composerImpl.composer, 6, 2);
        composerImpl.p(false);
    }
}
