package app.compiled;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * What compiled-form code reads when it emits a layout node itself (`N0.i_2.a.*` = ComposeUiNode's
 * constructor and setters, the Box and Column measure policies, `c0.i_2.a()` = invalidApplier).
 * They are internal to Compose, so Kotlin cannot name them; Java can.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UiNodes {

    private UiNodes() {
    }

    public static MeasurePolicy box(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy column(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** `androidx.compose.ui.f_2.c(modifier, composer)`: the modifier with its composed parts resolved. */
    public static Modifier materialize(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    public static Function0<Object> constructor() {
        return (Function0) ComposeUiNode.Companion.getConstructor();
    }

    public static Function2<Object, Object, Unit> setMeasurePolicy() {
        return (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Function2<Object, Object, Unit> setResolvedCompositionLocals() {
        return (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    public static Function2<Object, Object, Unit> setCompositeKeyHash() {
        return (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    public static Function2<Object, Object, Unit> setModifier() {
        return (Function2) ComposeUiNode.Companion.getSetModifier();
    }
}
