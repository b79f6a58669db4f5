package app.widget;

import app.ads.base.RouteHelpers;
import app.ads.base.ContextUtils;
import app.ads.base.MediaRepository;
import app.ads.base.NotesScreen;
import app.ads.base.ViewModelResolver;
import app.ads.base.RouteKeyHelper;
import app.ads.base.StateCollectors;

import app.widget2.WidgetType;

import app.mail.KeepScreen;

import app.editor.ComposeCallbackLambda;

import app.notes.ArchiveNavigationAction;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.i0_2;

import c0.R1_2;
import c0.W_2;

import ga.B_2;

import java.util.List;

/**
 * widgetId may be null. stableKey is computed once in the constructor, so getKey returns the same
 * value for this instance's lifetime.
 */
public final class NotePickerEntry implements r3.a, KeepScreen {
    public final Integer widgetId;
    public final WidgetType noteType;
    public final String stableKey;

    public NotePickerEntry(Integer num, WidgetType noteType) {
        this.widgetId = num;
        this.noteType = noteType;
        this.stableKey = RouteKeyHelper.uniqueKey(this);
    }

    @Override
    public final boolean shouldPersist() {
        return true;
    }

    @Override
    public String getKey() {
        return this.stableKey;
    }

    @Override
    public final void Content(int i, c0.l composer) {
        c0.m_2 composer2 = (c0.m_2) composer;
        // Each U or V call is paired with a later p(false). Keep them balanced when adding or
        // moving steps.
        composer2.U(-788385065);
        t3.c_2 navigator = (t3.c_2) t3.j_2.c(t3.j_2.a, composer2);
        Context context = (Context) composer2.k(AndroidCompositionLocals_androidKt.b_4);
        i2.s_2 hostActivity = ContextUtils.findHostContext(context);
        composer2.V(1890788296);
        i0_2 local = D2.b_2.a(composer2);
        // Fails fast, because there is no owner to resolve the view model from.
        if (local == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        s9.f_2 factory = ViewModelResolver.resolveFactory(local, composer2);
        composer2.V(1729797275);
        // Extras come from the owner only when it is an androidx.lifecycle.j_2. Otherwise C2.a.C
        // is used.
        C2.b_2 extras = local instanceof androidx.lifecycle.j_2 ? ((androidx.lifecycle.j_2) local).f() : C2.a.C;
        d0_2 resolved = MediaRepository.getViewModel(WidgetViewModel.class, local, factory, extras, composer2);
        composer2.p(false);
        composer2.p(false);
        WidgetViewModel widgetViewModel = (WidgetViewModel) resolved;
        Object rememberedValue = composer2.H();
        Object empty = c0.l.a.a;
        // Each cached value here is built only when the slot holds the empty marker or a listed
        // input changed. The coroutine scope is therefore created once.
        if (rememberedValue == empty) {
            rememberedValue = W_2.h(composer2);
            composer2.f0(rememberedValue);
        }
        B_2 coroutineScope = (B_2) rememberedValue;
        R1_2 notes = StateCollectors.collectAsState(widgetViewModel.stateFlow, composer2);
        composer2.U(1794418293);
        boolean navigatorChanged = composer2.i(navigator);
        // & binds tighter than ^, so this is (i & 14) ^ 6. For example, i = 0 gives 6, which is
        // above 4, so g(this) is asked. i = 4 gives 2, and (i & 6) == 4 then marks it changed
        // directly.
        int changedBits = i & 0xe ^ 6;
        // Short-circuiting means g(this) is only called when changedBits is above 4.
        boolean backChanged = navigatorChanged | (changedBits > 4 && composer2.g(this) || (i & 6) == 4) | composer2.i(hostActivity);
        Object rememberedValue2 = composer2.H();
        if (backChanged || rememberedValue2 == empty) {
            rememberedValue2 = new BackHandlerAction(navigator, this, hostActivity, 0);
            composer2.f0(rememberedValue2);
        }
        W9.a onBack = (W9.a) rememberedValue2;
        composer2.p(false);
        composer2.U(1794427390);
        // The refresh scheduler depends on onBack, so a rebuilt back action also rebuilds it.
        boolean refreshChanged = (changedBits > 4 && composer2.g(this) || (i & 6) == 4) | composer2.i(context) | composer2.g(onBack);
        Object rememberedValue3 = composer2.H();
        if (refreshChanged || rememberedValue3 == empty) {
            rememberedValue3 = new WidgetRefreshScheduler(this, context, onBack, null);
            composer2.f0(rememberedValue3);
        }
        W9.e_2 refreshWidget = (W9.e_2) rememberedValue3;
        composer2.p(false);
        J9.z_2 unit = J9.z_2.a;
        composer2.U(1794445094);
        boolean backEffectChanged = composer2.g(onBack);
        Object rememberedValue4 = composer2.H();
        if (backEffectChanged || rememberedValue4 == empty) {
            rememberedValue4 = new BackPressEffect(onBack, null);
            composer2.f0(rememberedValue4);
        }
        W9.e_2 backEffect = (W9.e_2) rememberedValue4;
        composer2.p(false);
        // backEffect is passed with unit as its key.
        W_2.e(backEffect, composer2, unit);
        List list = (List) notes.getValue();
        composer2.U(1794461089);
        boolean pickChanged = composer2.i(context) | composer2.i(coroutineScope) | composer2.i(refreshWidget);
        Object rememberedValue5 = composer2.H();
        if (pickChanged || rememberedValue5 == empty) {
            // onPick receives refreshWidget, so picking a note goes through the scheduler built
            // above.
            rememberedValue5 = new ComposeCallbackLambda(context, coroutineScope, refreshWidget, 12);
            composer2.f0(rememberedValue5);
        }
        W9.c_2 onPick = (W9.c_2) rememberedValue5;
        composer2.p(false);
        composer2.U(1794458730);
        boolean navigateChanged = composer2.i(navigator);
        Object rememberedValue6 = composer2.H();
        if (navigateChanged || rememberedValue6 == empty) {
            rememberedValue6 = new ArchiveNavigationAction(navigator, 12);
            composer2.f0(rememberedValue6);
        }
        W9.a onNavigate = (W9.a) rememberedValue6;
        composer2.p(false);
        composer2.U(1794452190);
        boolean closeChanged = composer2.i(navigator) | (changedBits > 4 && composer2.g(this) || (i & 6) == 4) | composer2.i(hostActivity);
        Object rememberedValue7 = composer2.H();
        if (closeChanged || rememberedValue7 == empty) {
            // The close action uses switchId 1. Unlike onBack, it never moves the task to the
            // background.
            rememberedValue7 = new BackHandlerAction(navigator, this, hostActivity, 1);
            composer2.f0(rememberedValue7);
        }
        W9.a onClose = (W9.a) rememberedValue7;
        composer2.p(false);
        // A null list would break the cast above, because notes.getValue() is cast to List without
        // a check.
        NotesScreen.render(list, onPick, onNavigate, onClose, composer2, 0);
        RouteHelpers.showHeaderPlain("WidgetNotePicker", null, composer2, 6);
        composer2.p(false);
    }
}
