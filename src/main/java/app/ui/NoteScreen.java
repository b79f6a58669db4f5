package app.ui;

import android.content.Context;

import app.actions.NavigationAction;
import app.actions.NoteFunctionReference;
import app.ads.base.PremiumMapper;
import app.richtext.NoteContent;
import app.editor2.EditorCallbacks;
import app.model.ConfirmGate;
import app.model.ExportType;
import app.model.ImageState;
import app.notes.voyager.CallbackParams;
import app.notes.voyager.ResultNavigator;
import app.preferences.PreferencesState;
import app.state.StateSetter;
import app.theme.ThemeState;
import c0.R1_2;

import kotlinx.datetime.Instant;

/**
 * Body of the note screen. It reads view-model and state values, builds cached callbacks, renders
 * NoteScreenContent, then installs the back-press handler.
 */
public final class NoteScreen implements W9.e_2 {
    public final Context $context;
    public final NoteScreen2 $this_HandleBackPress;
    public final ConfirmGate $confirmState;
    public final t3.c_2 $navigator;
    public final ResultNavigator $onBack;
    public final ResultNavigator $onExport;
    public final ResultNavigator $onOpenCamera;
    public final R1_2 $premiumState;
    public final R1_2 $noteFilter;
    public final R1_2 $accessibilitySettings;
    public final R1_2 $notesState;
    public final ViewModelState $vm;

