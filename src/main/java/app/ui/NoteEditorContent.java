package app.ui;

import composable.ColorSpec;
import core.Unit;
import functions.BiCallback;
import layout.ModifierHelper;
import material.EditorState;
import material.EditorTextField;
import runtime.Composer;
import runtime.ComposerImpl;

/**
 * Content lambda that renders an EditorTextField for editorState.
 */
public final class NoteEditorContent implements BiCallback {
    public final EditorState editorState;

    public NoteEditorContent(EditorState editorState) {
        this.editorState = editorState;
    }

    @Override // BiCallback
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits equal 2 and the composer is skipping, the group is skipped and
        // nothing renders. Any other value renders the field.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        EditorState editorState = this.editorState;
        androidx.compose.ui.g_2 modifier = ModifierHelper.applyDefaults(androidx.compose.ui.g_2.a.q);
        ColorSpec colorSpec = DefaultColors.DEFAULT;
        EditorTextField.render(editorState, modifier, colorSpec, composer, 390);
        return Unit.INSTANCE;
    }
}
