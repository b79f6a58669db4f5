/*
 * Voyager screen that lets the user choose which active note a widget shows. Content resolves a
 * WidgetViewModel whose note list is collected as Compose state, then builds remembered callbacks
 * that feed one another: the back action goes into the refresh scheduler and the startup effect,
 * and the refresh scheduler goes into the pick handler. The list and all callbacks are handed to
 * NotesScreen.NotesList, and the screen is tagged with the header name WidgetNotePicker.
 */
package app.widget;

import app.ads.base.RouteHelpers;
import app.ads.base.ContextUtils;
import app.ads.base.NotesScreen;
import app.ads.base.ViewModelFactories;

import app.widget2.WidgetType;

import app.compiled.CompiledComposer;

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

public final class NotePickerEntry implements Screen, KeepScreen {
    /**
     * Boxed, so it may be null; Content does not read it directly but passes the whole screen on
     * to BackHandlerAction and WidgetRefreshScheduler.
     */
    public final Integer widgetId;
    public final WidgetType noteType;
    public final String stableKey;

    public NotePickerEntry(Integer num, WidgetType noteType) {
        this.widgetId = num;
        this.noteType = noteType;
        // Computed once at construction, so getKey returns the same key for the whole life of this
        // instance.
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
        CompiledComposer composer2 = new CompiledComposer(composer);
        composer2.U(-788385065);
        // Throws if no navigator is provided in the composition; the host activity may be null,
        // which BackHandlerAction tolerates.
        Navigator navigator = (Navigator) NavigatorKt.getCurrentOrThrow(NavigatorKt.getLocalNavigator(), composer2.composer, 0);
        Context context = (Context) composer2.k(AndroidCompositionLocals_androidKt.getLocalContext());
        FragmentActivity hostActivity = ContextUtils.findHostContext(context);
        composer2.V(1890788296);
        ViewModelStoreOwner local = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2.composer, 6);
        // Without a ViewModelStoreOwner there is nowhere to keep WidgetViewModel, so composition
        // stops here with IllegalStateException.
        if (local == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        ViewModelProvider.Factory factory = ViewModelFactories.createFactory(local, composer2.composer, 0);
        composer2.V(1729797275);
        // An owner that implements HasDefaultViewModelProviderFactory supplies its own creation
        // extras; any other owner gets CreationExtras.Empty.
        CreationExtras extras = local instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) local).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel resolved = ViewModelKt.viewModel(WidgetViewModel.class, local, null, factory, extras, composer2.composer, 0, 0);
        composer2.p(false);
        composer2.p(false);
        WidgetViewModel widgetViewModel = (WidgetViewModel) resolved;
        Object rememberedValue = composer2.H();
        Object empty = Composer.Companion.getEmpty();
        // The coroutine scope is created once and reused across recompositions; being a
        // composition scope, its jobs are cancelled when this screen leaves the composition.
        if (rememberedValue == empty) {
            rememberedValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer2.composer);
            composer2.f0(rememberedValue);
        }
        CoroutineScope coroutineScope = (CoroutineScope) rememberedValue;
        // The StateFlow starts with an empty list, so the first frame shows no notes until the
        // active notes arrive.
        State notes = SnapshotStateKt.collectAsState(widgetViewModel.stateFlow, null, composer2.composer, 0, 1);
        composer2.U(1794418293);
        boolean navigatorChanged = composer2.i(navigator);
        // Change test for this screen: with i = 0, (0 & 14) ^ 6 = 6 is above 4, so the screen
        // itself is checked; with i = 4 it is 2, but (4 & 6) == 4 still counts as changed; with i
        // = 6 it is 0 and (6 & 6) = 6, so the screen counts as unchanged.
        int changedBits = i & 0xe ^ 6;
        boolean backChanged = navigatorChanged | (changedBits > 4 && composer2.g(this) || (i & 6) == 4) | composer2.i(hostActivity);
        Object rememberedValue2 = composer2.H();
        // The back action is rebuilt only when the navigator, this screen or the host activity has
        // changed, or nothing was stored yet; reusing the same instance otherwise keeps the
        // callbacks that take onBack stable too.
        if (backChanged || rememberedValue2 == empty) {
            rememberedValue2 = new BackHandlerAction(navigator, this, hostActivity, 0);
            composer2.f0(rememberedValue2);
        }
        Function0 onBack = (Function0) rememberedValue2;
        composer2.p(false);
        composer2.U(1794427390);
        boolean refreshChanged = (changedBits > 4 && composer2.g(this) || (i & 6) == 4) | composer2.i(context) | composer2.g(onBack);
        Object rememberedValue3 = composer2.H();
        if (refreshChanged || rememberedValue3 == empty) {
            // The refresh scheduler holds this screen, the context and onBack, and is rebuilt when
            // any of the three changes.
            rememberedValue3 = new WidgetRefreshScheduler(this, context, onBack);
            composer2.f0(rememberedValue3);
        }
        Function2 refreshWidget = (Function2) rememberedValue3;
        composer2.p(false);
        Unit unit = Unit.INSTANCE;
        composer2.U(1794445094);
        boolean backEffectChanged = composer2.g(onBack);
        Object rememberedValue4 = composer2.H();
        if (backEffectChanged || rememberedValue4 == empty) {
            rememberedValue4 = new WidgetConfigCollector(onBack);
            composer2.f0(rememberedValue4);
        }
        Function2 backEffect = (Function2) rememberedValue4;
        composer2.p(false);
        // Keyed on Unit, the effect starts once when the screen enters composition and is not
        // restarted when a new backEffect is built; the running coroutine keeps the collector from
        // the first composition.
        EffectsKt.LaunchedEffect(unit, backEffect, composer2.composer, 6);
        List list = (List) notes.getValue();
        composer2.U(1794461089);
        boolean pickChanged = composer2.i(context) | composer2.i(coroutineScope) | composer2.i(refreshWidget);
        Object rememberedValue5 = composer2.H();
        if (pickChanged || rememberedValue5 == empty) {
            // Rebuilt when the context, the remembered scope or refreshWidget changes, so a new
            // back action flows through the scheduler into a new pick handler.
            rememberedValue5 = new ComposeCallbackLambda(context, coroutineScope, refreshWidget, 12);
            composer2.f0(rememberedValue5);
        }
        Function1 onPick = (Function1) rememberedValue5;
        composer2.p(false);
        composer2.U(1794458730);
        boolean navigateChanged = composer2.i(navigator);
        Object rememberedValue6 = composer2.H();
        if (navigateChanged || rememberedValue6 == empty) {
            // Depends only on the navigator, so it survives changes to the screen or the activity.
            rememberedValue6 = new ArchiveNavigationAction(navigator, 12);
            composer2.f0(rememberedValue6);
        }
        Function0 onNavigate = (Function0) rememberedValue6;
        composer2.p(false);
        composer2.U(1794452190);
        boolean closeChanged = composer2.i(navigator) | (changedBits > 4 && composer2.g(this) || (i & 6) == 4) | composer2.i(hostActivity);
        Object rememberedValue7 = composer2.H();
        if (closeChanged || rememberedValue7 == empty) {
            // Close uses switchId 1: it pops when more than one screen is stacked and otherwise
            // finishes, without moving the task back as onBack does.
            rememberedValue7 = new BackHandlerAction(navigator, this, hostActivity, 1);
            composer2.f0(rememberedValue7);
        }
        Function0 onClose = (Function0) rememberedValue7;
        composer2.p(false);
        // A null list would break the cast above, because notes.getValue() is cast to List without
        // a check.
        // The picker lists the notes (a click picks one), adds a new note, and closes.
        NotesScreen.NotesList(list, onPick, onNavigate, onClose, composer2.composer, 0);
        // The header name is a fixed string, in the same way WidgetsEntry passes Widgets.
        RouteHelpers.showHeaderPlain("WidgetNotePicker", null, composer2.composer, 6, 2);
        composer2.p(false);
    }
}
