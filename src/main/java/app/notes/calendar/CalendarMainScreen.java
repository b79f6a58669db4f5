/*
 * Builds the calendar main screen for Voyager navigation. Content finds the CalendarViewModel and
 * a shared main banner controller, and it collects their state flows into Compose state with
 * lifecycle awareness. It remembers callbacks that forward date selection, tutorial dismissal and
 * note navigation. It then hands all of these to CalendarPageContent.CalendarScreen and shows the
 * header. Each U or V call that opens a group is closed by a matching p(false), and the matching
 * pairs must stay balanced when steps are added or removed.
 */
package app.notes.calendar;

import app.notes.home.HomePage;

import app.backup2.DialogActionFunction;

import app.ads.AdState;

import ads.AdConfig;
import ads.AdUnitType;

import banner.BannerController;

import app.editor.ComposeCallbackLambda;

import app.editor2.EditorCallbacks;

import app.ads.base.PreferenceMapper;
import app.ads.base.ViewModelFactories;
import app.compiled.CompiledComposer;
import app.ads.base.RouteHelpers;
import app.mail.AppScreen;
import app.notes.voyager.LifecycleEffectOnceKt;
import app.preferences.PreferencesState;

import app.notes.NoteActions;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import cafe.adriel.voyager.core.screen.Screen;
import cafe.adriel.voyager.core.screen.ScreenKeyKt;
import cafe.adriel.voyager.navigator.Navigator;
import cafe.adriel.voyager.navigator.NavigatorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDate;

/**
 * showNotes decides which tab index is passed to the calendar page.
 */
public final class CalendarMainScreen implements Screen, AppScreen {
    public final String key;
    public final boolean showNotes;

    public CalendarMainScreen(boolean z) {
        this.showNotes = z;
        // The key is made once per instance in the constructor, so two screens built with the same
        // flag still get different keys.
        this.key = ScreenKeyKt.getUniqueScreenKey(this);
    }

