package app.ui;

import android.content.Context;
import core.Unit;
import functions.BiCallback;
import jobs.CoroutineScope;
import jobs.CoroutineUtils;
import launcher.ActivityLauncher;
import material.EditorState;
import runtime.StateHolder;
import app.mail.ToggleState;

/**
 * Two-flag callback. The first flag starts speech recognition at once. Otherwise the second flag
 * opens app settings from a coroutine.
 */
public final class NoteAttachmentLauncherAction implements BiCallback {
    public final CoroutineScope coroutineScope;
    public final ActivityLauncher recognitionLauncher;
    public final ToggleState toggleState;
    public final StateHolder stateHolder;
    public final Context context;
    public final EditorState editorState;
    public final ActivityLauncher settingsLauncher;

    public NoteAttachmentLauncherAction(CoroutineScope coroutineScope, ActivityLauncher recognitionLauncher, ToggleState toggleState, StateHolder stateHolder, Context context, EditorState editorState, ActivityLauncher settingsLauncher) {
        this.context = context;
        this.editorState = editorState;
        this.recognitionLauncher = recognitionLauncher;
        this.coroutineScope = coroutineScope;
        this.toggleState = toggleState;
        this.stateHolder = stateHolder;
        this.settingsLauncher = settingsLauncher;
    }

    @Override // BiCallback
    public final Object invoke(Object obj, Object obj2) {
        boolean launchNow = ((Boolean) obj).booleanValue();
        boolean openSettings = ((Boolean) obj2).booleanValue();
        Context context = this.context;
        // launchNow wins when both flags are true, so settings never open in that case. If both
        // are false nothing happens, and Unit is still returned.
        if (launchNow) {
            NoteToolbarKt.launchSpeechRecognition(this.recognitionLauncher, this.toggleState, this.stateHolder, context);
        } else if (openSettings) {
            // Opening settings runs in coroutineScope as an OpenAppSettingsJob, not inline on this
            // call.
            CoroutineUtils.launch(this.coroutineScope, null, null, new OpenAppSettingsJob(this.editorState, context, this.settingsLauncher, null), 3);
        }
        return Unit.INSTANCE;
    }
}
