package app.notes;

import app.ads.base.FlowStateHelper;
import app.ads.base.PreferenceMapper;
import app.ads.base.ResultLauncherUtils;
import app.ads.base.RouteHelpers;
import app.ads.base.ViewModelFactories;

import app.backup2.DialogActionFunction;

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
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1595747847);
        Navigator navigator = (Navigator) NavigatorKt.getCurrentOrThrow(NavigatorKt.getLocalNavigator(), composerImpl, 0);
        composerImpl.startReplaceGroup(1371851347);
        Object creationCallbackValue = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Has no inputs, so it is built once and then reused.
        if (creationCallbackValue == empty) {
            creationCallbackValue = new StateTransformFactory(17);
            composerImpl.updateRememberedValue(creationCallbackValue);
        }
        Function1 creationCallback = (Function1) creationCallbackValue;
        composerImpl.endReplaceGroup();
        // Resolve the view model from the current ViewModelStoreOwner, passing the creation callback via the extras.
        composerImpl.startReplaceableGroup(-83599083);
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
        // Without an owner there is nowhere to resolve the view model from, so composition fails
        // here.
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    .toString());
        }
        ViewModelProvider.Factory factory = ViewModelFactories.createFactory(owner, composerImpl, 0);
        // The creation callback is attached to the extras either way. It goes on the owner's
        // default extras when the owner supplies them, otherwise on C2.a.C.
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? HiltViewModelExtensions.withCreationCallback(((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras(), creationCallback)
                : HiltViewModelExtensions.withCreationCallback(CreationExtras.Empty.INSTANCE, creationCallback);
        composerImpl.startReplaceableGroup(1729797275);
        ViewModel viewModel = ViewModelKt.viewModel(NoteFeedViewModel.class, owner, null, factory, extras, composerImpl, 0, 0);
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        NoteFeedViewModel noteFeedViewModel = (NoteFeedViewModel) viewModel;
        State preferencesState = SnapshotStateKt.collectAsState(noteFeedViewModel.preferences, null, composerImpl, 0, 1);
        MutableState searchQueryState = FlowStateHelper.collectState(noteFeedViewModel.searchQuery, composerImpl, 0);
        // Derived again on each composition from the latest preferences. The actions compare it
        // before reuse, so a settings change reaches them.
        ConfirmGate confirmGate = PreferenceMapper.toConfirmGate((PreferencesState) preferencesState.getValue());
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        UiState uiState = noteFeedViewModel.getUiState();
        composerImpl.startReplaceGroup(1371864697);
        // Also rebuilt when the UI state changes, so the lock result sees the current selection.
        boolean lockResultChanged = composerImpl.changedInstance(uiState) | composerImpl.changedInstance(noteFeedViewModel) | composerImpl.changedInstance(context);
        Object lockResultValue = composerImpl.rememberedValue();
        if (lockResultChanged || lockResultValue == empty) {
            lockResultValue = new SelectionToast(uiState, noteFeedViewModel, context, 0);
            composerImpl.updateRememberedValue(lockResultValue);
        }
        Function1 onLockResult = (Function1) lockResultValue;
        composerImpl.endReplaceGroup();
        // Launchers are created before the actions that capture them. Each action lists its
        // launcher among its inputs, so a new launcher rebuilds the action too.
        ResultNavigator lockLauncher = ResultLauncherUtils.rememberResultLauncher(onLockResult, composerImpl, 0);
        composerImpl.startReplaceGroup(1371885555);
        boolean trashResultChanged = composerImpl.changedInstance(noteFeedViewModel);
        Object trashResultValue = composerImpl.rememberedValue();
        if (trashResultChanged || trashResultValue == empty) {
            // Variant 0 trashes on a non-null result and pairs with the trash action built with
            // variant 1 below. Both variant numbers must keep pointing at the same operation.
            trashResultValue = new ArchiveViewModelCallback(noteFeedViewModel, 0);
            composerImpl.updateRememberedValue(trashResultValue);
        }
        Function1 onTrashResult = (Function1) trashResultValue;
        composerImpl.endReplaceGroup();
        ResultNavigator trashLauncher = ResultLauncherUtils.rememberResultLauncher(onTrashResult, composerImpl, 0);
        composerImpl.startReplaceGroup(1371892306);
        boolean archiveResultChanged = composerImpl.changedInstance(noteFeedViewModel);
        Object archiveResultValue = composerImpl.rememberedValue();
        if (archiveResultChanged || archiveResultValue == empty) {
            // Variant 1 toggles archive and pairs with the archive action built with variant 0
            // below.
            archiveResultValue = new ArchiveViewModelCallback(noteFeedViewModel, 1);
            composerImpl.updateRememberedValue(archiveResultValue);
        }
        Function1 onArchiveResult = (Function1) archiveResultValue;
        composerImpl.endReplaceGroup();
        ResultNavigator archiveLauncher = ResultLauncherUtils.rememberResultLauncher(onArchiveResult, composerImpl, 0);
        NoteArchiveMode noteArchiveMode = NoteArchiveMode.ARCHIVE;
        composerImpl.startReplaceGroup(1371909675);
        boolean popChanged = composerImpl.changedInstance(navigator);
        Object popValue = composerImpl.rememberedValue();
        if (popChanged || popValue == empty) {
            // Back is bound to Navigator.pop through a reference, rebuilt only when the navigator
            // changes.
            ActionReference popReference = new ActionReference(0, navigator, Navigator.class, "pop", "pop()Z", 8, 0);
            composerImpl.updateRememberedValue(popReference);
            popValue = popReference;
        }
        Function0 onBack = (Function0) popValue;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(1371911157);
        boolean sortingChanged = composerImpl.changedInstance(noteFeedViewModel);
        Object sortingValue = composerImpl.rememberedValue();
        if (sortingChanged || sortingValue == empty) {
            sortingValue = new EditorCallbacks(1, noteFeedViewModel, NoteFeedViewModel.class, "changeSorting", "changeSorting(Lcom/lanvavia/notes/domain/model/NoteSorting;)V", 0, 1);
            composerImpl.updateRememberedValue(sortingValue);
        }
        KFunction sortingReference = (KFunction) sortingValue;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(1371912982);
        boolean viewTypeChanged = composerImpl.changedInstance(noteFeedViewModel);
        Object viewTypeValue = composerImpl.rememberedValue();
        if (viewTypeChanged || viewTypeValue == empty) {
            viewTypeValue = new EditorCallbacks(1, noteFeedViewModel, NoteFeedViewModel.class, "changeViewType", "changeViewType(Lcom/lanvavia/notes/domain/model/NoteViewType;)V", 0, 2);
            composerImpl.updateRememberedValue(viewTypeValue);
        }
        KFunction viewTypeReference = (KFunction) viewTypeValue;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(1371914838);
        boolean toggleSelectedChanged = composerImpl.changedInstance(noteFeedViewModel);
        Object toggleSelectedValue = composerImpl.rememberedValue();
        if (toggleSelectedChanged || toggleSelectedValue == empty) {
            toggleSelectedValue = new EditorCallbacks(1, noteFeedViewModel, NoteFeedViewModel.class, "toggleSelected", "toggleSelected(Lcom/lanvavia/notes/domain/model/Note;)V", 0, 3);
            composerImpl.updateRememberedValue(toggleSelectedValue);
        }
        KFunction toggleSelectedReference = (KFunction) toggleSelectedValue;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(1371916727);
        boolean toggleSelectionChanged = composerImpl.changedInstance(noteFeedViewModel);
        Object toggleSelectionValue = composerImpl.rememberedValue();
        if (toggleSelectionChanged || toggleSelectionValue == empty) {
            toggleSelectionValue = new EditorCallbacks(1, noteFeedViewModel, NoteFeedViewModel.class, "toggleSelection", "toggleSelection(Z)V", 0, 4);
            composerImpl.updateRememberedValue(toggleSelectionValue);
        }
        KFunction toggleSelectionReference = (KFunction) toggleSelectionValue;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(1371918713);
        boolean toggleAllChanged = composerImpl.changedInstance(noteFeedViewModel);
        Object toggleAllValue = composerImpl.rememberedValue();
        if (toggleAllChanged || toggleAllValue == empty) {
            toggleAllValue = new DialogActionFunction(0, noteFeedViewModel, NoteFeedViewModel.class, "toggleAllSelected", "toggleAllSelected()V", 0, 5);
            composerImpl.updateRememberedValue(toggleAllValue);
        }
        KFunction toggleAllReference = (KFunction) toggleAllValue;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(1371901256);
        boolean noteActionsChanged = composerImpl.changedInstance(navigator);
        Object noteActionsValue = composerImpl.rememberedValue();
        if (noteActionsChanged || noteActionsValue == empty) {
            noteActionsValue = new NoteActions(navigator, 0);
            composerImpl.updateRememberedValue(noteActionsValue);
        }
        Function1 onNoteAction = (Function1) noteActionsValue;
        composerImpl.endReplaceGroup();
        Function1 onToggleSelected = (Function1) toggleSelectedReference;
        Function0 onToggleAll = (Function0) toggleAllReference;
        Function1 onToggleSelection = (Function1) toggleSelectionReference;
        composerImpl.startReplaceGroup(1371921200);
        boolean archiveActionChanged = composerImpl.changedInstance(noteFeedViewModel) | composerImpl.changed(confirmGate) | composerImpl.changedInstance(archiveLauncher);
        Object archiveActionValue = composerImpl.rememberedValue();
        if (archiveActionChanged || archiveActionValue == empty) {
            // When a locked note is selected and the gate is enabled, this goes to verification
            // through archiveLauncher, whose callback then toggles archive.
            archiveActionValue = new ArchiveSelectionAction(noteFeedViewModel, confirmGate, archiveLauncher, 0);
            composerImpl.updateRememberedValue(archiveActionValue);
        }
        Function0 onArchiveSelected = (Function0) archiveActionValue;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(1371935346);
        boolean trashActionChanged = composerImpl.changedInstance(noteFeedViewModel) | composerImpl.changed(confirmGate) | composerImpl.changedInstance(trashLauncher);
        Object trashActionValue = composerImpl.rememberedValue();
        if (trashActionChanged || trashActionValue == empty) {
            // Same guard as archive, but the verified result comes back through trashLauncher and
            // trashes.
            trashActionValue = new ArchiveSelectionAction(noteFeedViewModel, confirmGate, trashLauncher, 1);
            composerImpl.updateRememberedValue(trashActionValue);
        }
        Function0 onTrashSelected = (Function0) trashActionValue;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(1371949717);
        boolean lockActionChanged = composerImpl.changed(confirmGate) | composerImpl.changedInstance(noteFeedViewModel) | composerImpl.changedInstance(context) | composerImpl.changedInstance(lockLauncher);
        Object lockActionValue = composerImpl.rememberedValue();
        if (lockActionChanged || lockActionValue == empty) {
            // Launches through lockLauncher, so setup or verification results return to the
            // lock-result callback built above.
            lockActionValue = new ArchiveConfirmHandler(confirmGate, noteFeedViewModel, context, lockLauncher, 0);
            composerImpl.updateRememberedValue(lockActionValue);
        }
        Function1 onLockSelected = (Function1) lockActionValue;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(1371904606);
        boolean navigationChanged = composerImpl.changedInstance(navigator);
        Object navigationValue = composerImpl.rememberedValue();
        if (navigationChanged || navigationValue == empty) {
            // Variant 0 opens the appearance screen.
            navigationValue = new ArchiveNavigationAction(navigator, 0);
            composerImpl.updateRememberedValue(navigationValue);
        }
        Function0 onNavigate = (Function0) navigationValue;
        composerImpl.endReplaceGroup();
        Function1 onSortingChange = (Function1) sortingReference;
        Function1 onViewTypeChange = (Function1) viewTypeReference;
        composerImpl.startReplaceGroup(1371907774);
        boolean queryChanged = composerImpl.changed(searchQueryState);
        Object queryValue = composerImpl.rememberedValue();
        if (queryChanged || queryValue == empty) {
            // Rebuilt when the search query state object changes.
            queryValue = new QueryHandler(searchQueryState, 0);
            composerImpl.updateRememberedValue(queryValue);
        }
        Function1 onQueryChange = (Function1) queryValue;
        composerImpl.endReplaceGroup();
        // The argument order is fixed by NotesScreen. null fills the slot between the view-type
        // handler and the query handler.
        NotesComposablesKt.NotesScreen(uiState, confirmGate, noteArchiveMode, onNoteAction, onToggleSelected, onToggleAll, onToggleSelection, onArchiveSelected, onTrashSelected, onLockSelected, onNavigate, onSortingChange, onViewTypeChange, null, onQueryChange, onBack, composerImpl, 384, 0, 8192);
        RouteHelpers.showHeaderPlain("NoteArchiveScreen", null, composerImpl, 6, 2);
        composerImpl.endReplaceGroup();
    }
}
