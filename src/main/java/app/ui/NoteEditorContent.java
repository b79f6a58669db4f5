/*
 * Composable content lambda that draws the editor text field for editorState at full width.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import com.mohamedrejeb.richeditor.model.RichTextState;
import androidx.compose.runtime.Composer;

public final class NoteEditorContent implements Function2 {
    public final RichTextState editorState;

    public NoteEditorContent(RichTextState editorState) {
        this.editorState = editorState;
    }

    @Override // BiCallback
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // This skips only when the low two bits equal 2 and the composer allows skipping. Flags of
        // 2 can skip, while flags of 0 or 3 always redraw.
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        RichTextState editorState = this.editorState;
        // A fraction of 1f spans the whole available width.
        Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
                NoteComposablesKt.EditorTextField(editorState, modifier, composer, 54);
        return Unit.INSTANCE;
    }
}
