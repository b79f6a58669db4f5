package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import com.kizitonwose.calendar.compose.CalendarState;
import com.kizitonwose.calendar.compose.VisibleItemState;
import com.kizitonwose.calendar.core.OutDateStyle;
import java.time.DayOfWeek;
import java.time.YearMonth;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Library members Kotlin code written in compiled form calls but Kotlin cannot reach (internal to
 * their modules): Compose UI's layout-node factory and setters, the row measure policy, and the
 * calendar state's constructor. Java reaches them.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UiNodes {
    public static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2<UiNodes, MeasurePolicy, Unit> SetMeasurePolicy = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<UiNodes, CompositionLocalMap, Unit> SetResolvedCompositionLocals = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<UiNodes, Integer, Unit> SetCompositeKeyHash = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<UiNodes, Modifier, Unit> SetModifier = (Function2) ComposeUiNode.Companion.getSetModifier();

    private UiNodes() {
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    /** The calendar's state restored from its saved months, first day, out-dates and scroll position. */
    public static CalendarState calendarState(YearMonth startMonth, YearMonth endMonth, DayOfWeek firstDayOfWeek, YearMonth firstVisibleMonth, OutDateStyle outDateStyle, int index, int offset) {
        return new CalendarState(startMonth, endMonth, firstDayOfWeek, firstVisibleMonth, outDateStyle, new VisibleItemState(index, offset));
    }
}
