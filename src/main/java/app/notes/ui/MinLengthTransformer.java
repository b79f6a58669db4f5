package app.notes.ui;

import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.jvm.functions.Function0;

/**
 * Text above maxLength is rejected: the edit is undone and onOverflow runs.
 */
public final class MinLengthTransformer implements InputTransformation {
    public final int maxLength;
    public final Function0 onOverflow;

    public MinLengthTransformer(int maxLength, Function0 onOverflow) {
        this.maxLength = maxLength;
        this.onOverflow = onOverflow;
    }

    @Override // Q.a
    public final void transformInput(TextFieldBuffer buffer) {
        // Once the text passes the length limit, restore the original text and selection and notify.
        CharSequence currentText = buffer.asCharSequence();
        // With maxLength 10, an eleventh character undoes the edit. With maxLength 0, every edit
        // that leaves text is undone.
        if (currentText.length() > this.maxLength) {
            buffer.revertAllChanges();
            this.onOverflow.invoke();
        }
    }
}