    public NoteScreen(ViewModelState viewModelState, NoteScreen2 noteScreen2, t3.c_2 backNavigator,
            ResultNavigator navigator, ConfirmGate confirmState, Context context, ResultNavigator navigator3,
            c0.t0_2 notesStateState, ResultNavigator exportNavigator,
            c0.t0_2 accessibilitySettingsState, c0.t0_2 noteFilter,
            c0.t0_2 premiumStateState) {
        this.$vm = viewModelState;
        this.$this_HandleBackPress = noteScreen2;
        this.$navigator = backNavigator;
        this.$onBack = navigator;
        this.$confirmState = confirmState;
        this.$context = context;
        this.$onOpenCamera = navigator3;
        this.$notesState = notesStateState;
        this.$onExport = exportNavigator;
        this.$accessibilitySettings = accessibilitySettingsState;
        this.$noteFilter = noteFilter;
        this.$premiumState = premiumStateState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c0.l composer = (c0.l) obj;
        c0.m_2 composerImpl;
        // The whole body is skipped via N() when the low two bits of the flag argument equal 2 and
        // x() reports true. For example, 6 & 3 == 2 can skip, while 7 & 3 == 3 always renders.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c0.m_2) composer).x()) {
            composerImpl.N();
        } else {
            ThemeState themeState = (ThemeState) this.$accessibilitySettings.getValue();
            ViewModelState vm = this.$vm;
            Q.i_2 noteHolder = vm.noteHolder;
            Instant startTime = (Instant) ((c0.A1_2) vm.startTime).getValue();
            ExportType exportType = (ExportType) ((c0.A1_2) vm.exportType).getValue();
            PendingSyncState pendingSyncState = (PendingSyncState) this.$noteFilter.getValue();
            ImageState imageState = (ImageState) ((c0.A1_2) vm.imageState).getValue();
            boolean hasChanges = (Boolean) vm.hasChanges.getValue();
            NoteScreen2 noteScreen2 = this.$this_HandleBackPress;
            boolean isTaskMode = noteScreen2.isTaskMode;
            boolean locked = (Boolean) ((c0.A1_2) vm.locked).getValue();
            // Preferences are mapped to a ConfirmGate on every pass. This is separate from the
            // $confirmState captured for the navigation action.
            ConfirmGate confirmGate = PremiumMapper.toConfirmGate((PreferencesState) this.$premiumState.getValue());
            c0.m_2 composer2 = (c0.m_2) composer;
            composer2.U(1833889634);
            ViewModelState saveOwner = this.$vm;
            boolean saveChanged = composer2.i(saveOwner);
            Object saveRef = composer2.H();
            Object empty = c0.l.a.a;
            // Every callback below follows this pattern. The object returned by H() is reused
            // unless an input check reports a change or the slot holds the empty marker; in that
            // case a new instance is built and stored with f0. Each U(key) opens a block that
            // p(false) closes right after.
            if (saveChanged || saveRef == empty) {
                // The leading number matches the parameter count in the JVM descriptor: 0 for
                // "()V" here, 2 for addMedia's (List, MediaType) and 1 for deleteMedia's (Media).
                // Name and descriptor are plain strings, so renaming the ViewModelState method
                // does not update them.
                saveRef = new NoteFunctionReference(0, saveOwner, ViewModelState.class, "saveNoteAndFinish", "saveNoteAndFinish()V", 0, 16);
                composer2.f0(saveRef);
            }
            ca.e_2 saveNoteAndFinish = (ca.e_2) saveRef;
            composer2.p(false);
            boolean isPinned = (Boolean) ((c0.A1_2) vm.pinned).getValue();
            boolean hasDraft = vm.hasDraft();
            boolean insertMode = (Boolean) ((c0.A1_2) vm.toggleState).getValue();
            Instant endTime = (Instant) ((c0.A1_2) vm.endTime).getValue();
            boolean isNoteArchived = (Boolean) ((c0.A1_2) vm.archived).getValue();
            composer2.U(1833903758);
            ViewModelState deniedOwner = this.$vm;
            boolean deniedChanged = composer2.i(deniedOwner);
            Object deniedRef = composer2.H();
            if (deniedChanged || deniedRef == empty) {
                deniedRef = new NoteFunctionReference(0, deniedOwner, ViewModelState.class, "notificationDeniedPermanently",
                        "notificationDeniedPermanently()V", 0, 17);
                composer2.f0(deniedRef);
            }
            ca.e_2 notificationDenied = (ca.e_2) deniedRef;
            composer2.p(false);
            composer2.U(1833906009);
            ViewModelState addMediaOwner = this.$vm;
            boolean addMediaChanged = composer2.i(addMediaOwner);
            Object addMediaRef = composer2.H();
            if (addMediaChanged || addMediaRef == empty) {
                addMediaRef = new TaskActionRef(2, addMediaOwner, ViewModelState.class, "addMedia",
                        "addMedia(Ljava/util/List;Lcom/lanvavia/notes/domain/model/MediaType;)V", 0, 0);
                composer2.f0(addMediaRef);
            }
            ca.e_2 addMedia = (ca.e_2) addMediaRef;
            composer2.p(false);
            composer2.U(1833907708);
            ViewModelState deleteMediaOwner = this.$vm;
            boolean deleteMediaChanged = composer2.i(deleteMediaOwner);
            Object deleteMediaRef = composer2.H();
            if (deleteMediaChanged || deleteMediaRef == empty) {
                deleteMediaRef = new EditorCallbacks(1, deleteMediaOwner, ViewModelState.class, "deleteMedia",
                        "deleteMedia(Lcom/lanvavia/notes/domain/model/Media;)V", 0, 12);
                composer2.f0(deleteMediaRef);
            }
            ca.e_2 deleteMedia = (ca.e_2) deleteMediaRef;
            composer2.p(false);
            composer2.U(1833912122);
            boolean vmChanged = composer2.i(vm);
            t3.c_2 navigator = this.$navigator;
            // Bitwise | makes every i(...) check run on each pass. With ||, later checks would be
            // skipped once an earlier one is true.
            boolean callbackChanged = vmChanged | composer2.i(navigator);
            Object callbackObj = composer2.H();
            if (callbackChanged || callbackObj == empty) {
                callbackObj = new CallbackParams(9, vm, navigator);
                composer2.f0(callbackObj);
            }
            W9.c_2 onCallback = (W9.c_2) callbackObj;
            composer2.p(false);
            W9.e_2 onAddMedia = (W9.e_2) addMedia;
            W9.c_2 onDeleteMedia = (W9.c_2) deleteMedia;
            W9.a onNotificationDenied = (W9.a) notificationDenied;
            composer2.U(1833924918);
            ResultNavigator onBack = this.$onBack;
            boolean imageActionChanged = composer2.i(onBack) | composer2.i(vm);
            Object imageActionObj = composer2.H();
            if (imageActionChanged || imageActionObj == empty) {
                // The (navigator, vm) argument order selects NoteActions case 0, which pushes the
                // screen built from imageState.
                imageActionObj = new NoteActions(onBack, vm);
                composer2.f0(imageActionObj);
            }
            W9.a onImageAction = (W9.a) imageActionObj;
            composer2.p(false);
            composer2.U(1833930072);
            boolean navigationVmChanged = composer2.i(vm);
            ConfirmGate confirmState = this.$confirmState;
            // confirmState is checked with g, unlike the other inputs, which use i.
            boolean confirmChanged = navigationVmChanged | composer2.g(confirmState);
            Context context = this.$context;
            boolean contextChanged = confirmChanged | composer2.i(context);
            ResultNavigator onOpenCamera = this.$onOpenCamera;
            boolean navigationChanged = contextChanged | composer2.i(onOpenCamera);
            Object navigationObj = composer2.H();
            if (navigationChanged || navigationObj == empty) {
                NavigationAction navigationAction = new NavigationAction(vm, confirmState, context, onOpenCamera, 4);
                composer2.f0(navigationAction);
                navigationObj = navigationAction;
            }
            W9.a onNavigationAction = (W9.a) navigationObj;
            composer2.p(false);
            composer2.U(1833950849);
            boolean toggleChanged = composer2.i(vm);
            Object toggleObj = composer2.H();
            if (toggleChanged || toggleObj == empty) {
                // Mode 0 flips toggleState. That is the value read above as insertMode and forced
                // to TRUE by NoteFlagEffect in task mode.
                toggleObj = new ToggleFlagAction(vm, 0);
                composer2.f0(toggleObj);
            }
            W9.a onToggle = (W9.a) toggleObj;
            composer2.p(false);
            composer2.U(1833909671);
            R1_2 notesState = this.$notesState;
            boolean notesStateChanged = composer2.g(notesState);
            Object notesSetterObj = composer2.H();
            if (notesStateChanged || notesSetterObj == empty) {
                // The setter is cached per notesState and rebuilt when g reports that the state
                // changed.
                notesSetterObj = new StateSetter((c0.t0_2) notesState, 2);
                composer2.f0(notesSetterObj);
            }
            W9.c_2 onNotesStateChange = (W9.c_2) notesSetterObj;
            composer2.p(false);
            W9.a onSaveAndFinish = (W9.a) saveNoteAndFinish;
            int stable = NoteContent.$stable;
            NoteContent noteContent = vm.noteContent;
            m0.C_2 mediaItems = vm.mediaItems;
            m0.C_2 attachments = vm.attachments;
            m0.C_2 labels = vm.labels;
            ViewModelState screenVm = this.$vm;
            // Arguments are positional across thirty values, and the same view model fills two
            // adjacent slots. Several neighbours are booleans (locked, isNoteArchived, hasChanges,
            // isTaskMode, hasDraft, isPinned, insertMode), so a swap compiles.
            NoteScreenKt.NoteScreenContent(themeState, noteHolder, noteContent, mediaItems, attachments, labels,
                    startTime, exportType, pendingSyncState, locked, imageState, endTime, isNoteArchived,
                    hasChanges, isTaskMode, hasDraft, isPinned, insertMode, confirmGate, screenVm, screenVm,
                    onCallback, onAddMedia, onDeleteMedia, onNotificationDenied, onImageAction, onNavigationAction,
                    onToggle, onNotesStateChange, onSaveAndFinish, composer2, 512, 0, 0);
            composer2.U(1833955650);
            boolean backVmChanged = composer2.i(vm);
            ResultNavigator onExport = this.$onExport;
            boolean backChanged = backVmChanged | composer2.i(onExport);
            Object backObj = composer2.H();
            if (backChanged || backObj == empty) {
                // The (vm, navigator) argument order selects NoteActions case 1, which clears the
                // draft and pushes the password screen.
                backObj = new NoteActions(vm, onExport);
                composer2.f0(backObj);
            }
            W9.a onBackPress = (W9.a) backObj;
            composer2.p(false);
            // Runs only on the non-skipped path, after the content call. The handler is rebuilt
            // only when vm or $onExport changes.
            noteScreen2.HandleBackPress(onBackPress, composer2, 0);
        }
        return J9.z_2.a;
    }

}
