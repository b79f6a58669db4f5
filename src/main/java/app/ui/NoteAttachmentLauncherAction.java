/*
 * Reacts to a two-Boolean callback by either starting speech recognition or launching a job that
 * opens app settings. The first argument wins: when it is true, the recognition helper runs with
 * the recognition launcher, toggle state, state holder and context, and the second argument is
 * ignored. OpenAppSettingsJob starts in the stored coroutine scope only when the first argument is
 * false and the second is true. When both are false, nothing happens.
 */
package app.ui;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import app.mail.ToggleState;

public final class NoteAttachmentLauncherAction implements Function2 {
    public final CoroutineScope coroutineScope;
    public final ActivityResultLauncher recognitionLauncher;
    public final ToggleState toggleState;
    public final MutableState stateHolder;
    public final Context context;
    public final SnackbarHostState editorState;
    public final ActivityResultLauncher settingsLauncher;

    public NoteAttachmentLauncherAction(CoroutineScope coroutineScope, ActivityResultLauncher recognitionLauncher, ToggleState toggleState, MutableState stateHolder, Context context, SnackbarHostState editorState, ActivityResultLauncher settingsLauncher) {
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
        // Both arguments must be Boolean, or these casts fail.
        boolean launchNow = ((Boolean) obj).booleanValue();
        boolean openSettings = ((Boolean) obj2).booleanValue();
        Context context = this.context;
        if (launchNow) {
            NoteToolbarKt.launchSpeechRecognition(this.recognitionLauncher, this.toggleState, this.stateHolder, context);
        } else if (openSettings) {
            OpenAppSettingsJob job = new OpenAppSettingsJob(this.editorState, context, this.settingsLauncher);
            // EmptyCoroutineContext adds nothing to the scope's own context, and DEFAULT start
            // schedules the job immediately. launch returns a Job without waiting for it, and that
            // Job is not kept.
            BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> job.run((Continuation) continuation));
        }
        return Unit.INSTANCE;
    }
}
