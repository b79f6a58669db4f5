package app.widget;

import app.ads.base.RouteHelpers;
import app.ads.base.ContextUtils;
import app.ads.base.ToggleStates;
import app.ads.base.RouteKeyHelper;

import app.mail.KeepScreen;
import app.mail.ToggleState;

import app.backup2.TaskRunner;

import app.editor.ComposeCallbackLambda;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import c0.W_2;

public final class WidgetsEntry implements r3.a, KeepScreen {
    /**
     * The key is fixed at construction, so getKey stays stable across recompositions.
     */
    public final String key = RouteKeyHelper.uniqueKey(this);

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public final boolean shouldPersist() {
        return true;
    }

    @Override
    public final void Content(int i, c0.l composer) {
        c0.m_2 composer2 = (c0.m_2) composer;
        composer2.U(-1605290025);
        t3.c_2 navigator = (t3.c_2) t3.j_2.c(t3.j_2.a, composer2);
        Context context = (Context) composer2.k(AndroidCompositionLocals_androidKt.b_4);
        i2.s_2 hostActivity = ContextUtils.findHostContext(context);
        ToggleState toggleState = ToggleStates.remember(composer2);
        J9.z_2 unit = J9.z_2.a;
        composer2.U(1213110225);
        // The start effect is rebuilt only when the navigator or host activity changes.
        boolean startChanged = composer2.i(navigator) | composer2.i(hostActivity);
        Object rememberedValue = composer2.H();
        Object empty = c0.l.a.a;
        if (startChanged || rememberedValue == empty) {
            rememberedValue = new DriveProvider(navigator, hostActivity, null);
            composer2.f0(rememberedValue);
        }
        W9.e_2 startEffect = (W9.e_2) rememberedValue;
        composer2.p(false);
        // The start effect is passed with unit as its key.
        W_2.e(startEffect, composer2, unit);
        // The tutorial is shown with the same toggleState that onAdd receives, so adding can drive
        // the tutorial's state.
        WidgetDialogs.showWidgetTutorial(toggleState, composer2, 0);
        composer2.U(1213123461);
        boolean addChanged = composer2.i(context) | composer2.i(navigator) | composer2.i(toggleState);
        Object rememberedValue2 = composer2.H();
        if (addChanged || rememberedValue2 == empty) {
            rememberedValue2 = new ComposeCallbackLambda(context, navigator, toggleState, 13);
            composer2.f0(rememberedValue2);
        }
        W9.c_2 onAdd = (W9.c_2) rememberedValue2;
        composer2.p(false);
        composer2.U(1213140190);
        boolean navigatorChanged = composer2.i(navigator);
        // Same test as in NotePickerEntry: (i & 14) ^ 6 above 4 asks the composer about this. (i &
        // 6) == 4 counts as changed without asking.
        boolean backChanged = ((i & 0xe ^ 6) > 4 && composer2.g(this) || (i & 6) == 4) | navigatorChanged;
        Object rememberedValue3 = composer2.H();
        if (backChanged || rememberedValue3 == empty) {
            // TaskRunner gets 19 as its first argument, and onBack depends on both the navigator
            // and this entry.
            rememberedValue3 = new TaskRunner(19, navigator, this);
            composer2.f0(rememberedValue3);
        }
        W9.a onBack = (W9.a) rememberedValue3;
        composer2.p(false);
        WidgetsScreen.render(onAdd, onBack, composer2, 0);
        RouteHelpers.showHeaderPlain("Widgets", null, composer2, 6);
        // This closes the group opened by the first U call. Keep U and p calls paired.
        composer2.p(false);
    }
}
