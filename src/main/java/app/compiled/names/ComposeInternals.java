/*
 * Publishes Compose layout and runtime members as public static Java members so the Kotlin name
 * tables in this package can reach them. These include the ComposeUiNode factory and setters, the
 * column, row and box measure policies, modifier materialization, a CalendarState constructor and
 * changed-flag updating. Each method passes its arguments straight to one library function. The
 * fields are read from the ComposeUiNode companion once, when the class is initialized.
 * CompiledRow.a, for example, forwards to row.
 */
package app.compiled.names;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose members that code in compiled form calls but that are internal to Kotlin callers (layout
 * node factory and setters, measure policies, modifier materialization, changed-flag update);
 * Java reaches them. The compiled-name tables of this package use them.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeInternals {
    // The class only holds static members, so it is never instantiated.
    private ComposeInternals() {
    }

    // The raw cast erases the node type, so invoking this yields a new layout node typed as
    // Object.
    public static final Function0<Object> CONSTRUCTOR = (Function0) ComposeUiNode.Companion.getConstructor();
    // Each setter is an extension lambda on the node. Seen as a Function2, its first argument is
    // the node receiver and its second is the value to set. The raw cast lets callers pass both as
    // Object.
    public static final Function2<Object, Object, Unit> SET_MEASURE_POLICY = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> SET_LOCALS = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> SET_KEY_HASH = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<Object, Object, Unit> SET_MODIFIER = (Function2) ComposeUiNode.Companion.getSetModifier();

    /** The ColumnScope compiled code passes to ColumnScope composables (internal to Kotlin). */
    public static final ColumnScope COLUMN_SCOPE = ColumnScopeInstance.INSTANCE;

    // This takes the composer and changed flags, so it must be called during composition with the
    // current composer.
    public static MeasurePolicy column(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy row(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    // No composer is passed here, unlike column and row.
    public static MeasurePolicy box(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    // The library function takes the composer first, so the two arguments are swapped here.
    public static Modifier materialize(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Kizitonwose CalendarState's internal constructor. */
    public static com.kizitonwose.calendar.compose.CalendarState calendarState(java.time.YearMonth startMonth, java.time.YearMonth endMonth, java.time.DayOfWeek firstDayOfWeek, java.time.YearMonth firstVisibleMonth, com.kizitonwose.calendar.core.OutDateStyle outDateStyle, Object visibleItemState) {
        // visibleItemState arrives as Object and is cast here. A value of any other type throws
        // ClassCastException.
        return new com.kizitonwose.calendar.compose.CalendarState(startMonth, endMonth, firstDayOfWeek, firstVisibleMonth, outDateStyle, (com.kizitonwose.calendar.compose.VisibleItemState) visibleItemState);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
