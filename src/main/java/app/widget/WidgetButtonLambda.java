package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WidgetButtonLambda implements Function2 {
    public final MutableState selectedState;
    public final Function1 onPick;

    public WidgetButtonLambda(Function1 function1, MutableState mutableState) {
        this.onPick = function1;
        this.selectedState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With (flags & 3) == 2 and getSkipping() true, drawing is skipped. For example, flags 2
        // may skip, while flags 3 always draws.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = StringResources_androidKt.stringResource(2131820608, composer, 0);
            // The button (navigation-bar padding, full width, padding 8) remembers its click
            // action per onPick and selectedState, so it never holds a stale callback or state;
            // the action hands the selected value to onPick.
            WidgetsScreenKt.AddWidgetButton(title, this.selectedState, this.onPick, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