    @Override
    public final boolean b() {
        // This screen always answers true.
        return true;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final void Content(Composer composerParam, int i) {
        int i2;
        CompiledComposer composer = new CompiledComposer(composerParam);
        composer.U(2004646908);
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
        Navigator navigator = (Navigator) NavigatorKt.getCurrentOrThrow(NavigatorKt.getLocalNavigator(), composer.composer, 0);
        Configuration configuration = (Configuration) composer.k(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        composer.V(1890788296);
        ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer.composer, 0);
        if (viewModelStoreOwner == null) {
            // Fails early if no store owner is in scope, before any factory or view model is
            // built.
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        ViewModelProvider.Factory scope = ViewModelFactories.createFactory(viewModelStoreOwner, composer.composer, 0);
        composer.V(1729797275);
        // The owner's default creation extras are used if it has a default factory, and the empty
        // extras otherwise.
        CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // The view model is looked up in the owner's store and is created through the factory only
        // if the store has none yet.
        ViewModel viewModel = ViewModelKt.viewModel(CalendarViewModel.class, viewModelStoreOwner, null, scope, extras, composer.composer, 0, 0);
        composer.p(false);
        composer.p(false);
        final CalendarViewModel calendarViewModel = (CalendarViewModel) viewModel;
        composer.U(1232940445);
        // The slot starts as the empty sentinel, so the banner controller is fetched only on the
        // first composition and read back from the slot after that.
        Object rememberedValue = composer.H();
        Object empty = Composer.Companion.getEmpty();
        if (rememberedValue == empty) {
            AdConfig adConfig = AdConfig.Companion.getInstance();
            BannerController mainBanner = adConfig.mainBanner;
            // The controller is created lazily on the shared AdConfig, so other screens that read
            // mainBanner get this same instance.
            if (mainBanner == null) {
                synchronized (adConfig) {
                    mainBanner = new BannerController(AdUnitType.BANNER_MAIN, "enable_main_banner");
                    adConfig.mainBanner = mainBanner;
                }
            }
            rememberedValue = mainBanner;
            composer.f0(rememberedValue);
        }
        final BannerController bannerController = (BannerController) rememberedValue;
        composer.p(false);
        // A mask of 7 leaves the three nullable arguments at their defaults. The same holds for
        // the banner flow on the next line.
        State uiStateValue = FlowExtKt.collectAsStateWithLifecycle(calendarViewModel.uiState, (LifecycleOwner) null, null, null, composer.composer, 0, 7);
        State bannerStateValue = FlowExtKt.collectAsStateWithLifecycle(bannerController.state, (LifecycleOwner) null, null, null, composer.composer, 0, 7);
        composer.U(1232948703);
        // The callback is rebuilt when the configuration, the banner controller or the context
        // changes. If none of them changes, the stored lambda is reused.
        boolean changed = composer.i(configuration) | composer.i(bannerController) | composer.i(context);
        Object rememberedValue2 = composer.H();
        if (changed || rememberedValue2 == empty) {
            rememberedValue2 = new ComposeCallbackLambda(configuration, bannerController, context, 3);
            composer.f0(rememberedValue2);
        }
        Function1 function1 = (Function1) rememberedValue2;
        composer.p(false);
        // i & 14 keeps only the change bits for this screen, and those go to the
        // once-per-lifecycle effect.
        LifecycleEffectOnceKt.LifecycleEffectOnce(this, function1, composer.composer, i & 14);
        AdState bannerState = (AdState) bannerStateValue.getValue();
        // The tutorial flag is worked out from the current preferences state each time the screen
        // recomposes.
        boolean showTutorial = PreferenceMapper.toConfirmGate((PreferencesState) uiStateValue.getValue()).getShowAddTutorial();
        LocalDate localDate = (LocalDate) calendarViewModel.selectedDate.getValue();
        // The tab index is 1 when notes are shown and 0 otherwise.
        if (this.showNotes) {
            HomePage navTab = HomePage.Notes;
            i2 = 1;
        } else {
            i2 = 0;
        }
        composer.U(1232968864);
        boolean changed2 = composer.i(calendarViewModel);
        Object rememberedValue3 = composer.H();
        if (changed2 || rememberedValue3 == empty) {
            // Wraps a reference to the view model's onDateSelected and is rebuilt only when the
            // view model instance changes.
            rememberedValue3 = new EditorCallbacks(1, calendarViewModel, CalendarViewModel.class, "onDateSelected", "onDateSelected(Lkotlinx/datetime/LocalDate;)V", 0, 10);
            composer.f0(rememberedValue3);
        }
        Object onDateSelected = rememberedValue3;
        composer.p(false);
        composer.U(1232970948);
        boolean changed3 = composer.i(calendarViewModel);
        Object rememberedValue4 = composer.H();
        if (changed3 || rememberedValue4 == empty) {
            // Wraps dismissAddTutorial in the same way, and it is also keyed on the view model.
            DialogActionFunction dismissAction = new DialogActionFunction(0, calendarViewModel, CalendarViewModel.class, "dismissAddTutorial", "dismissAddTutorial()V", 0, 15);
            composer.f0(dismissAction);
            rememberedValue4 = dismissAction;
        }
        Object dismissAddTutorial = rememberedValue4;
        composer.p(false);
        composer.U(1232972777);
        boolean changed4 = composer.i(navigator);
        Object rememberedValue5 = composer.H();
        if (changed4 || rememberedValue5 == empty) {
            // The note action for navigation is rebuilt whenever the navigator changes.
            rememberedValue5 = new NoteActions(navigator, 3);
            composer.f0(rememberedValue5);
        }
        composer.p(false);
        // Date selection and navigation are passed as one-argument functions, and tutorial
        // dismissal as a no-argument function.
        CalendarPageContent.CalendarScreen(bannerState, showTutorial, localDate, i2, (Function1) onDateSelected, (Function1) rememberedValue5, (Function0) dismissAddTutorial, composer.composer, 0);
        // The header is animated under the "MainScreen" name after the calendar content is drawn.
        RouteHelpers.showHeaderAnimated("MainScreen", null, composer.composer, 6, 2);
        composer.p(false);
    }
}
