package app.widget;

import app.ads.base.RouteHelpers;
import app.ads.base.ContextUtils;
import app.ads.base.NotesScreen;
import app.ads.base.ViewModelFactories;

import app.widget2.WidgetType;

import app.mail.KeepScreen;

import app.editor.ComposeCallbackLambda;

import app.notes.ArchiveNavigationAction;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import cafe.adriel.voyager.core.screen.Screen;
import cafe.adriel.voyager.core.screen.ScreenKeyKt;
import cafe.adriel.voyager.navigator.Navigator;
import cafe.adriel.voyager.navigator.NavigatorKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/**
 * widgetId may be null. stableKey is computed once in the constructor, so getKey returns the same
 * value for this instance's lifetime.
 */
public final class NotePickerEntry implements Screen, KeepScreen {
    public final Integer widgetId;
    public final WidgetType noteType;
    public final String stableKey;

    public NotePickerEntry(Integer num, WidgetType noteType) {
        this.widgetId = num;
        this.noteType = noteType;
        this.stableKey = ScreenKeyKt.getUniqueScreenKey(this);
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
    public final void Content(Composer composer, int i) {
        Composer composer2 = composer;
        // Each start call is paired with a later end call. Keep them balanced when adding or
        // moving steps.
        composer2.startReplaceGroup(-788385065);
        Navigator navigator = (Navigator) NavigatorKt.getCurrentOrThrow(NavigatorKt.getLocalNavigator(), composer2, 0);
        Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        FragmentActivity hostActivity = ContextUtils.findHostContext(context);
        composer2.startReplaceableGroup(1890788296);
        ViewModelStoreOwner local = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, 6);
        // Fails fast, because there is no owner to resolve the view model from.
        if (local == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        ViewModelProvider.Factory factory = ViewModelFactories.createFactory(local, composer2, 0);
        composer2.startReplaceableGroup(1729797275);
        // Extras come from the owner only when it is a HasDefaultViewModelProviderFactory.
        // Otherwise CreationExtras.Empty is used.
        CreationExtras extras = local instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) local).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel resolved = ViewModelKt.viewModel(WidgetViewModel.class, local, null, factory, extras, composer2, 0, 0);
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        WidgetViewModel widgetViewModel = (WidgetViewModel) resolved;
        Object rememberedValue = composer2.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Each cached value here is built only when the slot holds the empty marker or a listed
        // input changed. The coroutine scope is therefore created once.
        if (rememberedValue == empty) {
            rememberedValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer2);
            composer2.updateRememberedValue(rememberedValue);
        }
        CoroutineScope coroutineScope = (CoroutineScope) rememberedValue;
        State notes = SnapshotStateKt.collectAsState(widgetViewModel.stateFlow, null, composer2, 0, 1);
        composer2.startReplaceGroup(1794418293);
        boolean navigatorChanged = composer2.changedInstance(navigator);
        // & binds tighter than ^, so this is (i & 14) ^ 6. For example, i = 0 gives 6, which is
        // above 4, so g(this) is asked. i = 4 gives 2, and (i & 6) == 4 then marks it changed
        // directly.
        int changedBits = i & 0xe ^ 6;
        // Short-circuiting means g(this) is only called when changedBits is above 4.
        boolean backChanged = navigatorChanged | (changedBits > 4 && composer2.changed(this) || (i & 6) == 4) | composer2.changedInstance(hostActivity);
        Object rememberedValue2 = composer2.rememberedValue();
        if (backChanged || rememberedValue2 == empty) {
            rememberedValue2 = new BackHandlerAction(navigator, this, hostActivity, 0);
            composer2.updateRememberedValue(rememberedValue2);
        }
        Function0 onBack = (Function0) rememberedValue2;
        composer2.endReplaceGroup();
        composer2.startReplaceGroup(1794427390);
        // The refresh scheduler depends on onBack, so a rebuilt back action also rebuilds it.
        boolean refreshChanged = (changedBits > 4 && composer2.changed(this) || (i & 6) == 4) | composer2.changedInstance(context) | composer2.changed(onBack);
        Object rememberedValue3 = composer2.rememberedValue();
        if (refreshChanged || rememberedValue3 == empty) {
            rememberedValue3 = new WidgetRefreshScheduler(this, context, onBack);
            composer2.updateRememberedValue(rememberedValue3);
        }
        Function2 refreshWidget = (Function2) rememberedValue3;
        composer2.endReplaceGroup();
        Unit unit = Unit.INSTANCE;
        composer2.startReplaceGroup(1794445094);
        boolean backEffectChanged = composer2.changed(onBack);
        Object rememberedValue4 = composer2.rememberedValue();
        if (backEffectChanged || rememberedValue4 == empty) {
            rememberedValue4 = new WidgetConfigCollector(onBack);
            composer2.updateRememberedValue(rememberedValue4);
        }
        Function2 backEffect = (Function2) rememberedValue4;
        composer2.endReplaceGroup();
        // backEffect is passed with unit as its key.
        EffectsKt.LaunchedEffect(unit, backEffect, composer2, 6);
        List list = (List) notes.getValue();
        composer2.startReplaceGroup(1794461089);
        boolean pickChanged = composer2.changedInstance(context) | composer2.changedInstance(coroutineScope) | composer2.changedInstance(refreshWidget);
        Object rememberedValue5 = composer2.rememberedValue();
        if (pickChanged || rememberedValue5 == empty) {
            // onPick receives refreshWidget, so picking a note goes through the scheduler built
            // above.
            rememberedValue5 = new ComposeCallbackLambda(context, coroutineScope, refreshWidget, 12);
            composer2.updateRememberedValue(rememberedValue5);
        }
        Function1 onPick = (Function1) rememberedValue5;
        composer2.endReplaceGroup();
        composer2.startReplaceGroup(1794458730);
        boolean navigateChanged = composer2.changedInstance(navigator);
        Object rememberedValue6 = composer2.rememberedValue();
        if (navigateChanged || rememberedValue6 == empty) {
            rememberedValue6 = new ArchiveNavigationAction(navigator, 12);
            composer2.updateRememberedValue(rememberedValue6);
        }
        Function0 onNavigate = (Function0) rememberedValue6;
        composer2.endReplaceGroup();
        composer2.startReplaceGroup(1794452190);
        boolean closeChanged = composer2.changedInstance(navigator) | (changedBits > 4 && composer2.changed(this) || (i & 6) == 4) | composer2.changedInstance(hostActivity);
        Object rememberedValue7 = composer2.rememberedValue();
        if (closeChanged || rememberedValue7 == empty) {
            // The close action uses switchId 1. Unlike onBack, it never moves the task to the
            // background.
            rememberedValue7 = new BackHandlerAction(navigator, this, hostActivity, 1);
            composer2.updateRememberedValue(rememberedValue7);
        }
        Function0 onClose = (Function0) rememberedValue7;
        composer2.endReplaceGroup();
        // A null list would break the cast above, because notes.getValue() is cast to List without
        // a check. The picker lists the notes (a click picks one), adds a new note, and closes.
        NotesScreen.NotesList(list, onPick, onNavigate, onClose, composer2, 0);
        RouteHelpers.showHeaderPlain("WidgetNotePicker", null, composer2, 6, 2);
        composer2.endReplaceGroup();
    }
}
