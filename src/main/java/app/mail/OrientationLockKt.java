package app.mail;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.drawing.ui.LockContentBlock;
import app.notes.voyager.DefaultProviderFactory;
import app.util.RequestUtils;

import c0.D_2;
import c0.O0_2;
import c0.Q0_2;
import c0.U_2;
import c0.l;
import c0.m_2;

import k0.g_2;

/**
 * Supplies ActivityLocal and OrientationLocal to the content. Both holders are remembered, so each
 * is built once from the first Context and kept across recompositions.
 */
public abstract class OrientationLockKt {
    public static final U_2 ActivityLocal = D_2.c(new DefaultProviderFactory(22));
    public static final U_2 OrientationLocal = D_2.c(new DefaultProviderFactory(23));

    public static final void OrientationLock(final g_2 defaultAccessibilityModifierFactory, l composer, final int i) {
        m_2 composerImpl;
        Object obj;
        m_2 composerImpl2 = (m_2) composer;
        composerImpl2.W(-925233494);
        int changed = i;
        // When the low two bits of i are unset, the argument's change state is unknown and is
        // checked here: 4 means changed, 2 means unchanged.
        if ((i & 6) == 0) {
            changed = (composerImpl2.i(defaultAccessibilityModifierFactory) ? 4 : 2) | i;
        }
        // The body is skipped only when the argument is unchanged and the composer allows
        // skipping.
        if ((changed & 3) != 2 || !composerImpl2.x()) {
            Context context = (Context) composerImpl2.k(AndroidCompositionLocals_androidKt.b_4);
            composerImpl2.U(-505570057);
            Object rememberedValue = composerImpl2.H();
            Object empty = l.a.a;
            // Built only on the first pass; a later Context change does not replace the holder.
            if (rememberedValue == empty) {
                rememberedValue = new ComposeContextHolder(context);
                composerImpl2.f0(rememberedValue);
            }
            ComposeContextHolder composeContextHolder = (ComposeContextHolder) rememberedValue;
            // closes the previous group and opens the next one before reading its remembered value
            Object rememberedValue2 = RequestUtils.endGroupAndRemember(composerImpl2, false, -505567602);
            if (rememberedValue2 == empty) {
                ResourceContextHolder resourceContextHolder = new ResourceContextHolder(context);
                composerImpl2.f0(resourceContextHolder);
                composerImpl = composerImpl2;
                obj = resourceContextHolder;
            } else {
                composerImpl = composerImpl2;
                obj = rememberedValue2;
            }
            ResourceContextHolder resourceContextHolder2 = (ResourceContextHolder) obj;
            composerImpl.p(false);

            // Shifting the change bits by three moves them into the next slot: changed 4 becomes
            // 32, then OR 8 gives 40.
            D_2.b(
                    new O0_2[]{
                            ActivityLocal.c(composeContextHolder),
                            OrientationLocal.c(resourceContextHolder2)
                    },
                    defaultAccessibilityModifierFactory,
                    composerImpl2,
                    ((changed << 3) & 112) | 8
            );
        } else {
            composerImpl2.N();
        }
        Q0_2 recomposeScope = composerImpl2.r();
        if (recomposeScope != null) {
            // On recomposition this block reruns with the same argument and the original flags i.
            recomposeScope.d = new LockContentBlock(defaultAccessibilityModifierFactory, i, 1);
        }
    }
}
