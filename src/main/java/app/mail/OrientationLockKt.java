/*
 * A composable that gives its content lambda two composition locals. ActivityLocal receives a
 * ComposeContextHolder and OrientationLocal a ResourceContextHolder, both built from LocalContext
 * and remembered. They are therefore created only on first composition at this position and reused
 * afterwards. The body is skipped when the changed bits mark the lambda unchanged and
 * composerImpl2.x() allows it. Either way, a recompose scope is registered that reruns this
 * function with the same lambda.
 */
package app.mail;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.notes.voyager.DefaultProviderFactory;
import app.util.RequestUtils;

import app.compiled.CompiledComposer;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public abstract class OrientationLockKt {
    /**
     * Reads of either local with no enclosing provider get whatever the matching
     * DefaultProviderFactory supplies.
     */
    public static final ProvidableCompositionLocal<Object> ActivityLocal = CompositionLocalKt.staticCompositionLocalOf(new DefaultProviderFactory(22));
    public static final ProvidableCompositionLocal<Object> OrientationLocal = CompositionLocalKt.staticCompositionLocalOf(new DefaultProviderFactory(23));

    public static final void OrientationLock(final Function2 defaultAccessibilityModifierFactory, Composer composer, final int i) {
        CompiledComposer composerImpl;
        Object obj;
        CompiledComposer composerImpl2 = new CompiledComposer(composer);
        composerImpl2.W(-925233494);
        int changed = i;
        // When the caller's bits 1 and 2 carry no information, they are filled in: 4 if
        // composerImpl2.i reports the lambda changed, else 2. Example: i = 0 with an unchanged
        // lambda gives changed = 2.
        if ((i & 6) == 0) {
            changed = (composerImpl2.i(defaultAccessibilityModifierFactory) ? 4 : 2) | i;
        }
        // With changed = 2, the low two bits equal 2, so the body is skipped only if
        // composerImpl2.x() also returns true; changed = 4 always runs the body.
        if ((changed & 3) != 2 || !composerImpl2.x()) {
            Context context = (Context) composerImpl2.k(AndroidCompositionLocals_androidKt.getLocalContext());
            composerImpl2.U(-505570057);
            Object rememberedValue = composerImpl2.H();
            Object empty = Composer.Companion.getEmpty();
            // Composer.Companion.getEmpty() marks a slot never written, so the holder is built and
            // stored only once.
            if (rememberedValue == empty) {
                rememberedValue = new ComposeContextHolder(context);
                composerImpl2.f0(rememberedValue);
            }
            ComposeContextHolder composeContextHolder = (ComposeContextHolder) rememberedValue;
            // closes the previous group and opens the next one before reading its remembered value
            Object rememberedValue2 = RequestUtils.invokeAndGet(composerImpl2.composer, false, -505567602);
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

            // The lambda's change bits move up three places to the second-parameter slot, e.g.
            // changed 4 gives (4 << 3) & 112 = 32, before 8 is OR'd in.
            CompositionLocalKt.CompositionLocalProvider(
                    new ProvidedValue<?>[]{
                            ActivityLocal.provides(composeContextHolder),
                            OrientationLocal.provides(resourceContextHolder2)
                    },
                    defaultAccessibilityModifierFactory,
                    composerImpl2.composer,
                    ((changed << 3) & 112) | 8
            );
        } else {
            composerImpl2.N();
        }
        // The rerun passes i with bit 0 set through updateChangedFlags, not the locally derived
        // changed value.
        ScopeUpdateScope recomposeScope = composerImpl2.r();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, ch) -> {
                OrientationLock(defaultAccessibilityModifierFactory, c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
