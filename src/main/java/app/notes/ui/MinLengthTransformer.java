package app.notes.ui;

import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.jvm.functions.Function0;

/**
 * Text above minLength is rejected: the edit is undone and onValid runs.
 */
public final class MinLengthTransformer implements InputTransformation {
    public final int minLength;
    public final Function0 onValid;

    public MinLengthTransformer(int minLength, Function0 onValid) {
        this.minLength = minLength;
        this.onValid = onValid;
    }

    @Override // Q.a
    public final void transformInput(TextFieldBuffer buffer) {
        // Once the text passes the length limit, restore the original text and selection and notify.
        CharSequence currentText = buffer.asCharSequence();
        // With minLength 10, an eleventh character undoes the edit. With minLength 0, every edit
        // that leaves text is undone.
        if (currentText.length() > this.minLength) {
            buffer.revertAllChanges();
            this.onValid.invoke();
        }
    }
}
