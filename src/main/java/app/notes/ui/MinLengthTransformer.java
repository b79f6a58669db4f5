package app.notes.ui;

import Q.a;
import Q.d_2;
import Q.f_2;

import R.z0_2;

import W9.Function0;

/**
 * Text at or above minLength is rejected: the edit is undone and onValid runs.
 */
public final class MinLengthTransformer implements a {
    public final int minLength;
    public final Function0 onValid;

    public MinLengthTransformer(int minLength, Function0 onValid) {
        this.minLength = minLength;
        this.onValid = onValid;
    }

    @Override // Q.a
    public final void a(d_2 buffer) {
        // Once the text reaches the length limit, restore the original text and selection and notify.
        z0_2 currentText = buffer.D_3;
        // With minLength 10, a tenth character undoes the edit. With minLength 0, every edit is
        // undone.
        if (currentText.length() >= this.minLength) {
            int length = currentText.length();
            f_2 original = buffer.q;
            buffer.c(0, length, original.C.toString());
            buffer.f(original.D);
            buffer.a().b();
            this.onValid.invoke();
        }
    }
}
