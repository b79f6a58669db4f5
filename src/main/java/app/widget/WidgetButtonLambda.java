/*
 * Composable content for the add-widget button: it shows AddWidgetButton with a localized title, a
 * fixed modifier and a click action that hands onPick and the selection state to SelectionAction.
 * The click action is remembered and rebuilt only when onPick or the state changes.
 */
package app.widget;

import app.compiled.CompiledComposer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function0;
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
        CompiledComposer composerImpl;
        // Flags of 6 give 6 & 3 = 2, and if the composer's x() check also holds, only N() is
        // called and nothing is drawn; any other low bits, such as 7 & 3 = 3, go straight to
        // drawing.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = new CompiledComposer(composer)).x()) {
            composerImpl.N();
        } else {
            String title = StringResources_androidKt.stringResource(2131820608, composer, 0);
            Modifier modifier = WidgetsScreenKt.addWidgetButtonModifier();
            CompiledComposer composer2 = new CompiledComposer(composer);
            composer2.U(610417979);
            Function1 pick = this.onPick;
            boolean pickChanged = composer2.g(pick);
            MutableState state = this.selectedState;
            boolean changed = pickChanged | composer2.g(state);
            Object remembered = composer2.H();
            // A new SelectionAction with 3 is stored when onPick or selectedState differs from the
            // last run, or on the first run, when the slot still holds Composer's empty marker.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new SelectionAction(pick, state, 3);
                composer2.f0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer2.p(false);
            WidgetsScreenKt.AddWidgetButton(title, modifier, onClick, composer2.composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
