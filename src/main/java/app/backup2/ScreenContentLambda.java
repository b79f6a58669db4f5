/*
 * Callback that serves three composable calls, chosen by variant, each fed four untyped captured
 * values that are cast to the types the target expects. Variant 0 draws
 * DatePickerComponents.DatePickerWheels, 1 draws PremiumScreenKt.FeatureRow, and any other value
 * draws SettingsComposables.actionButton. The two captured ints swap roles: for variant 0, flags
 * becomes the changed mask and changedBits is a plain argument, while the other variants use
 * changedBits as the mask and pass flags as the trailing argument.
 */
package app.backup2;

import androidx.compose.ui.Modifier;
import app.billing2.PremiumScreenKt;
import app.premium.SettingsComposables;
import graphics.ImageVector;
import runtime.ChangedFlags;
import runtime.Composer;
import nodes.NodeHolder;
import base.Unit;
import functions.BiCallback;
import functions.Composable3;
import functions.Function0;
import java.util.List;

public final class ScreenContentLambda implements BiCallback {
    public final int variant;

    /**
     * Meaning and type depend on variant; a value of the wrong type makes the cast in invoke throw
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changedBits;
    public final int flags;

    public ScreenContentLambda(Object first, Object second, Object third, Object fourth, int changedBits, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Here flags, not changedBits, gets bit 0 set and becomes the mask; changedBits
                // goes in as the third argument.
                int updatedFlags = ChangedFlags.updateChangedFlags(flags | 1);
                NodeHolder nodeHolder = (NodeHolder) third;
                NodeHolder otherNodeHolder = (NodeHolder) fourth;
                DatePickerComponents.DatePickerWheels(
                        (List) first,
                        (List) second,
                        changedBits,
                        nodeHolder,
                        otherNodeHolder,
                        composer,
                        updatedFlags
                );
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int updatedFlags = ChangedFlags.updateChangedFlags(changedBits | 1);
                // Expects first to be a String, second and fourth to be ImageVectors, and third a
                // Modifier.
                PremiumScreenKt.FeatureRow(
                        (String) first,
                        (ImageVector) second,
                        (Modifier) third,
                        (ImageVector) fourth,
                        composer,
                        updatedFlags,
                        flags
                );
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int updatedFlags = ChangedFlags.updateChangedFlags(changedBits | 1);
                // Expects first to be an ImageVector, second a String, third a Function0 and
                // fourth a Composable3.
                SettingsComposables.actionButton(
                        (ImageVector) first,
                        (String) second,
                        (Function0) third,
                        (Composable3) fourth,
                        composer,
                        updatedFlags,
                        flags
                );
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always builds variant 0, taking the two lists, the int passed to DatePickerWheels, both
     * NodeHolders and the mask in that call's order.
     */
    public ScreenContentLambda(List first, List second, int changedBits, NodeHolder third, NodeHolder fourth, int flags) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }
}
