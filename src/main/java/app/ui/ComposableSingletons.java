/*
 * Holds composable lambda wrappers built once in the static initializer, so every use shares the
 * same instances instead of allocating new ones.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl ComposableBadgeLambda;

    public static final ComposableLambdaImpl ComposableTextLambda;

    public static final ComposableLambdaImpl ComposableIconLambda;

    static {
        // Each wrapper pairs a fixed integer key with its content block, and the false argument
        // marks it as untracked.
        ComposableIconLambda = new ComposableLambdaImpl(-1244464549, false, PreviewContent.CARD_CONTENT);
        new ComposableLambdaImpl(352271113, false, PreviewContent.BOX_CONTENT);
        ComposableTextLambda = new ComposableLambdaImpl(-262040918, false, PaddedBoxContent.INSTANCE);
        ComposableBadgeLambda = new ComposableLambdaImpl(1423859017, false, SliderSection.INSTANCE);
    }


}
