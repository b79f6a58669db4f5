package m2;

import androidx.compose.runtime.Composer;

import app.ui.accent.ColorSchemeKt;

import kotlin.jvm.functions.Function2;

/**
 * Code the compiler outlined from several app classes into one holder (R8 outlines), written out.
 */
public final class G_2 {
    private G_2() {
    }

    /** One step of a data class's hash: (hash + the colour's hash) times multiplier. */
    public static int e(int hash, int multiplier, long color) {
        return (hash + Long.hashCode(color)) * multiplier;
    }

    /** Appends the colour's text and then separator. */
    public static void t(long color, StringBuilder builder, String separator) {
        builder.append(ColorSchemeKt.describeColor(color)).append(separator);
    }

    /** Stores the group's key hash in the emitted node (the caller checked that it changed). */
    public static void s(int hash, Composer composer, int sameHash, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(sameHash), setter);
    }
}
