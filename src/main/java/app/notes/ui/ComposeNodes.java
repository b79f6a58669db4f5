/*
 * Each method makes one Compose library call and returns its result unchanged. The ComposeUiNode
 * constructor and setters are cast to raw function types, so callers can pass untyped nodes and
 * values. The class holds no state, and its private constructor prevents instances.
 */
package app.notes.ui;

import androidx.compose.foundation.layout.BoxKt;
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
 * The library members the compiled-form list cells read when they emit their Box node themselves
 * (Box's inline body). They are internal to Compose, so Kotlin cannot name them; Java can.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ComposeNodes {
    private ComposeNodes() {
    }

    // Callers pass the Box's content alignment and whether the Box's minimum constraints are
    // passed on to its child.
    static MeasurePolicy box(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    // The raw casts remove the node and value types. A node from this constructor must reach the
    // setters below with a value of the type each setter expects; any other type fails with a
    // ClassCastException when the setter runs.
    static Function0<Object> constructor() {
        return (Function0) ComposeUiNode.Companion.getConstructor();
    }

    static Function2<Object, Object, Unit> setMeasurePolicy() {
        return (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    static Function2<Object, Object, Unit> setResolvedCompositionLocals() {
        return (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    static Function2<Object, Object, Unit> setCompositeKeyHash() {
        return (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    static Function2<Object, Object, Unit> setModifier() {
        return (Function2) ComposeUiNode.Companion.getSetModifier();
    }
}
