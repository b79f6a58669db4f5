package app.ui;

import app.richtext.NoteContent;
import continuation.Continuation;
import controller.NoteController;
import core.Unit;
import coroutines.SuspendBlock;
import data.NoteDataSource;
import editor.EditorCallback;
import app.model.ExportType;
import functions.BiCallback;
import intrinsics.CoroutineSuspended;
import jobs.CoroutineScope;
import settings.SettingsStore;
import app.ads.base.ResultWrapper;

/**
 * Coroutine body that installs two ConditionalCallback instances on the controller. It never
 * suspends, so invoke runs it to completion on the calling thread.
 */
public final class NoteSyncCoroutine extends SuspendBlock implements BiCallback {
    public final NoteController noteController;
    public final ExportType exportType;
    public final NoteDataSource dataSource;
    public final NoteContent noteContent;
    public final SettingsStore settingsStore;
    public final boolean enabled;

    public NoteSyncCoroutine(NoteController noteController, ExportType exportType, NoteDataSource noteDataSource, NoteContent noteContent, SettingsStore settingsStore, boolean enabled, Continuation continuation) {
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
        ((NoteSyncCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // SuspendBlock
    public final Continuation create(Continuation continuation, Object obj) {
        // Each create copies every captured value into a fresh instance bound to the new
        // continuation. The scope argument is not kept.
        return new NoteSyncCoroutine(this.noteController, this.exportType, this.dataSource, this.noteContent, this.settingsStore, this.enabled, continuation);
    }

    @Override // SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspended coroutineSuspended = CoroutineSuspended.COROUTINE_SUSPENDED;
        ResultWrapper.throwOnFailure(obj);
        boolean enabled = this.enabled;
        // Both installed callbacks share this one EditorCallback and the same enabled flag. Only
        // the final argument, 0 or 1, differs between them.
        EditorCallback editorCallback = new EditorCallback(this.exportType, this.dataSource, this.noteContent, this.settingsStore, 5);
        NoteController noteController = this.noteController;
        // These assignments replace any callbacks installed earlier, so running the block again
        // overwrites them.
        noteController.primaryCallback = new ConditionalCallback(enabled, editorCallback, 0);
        noteController.secondaryCallback = new ConditionalCallback(enabled, editorCallback, 1);
        return Unit.INSTANCE;
    }
}
