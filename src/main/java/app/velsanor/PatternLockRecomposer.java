/*
 * Holds the arguments of a PatternLayoutKt.drawPatternWithDefaults call, which takes no i6.c_2
 * state, and repeats that call with the composer handed to invoke.
 */
package app.velsanor;

import J9.z_2;

import c0.S0_2;

import java.util.List;

public final class PatternLockRecomposer implements W9.e_2 {
    public final androidx.compose.ui.g_2 modifier;
    public final int gridSize;
    public final float dotRadius;
    public final float hitRadius;
    public final float pathWidth;
    public final float strokeWidth;
    public final PatternLockColors colors;
    public final List cells;
    public final W9.c_2 onComplete;
    public final long backgroundColor;
    public final W9.a content;
    public final int changedFlags;
    /**
     * Both flag words are captured once, so every invocation passes the same values.
     */
    public final int defaultFlags;

    public PatternLockRecomposer(androidx.compose.ui.g_2 modifier, int gridSize, float dotRadius, float hitRadius, float pathWidth, float strokeWidth,
                        PatternLockColors colors, List cells, W9.c_2 onComplete, long backgroundColor,
                        W9.a content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.gridSize = gridSize;
        this.dotRadius = dotRadius;
        this.hitRadius = hitRadius;
        this.pathWidth = pathWidth;
        this.strokeWidth = strokeWidth;
        this.colors = colors;
        this.cells = cells;
        this.onComplete = onComplete;
        this.backgroundColor = backgroundColor;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c0.l composer = (c0.l) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on in the stored changed flags before S0_2.a converts them. The integer
        // passed to invoke is only cast, so null or another type throws.
        int changed = this.changedFlags | 1;
        int defaults = this.defaultFlags;
        // Arguments keep the constructor's order, with the composer and both converted flag words
        // appended last.
        PatternLayoutKt.drawPatternWithDefaults(this.modifier, this.gridSize, this.dotRadius, this.hitRadius, this.pathWidth, this.strokeWidth, this.colors, this.cells, this.onComplete, this.backgroundColor, this.content, composer, S0_2.a(changed), S0_2.a(defaults));
        return z_2.a;
    }
}
