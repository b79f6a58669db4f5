/*
 * Wraps one lazy-list item so it can be composed later: invoke forwards the stored scope, index
 * and item, plus the composer, to a five-argument content function.
 */
package app.notes.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import app.compiled.CompiledComposer;
import kotlin.jvm.functions.Function5;

public final class LazyItemComposable implements W9.e_2 {
    public final Function5 content;
    public final LazyItemScope lazyItem;
    public final int index;
    public final Object item;

    public LazyItemComposable(Function5 content, LazyItemScope lazyItem, int index, Object item) {
        this.content = content;
        this.lazyItem = lazyItem;
        this.index = index;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // mutableComposer.x() is consulted only when bits 0–1 of the changed argument equal 2; if
        // it returns true, N() runs and content is not called.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            CompiledComposer mutableComposer = new CompiledComposer(composer);
            if (mutableComposer.x()) {
                mutableComposer.N();
                return J9.z_2.a;
            }
        }

        // The index is boxed for the generic call, and 0 is passed as the last argument instead of
        // the incoming changed value.
        this.content.invoke(
                this.lazyItem,
                Integer.valueOf(this.index),
                this.item,
                composer,
                0);

        return J9.z_2.a;
    }
}
