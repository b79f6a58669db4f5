/*
 * Coroutine body that installs two ConditionalCallback objects on a NoteController. Each run
 * builds one EditorCallback from the export type, data source, note content and settings store. It
 * wraps that same callback twice with the shared enabled flag, using selectors 0 and 1, and stores
 * the results as primaryCallback and secondaryCallback. invoke makes a fresh copy through create,
 * runs the body immediately, and returns Unit.
 */
package app.ui;

import com.mohamedrejeb.richeditor.model.RichTextState;
import kotlin.coroutines.Continuation;
import controller.NoteController;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import data.NoteDataSource;
import editor.EditorCallback;
import app.model.ExportType;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import settings.SettingsStore;
import kotlin.ResultKt;

public final class NoteSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NoteController noteController;
    public final ExportType exportType;
    public final NoteDataSource dataSource;
    public final RichTextState noteContent;
    public final SettingsStore settingsStore;
    /**
     * This is captured once. Changing it needs a new instance, since create copies the current
     * value.
     */
    public final boolean enabled;

    public NoteSyncCoroutine(NoteController noteController, ExportType exportType, NoteDataSource noteDataSource, RichTextState noteContent, SettingsStore settingsStore, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.settingsStore = settingsStore;
        this.dataSource = noteDataSource;
        this.noteContent = noteContent;
        this.exportType = exportType;
        this.noteController = noteController;
    }

    @Override // BiCallback
    public final Object invoke(Object obj, Object obj2) {
        ((NoteSyncCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // SuspendBlock
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoteSyncCoroutine(this.noteController, this.exportType, this.dataSource, this.noteContent, this.settingsStore, this.enabled, continuation);
    }

    @Override // SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean enabled = this.enabled;
        // The trailing 5 is passed to EditorCallback as given, and both wrappers share this one
        // instance.
        EditorCallback editorCallback = new EditorCallback(this.exportType, this.dataSource, this.noteContent, this.settingsStore, 5);
        NoteController noteController = this.noteController;
        // Assigning both fields replaces any callbacks the controller held before. A rerun with a
        // new enabled value therefore takes effect on both at once.
        noteController.primaryCallback = new ConditionalCallback(enabled, editorCallback, 0);
        noteController.secondaryCallback = new ConditionalCallback(enabled, editorCallback, 1);
        return Unit.INSTANCE;
    }
}
