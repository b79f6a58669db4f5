/*
 * Composable body of the note screen. It reads the current values of the view model and the
 * captured states, builds the callbacks the content needs, passes everything to
 * NoteScreenKt.NoteScreenContent, and finally registers a back-press handler through
 * HandleBackPress. Each callback sits in its own block. A new callback object is constructed only
 * when a check on its inputs reports true or the value read back equals Compose's empty marker;
 * otherwise the value read back is used. The view model's toggleState ties several parts together:
 * it is read as insertMode, flipped by onToggle, and set true by NoteFlagEffect in task mode.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.compiled.CompiledComposer;
import app.ads.base.PreferenceMapper;
import app.backup2.DeferredAction;
import app.actions.NoteFunctionReference;
import app.editor2.EditorCallbacks;
import com.mohamedrejeb.richeditor.model.RichTextState;
import app.model.ConfirmGate;
import app.model.ExportType;
import app.model.ImageState;
import app.model.Media;
import app.model.MediaType;
import java.util.List;
import app.notes.voyager.DispatchLambda;
import app.notes.voyager.ResultNavigator;
import app.preferences.PreferencesState;
import cafe.adriel.voyager.navigator.Navigator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import kotlinx.datetime.Instant;

public final class NoteScreen implements Function2 {
    public final Context $context;
    public final NoteScreen2 $this_HandleBackPress;
    public final ConfirmGate $confirmState;
    public final Navigator $navigator;
    /**
     * This field serves as the navigator for the color category launch in NoteActions case 0, not
     * as a back callback.
     */
    public final ResultNavigator $onBack;
    /**
     * The back-press handler pushes the password screen through this navigator.
     */
    public final ResultNavigator $onExport;
    public final ResultNavigator $onOpenCamera;
    public final State $premiumState;
    public final State $noteFilter;
    public final State $accessibilitySettings;
    public final MutableState $notesState;
    public final ViewModelState $vm;

    /**
     * Arguments are stored under other names: navigator lands in $onBack, navigator3 in
     * $onOpenCamera, and exportNavigator in $onExport.
     */
    public NoteScreen(ViewModelState viewModelState, NoteScreen2 noteScreen2, Navigator backNavigator,
            ResultNavigator navigator, ConfirmGate confirmState, Context context, ResultNavigator navigator3,
            MutableState notesStateState, ResultNavigator exportNavigator,
            State accessibilitySettingsState, State noteFilter,
            State premiumStateState) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        CompiledComposer composerImpl;
        // When the low two bits of the second argument are 2 (for example 6) and x() on a wrapper
        // of the composer returns true, only N() runs and nothing below is read or built. With 1
        // or 3, the && stops before the wrapper is created and the content path runs.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = new CompiledComposer(composer)).x()) {
            composerImpl.N();
        } else {
            Object themeState = this.$accessibilitySettings.getValue();
            ViewModelState vm = this.$vm;
            androidx.compose.foundation.text.input.TextFieldState noteHolder = vm.getTextState();
            Instant startTime = (Instant) vm.getDateCreated().getValue();
            ExportType exportType = (ExportType) vm.getNoteType().getValue();
            PendingSyncState pendingSyncState = (PendingSyncState) this.$noteFilter.getValue();
            ImageState imageState = (ImageState) vm.getColor().getValue();
            boolean hasChanges = (Boolean) vm.hasChanges.getValue();
            NoteScreen2 noteScreen2 = this.$this_HandleBackPress;
            boolean isTaskMode = noteScreen2.isTaskMode();
            boolean locked = (Boolean) vm.isLocked().getValue();
            // The ConfirmGate handed to the content comes from mapping the premium preferences
            // state. The captured $confirmState only feeds the navigation action further down.
            ConfirmGate confirmGate = PreferenceMapper.toConfirmGate((PreferencesState) this.$premiumState.getValue());
            CompiledComposer composer2 = new CompiledComposer(composer);
            composer2.U(1833889634);
            ViewModelState saveOwner = this.$vm;
            // This is the first cached block: the saveNoteAndFinish reference is rebuilt only when
            // the view model check flags true or the read-back value is the empty marker. The
            // blocks below follow the same shape, each opened by U with its own fixed number and
            // closed by p(false).
            boolean saveChanged = composer2.i(saveOwner);
            Object saveRef = composer2.H();
            Object empty = Composer.Companion.getEmpty();
            if (saveChanged || saveRef == empty) {
                saveRef = new NoteFunctionReference(0, saveOwner, ViewModelState.class, "saveNoteAndFinish", "saveNoteAndFinish()V", 0, 16);
                composer2.f0(saveRef);
            }
            KFunction saveNoteAndFinish = (KFunction) saveRef;
            composer2.p(false);
            boolean isPinned = (Boolean) vm.isPinned().getValue();
            boolean hasDraft = vm.hasDraft();
            // insertMode reads the same toggleState that onToggle flips further down.
            boolean insertMode = (Boolean) ((androidx.compose.runtime.MutableState) vm.toggleState).getValue();
            Instant endTime = (Instant) ((State) vm.endTime).getValue();
            boolean isNoteArchived = (Boolean) vm.isArchived().getValue();
            composer2.U(1833903758);
            ViewModelState deniedOwner = this.$vm;
            boolean deniedChanged = composer2.i(deniedOwner);
            Object deniedRef = composer2.H();
            if (deniedChanged || deniedRef == empty) {
                deniedRef = new NoteFunctionReference(0, deniedOwner, ViewModelState.class, "notificationDeniedPermanently",
                        "notificationDeniedPermanently()V", 0, 17);
                composer2.f0(deniedRef);
            }
            KFunction notificationDenied = (KFunction) deniedRef;
            composer2.p(false);
            composer2.U(1833906009);
            ViewModelState addMediaOwner = this.$vm;
            boolean addMediaChanged = composer2.i(addMediaOwner);
            Object addMediaRef = composer2.H();
            if (addMediaChanged || addMediaRef == empty) {
                // Two-argument reference to addMedia, which takes a media list and a media type as
                // its signature string shows.
                addMediaRef = new TaskActionRef(2, addMediaOwner, ViewModelState.class, "addMedia",
                        "addMedia(Ljava/util/List;Lcom/lanvavia/notes/domain/model/MediaType;)V", 0, 0);
                composer2.f0(addMediaRef);
            }
            Function2 addMedia = (Function2) addMediaRef;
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
            Function1 deleteMedia = (Function1) deleteMediaRef;
            composer2.p(false);
            composer2.U(1833912122);
            boolean vmChanged = composer2.i(vm);
            Navigator navigator = this.$navigator;
            // This callback depends on both the view model and the captured Navigator, so a change
            // in either builds a new DispatchLambda.
            boolean callbackChanged = vmChanged | composer2.i(navigator);
            Object callbackObj = composer2.H();
            if (callbackChanged || callbackObj == empty) {
                callbackObj = new DispatchLambda(9, vm, navigator);
                composer2.f0(callbackObj);
            }
            kotlin.jvm.functions.Function1 onCallback = (kotlin.jvm.functions.Function1) callbackObj;
            composer2.p(false);
            kotlin.jvm.functions.Function2 onAddMedia = (kotlin.jvm.functions.Function2) addMedia;
            kotlin.jvm.functions.Function1 onDeleteMedia = (kotlin.jvm.functions.Function1) deleteMedia;
            kotlin.jvm.functions.Function0 onNotificationDenied = (kotlin.jvm.functions.Function0) notificationDenied;
            composer2.U(1833924918);
            ResultNavigator onBack = this.$onBack;
            boolean imageActionChanged = composer2.i(onBack) | composer2.i(vm);
            Object imageActionObj = composer2.H();
            if (imageActionChanged || imageActionObj == empty) {
                // Navigator-first argument order makes this NoteActions case 0, which opens the
                // color category screen with the current color via $onBack.
                imageActionObj = new NoteActions(onBack, vm);
                composer2.f0(imageActionObj);
            }
            kotlin.jvm.functions.Function0 onImageAction = (kotlin.jvm.functions.Function0) imageActionObj;
            composer2.p(false);
            composer2.U(1833930072);
            boolean navigationVmChanged = composer2.i(vm);
            ConfirmGate confirmState = this.$confirmState;
            // The navigation action is rebuilt when any of four checks flags a change: the view
            // model, $confirmState, the context, or the camera navigator.
            boolean confirmChanged = navigationVmChanged | composer2.g(confirmState);
            Context context = this.$context;
            boolean contextChanged = confirmChanged | composer2.i(context);
            ResultNavigator onOpenCamera = this.$onOpenCamera;
            boolean navigationChanged = contextChanged | composer2.i(onOpenCamera);
            Object navigationObj = composer2.H();
            if (navigationChanged || navigationObj == empty) {
                DeferredAction navigationAction = new DeferredAction(vm, confirmState, context, onOpenCamera, 4);
                composer2.f0(navigationAction);
                navigationObj = navigationAction;
            }
            kotlin.jvm.functions.Function0 onNavigationAction = (kotlin.jvm.functions.Function0) navigationObj;
            composer2.p(false);
            composer2.U(1833950849);
            boolean toggleChanged = composer2.i(vm);
            Object toggleObj = composer2.H();
            if (toggleChanged || toggleObj == empty) {
                // Mode 0 of ToggleFlagAction flips the view model's toggleState between true and
                // false.
                toggleObj = new ToggleFlagAction(vm, 0);
                composer2.f0(toggleObj);
            }
            kotlin.jvm.functions.Function0 onToggle = (kotlin.jvm.functions.Function0) toggleObj;
            composer2.p(false);
            composer2.U(1833909671);
            MutableState notesState = this.$notesState;
            boolean notesStateChanged = composer2.g(notesState);
            Object notesSetterObj = composer2.H();
            if (notesStateChanged || notesSetterObj == empty) {
                // Setter lambda that writes any value it receives straight into $notesState. It is
                // keyed on that state alone.
                notesSetterObj = (Function1) value -> {
                    notesState.setValue(value);
                    return kotlin.Unit.INSTANCE;
                };
                composer2.f0(notesSetterObj);
            }
            kotlin.jvm.functions.Function1 onNotesStateChange = (kotlin.jvm.functions.Function1) notesSetterObj;
            composer2.p(false);
            // The save reference is cast to a zero-argument function for the content.
            kotlin.jvm.functions.Function0 onSaveAndFinish = (kotlin.jvm.functions.Function0) saveNoteAndFinish;
            int stable = RichTextState.$stable;
            RichTextState noteContent = vm.getEditorState();
            List mediaItems = vm.getImages();
            List attachments = vm.getLinks();
            List labels = vm.getChecklistItems();
            ViewModelState screenVm = this.$vm;
            // The values read above go in by position. The view model fills two adjacent slots,
            // and the trailing ints are the constants 512, 0 and 0 rather than masks derived from
            // this call's input.
            NoteScreenKt.NoteScreenContent(themeState, noteHolder, noteContent, mediaItems, attachments, labels,
                    startTime, exportType, pendingSyncState, locked, imageState, endTime, isNoteArchived,
                    hasChanges, isTaskMode, hasDraft, isPinned, insertMode, confirmGate, screenVm, screenVm,
                    onCallback, onAddMedia, onDeleteMedia, onNotificationDenied, onImageAction, onNavigationAction,
                    onToggle, onNotesStateChange, onSaveAndFinish, composer2.composer, 512, 0, 0);
            composer2.U(1833955650);
            boolean backVmChanged = composer2.i(vm);
            ResultNavigator onExport = this.$onExport;
            boolean backChanged = backVmChanged | composer2.i(onExport);
            Object backObj = composer2.H();
            if (backChanged || backObj == empty) {
                // View-model-first argument order makes this NoteActions case 1. On back press,
                // when a draft is present and passwords are enabled, the draft is cleared and the
                // password screen is pushed through $onExport.
                backObj = new NoteActions(vm, onExport);
                composer2.f0(backObj);
            }
            kotlin.jvm.functions.Function0 onBackPress = (kotlin.jvm.functions.Function0) backObj;
            composer2.p(false);
            // The back handler is registered after the content, using the same NoteScreen2 whose
            // task mode was read above.
            noteScreen2.HandleBackPress(onBackPress, composer2.composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }

}
