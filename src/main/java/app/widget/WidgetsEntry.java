/*
 * Voyager screen that lists the widgets. Content keeps a remembered tutorial ToggleState, starts a
 * WidgetDataSync effect once with the navigator and host activity, shows the tutorial for that
 * toggle, and renders WidgetsScreen with an add handler and a back handler. Each handler is
 * remembered and rebuilt only when the values it captures change, and the screen is tagged with
 * the header name Widgets.
 */
package app.widget;

import app.ads.base.RouteHelpers;
import app.ads.base.ContextUtils;

import app.mail.KeepScreen;
import app.mail.ToggleState;

import app.backup2.TaskRunner;

import app.editor.ComposeCallbackLambda;

import app.compiled.CompiledComposer;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.FragmentActivity;

import cafe.adriel.voyager.core.screen.Screen;
import cafe.adriel.voyager.core.screen.ScreenKeyKt;
import cafe.adriel.voyager.navigator.Navigator;
import cafe.adriel.voyager.navigator.NavigatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WidgetsEntry implements Screen, KeepScreen {
    /**
     * Set once when the entry is constructed, so getKey keeps returning the same value for this
     * instance.
     */
    public final String key = ScreenKeyKt.getUniqueScreenKey(this);

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public final boolean shouldPersist() {
        return true;
    }

    @Override
    public final void Content(Composer composer, int i) {
        CompiledComposer composer2 = new CompiledComposer(composer);
        composer2.U(-1605290025);
        // Throws if no navigator is provided; the host activity may be null and is passed on as
        // is.
        Navigator navigator = (Navigator) NavigatorKt.getCurrentOrThrow(NavigatorKt.getLocalNavigator(), composer2.composer, 0);
        Context context = (Context) composer2.k(AndroidCompositionLocals_androidKt.getLocalContext());
        FragmentActivity hostActivity = ContextUtils.findHostContext(context);
        // The tutorial toggle, remembered for this entry.
        Object toggle = composer2.H();
        // Created with false only on the first composition; later recompositions reuse the same
        // ToggleState, so its value survives recomposition.
        if (toggle == Composer.Companion.getEmpty()) {
            toggle = new ToggleState(false);
            composer2.f0(toggle);
        }
        ToggleState toggleState = (ToggleState) toggle;
        Unit unit = Unit.INSTANCE;
        composer2.U(1213110225);
        boolean startChanged = composer2.i(navigator) | composer2.i(hostActivity);
        Object rememberedValue = composer2.H();
        Object empty = Composer.Companion.getEmpty();
        if (startChanged || rememberedValue == empty) {
            rememberedValue = new WidgetDataSync(navigator, hostActivity);
            composer2.f0(rememberedValue);
        }
        Function2 startEffect = (Function2) rememberedValue;
        composer2.p(false);
        // Keyed on Unit, so WidgetDataSync runs once on entry and a rebuilt startEffect does not
        // restart it.
        EffectsKt.LaunchedEffect(unit, startEffect, composer2.composer, 6);
        // The tutorial reads the same toggle that the add handler receives below.
        WidgetDialogs.showWidgetTutorial(toggleState, composer2.composer, 0);
        composer2.U(1213123461);
        boolean addChanged = composer2.i(context) | composer2.i(navigator) | composer2.i(toggleState);
        Object rememberedValue2 = composer2.H();
        if (addChanged || rememberedValue2 == empty) {
            // The add handler is rebuilt when the context, the navigator or the toggle changes;
            // the 13 is passed to ComposeCallbackLambda as is.
            rememberedValue2 = new ComposeCallbackLambda(context, navigator, toggleState, 13);
            composer2.f0(rememberedValue2);
        }
        Function1 onAdd = (Function1) rememberedValue2;
        composer2.p(false);
        composer2.U(1213140190);
        boolean navigatorChanged = composer2.i(navigator);
        // Same screen-change test as in NotePickerEntry: i = 0 gives (0 & 14) ^ 6 = 6 and checks
        // this screen; i = 6 gives 0 and (6 & 6) = 6, so only the navigator decides.
        boolean backChanged = ((i & 0xe ^ 6) > 4 && composer2.g(this) || (i & 6) == 4) | navigatorChanged;
        Object rememberedValue3 = composer2.H();
        if (backChanged || rememberedValue3 == empty) {
            // TaskRunner with 19 captures the navigator and this screen, so a new screen instance
            // or a new navigator yields a new back handler.
            rememberedValue3 = new TaskRunner(19, navigator, this);
            composer2.f0(rememberedValue3);
        }
        Function0 onBack = (Function0) rememberedValue3;
        composer2.p(false);
        WidgetsScreen.render(onAdd, onBack, composer2.composer, 0);
        RouteHelpers.showHeaderPlain("Widgets", null, composer2.composer, 6, 2);
        composer2.p(false);
    }
}
