package app.notes.ui;

/**
 * Adapts a four-argument item content to the two-argument form by capturing the lazy item scope,
 * the index and the item.
 */
public final class LazyItemComposable implements W9.e_2 {
    public final W9.h_2 content;
    public final androidx.compose.foundation.lazy.a lazyItem;
    public final int index;
    public final Object item;

    public LazyItemComposable(W9.h_2 content, androidx.compose.foundation.lazy.a lazyItem, int index, Object item) {
        this.content = content;
        this.lazyItem = lazyItem;
        this.index = index;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c0.l composer = (c0.l) composerArg;
        // The skip path is the same as elsewhere: low bits equal to 2 plus x() end the call early
        // through N().
        if ((((Number) changedArg).intValue() & 3) == 2) {
            c0.m_2 mutableComposer = (c0.m_2) composer;
            if (mutableComposer.x()) {
                mutableComposer.N();
                return J9.z_2.a;
            }
        }

        // The index is boxed for the generic call, and 0 is passed as its changed mask.
        this.content.c(
                this.lazyItem,
                Integer.valueOf(this.index),
                this.item,
                composer,
                0);

        return J9.z_2.a;
    }
}
