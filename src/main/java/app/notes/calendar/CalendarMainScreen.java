package app.notes.calendar;

import navigation.NavTab;

import app.backup2.DialogActionFunction;

import adstate.BannerState;

import ads.AdConfig;
import ads.AdUnitType;

import banner.BannerController;

import app.editor.ComposeCallbackLambda;

import app.editor2.EditorCallbacks;

import model.AppState;

import app.notes.NoteActions;

import W4.B4;
import W4.E_2;
import W4.X_2;
import W4.Z4;
import W4.i4_2;
import W4.u_2;
import W4.y_2;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import c0.A1_2;
import c0.R1_2;
import c0.m_2;

import kotlinx.datetime.LocalDate;

/**
 * Calendar screen. showNotes sets the tab index given to CalendarScreen: 1 when true, 0 when
 * false.
 */
public final class CalendarMainScreen implements r3.a, y7.g_2 {
    public final String key;
    public final boolean showNotes;

    public CalendarMainScreen(boolean z) {
        this.showNotes = z;
        // Computed once here; getKey always returns this same value.
        this.key = i4_2.b(this);
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final void o(int i, c0.l composerParam) {
        int i2;
        m_2 composer = (m_2) composerParam;
        // Each U or V group start below is closed by a later p(false). Keep them paired when
        // adding or removing steps.
        composer.U(2004646908);
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b_4);
        t3.c_2 navigator = (t3.c_2) t3.j_2.c(t3.j_2.a, composer);
        Configuration configuration = (Configuration) composer.k(AndroidCompositionLocals_androidKt.a_3);
        composer.V(1890788296);
        ViewModelStoreOwner viewModelStoreOwner = D2.b_2.a(composer);
        // No view model can be obtained without an owner in composition, so this fails at once.
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        s9.f_2 scope = Z4.a(viewModelStoreOwner, composer);
        composer.V(1729797275);
        // Owners that supply their own default extras pass them on; all others fall back to
        // C2.a.C.
        C2.b_2 extras = viewModelStoreOwner instanceof androidx.lifecycle.j_2 ? ((androidx.lifecycle.j_2) viewModelStoreOwner).f() : C2.a.C;
        ViewModel viewModel = E_2.g(CalendarViewModel.class, viewModelStoreOwner, scope, extras, composer);
        composer.p(false);
        composer.p(false);
        final CalendarViewModel calendarViewModel = (CalendarViewModel) viewModel;
        composer.U(1232940445);
        Object rememberedValue = composer.H();
        Object empty = c0.l.a.a;
        // Runs only on first composition. Later recompositions reuse the stored controller.
        if (rememberedValue == empty) {
            AdConfig adConfig = AdConfig.Companion.getInstance();
            BannerController mainBanner = adConfig.mainBanner;
            // Creates the main banner on first use and stores it on AdConfig for later reads.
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
        R1_2 uiStateValue = y_2.b(calendarViewModel.uiState, composer);
        R1_2 bannerStateValue = y_2.b(bannerController.state, composer);
        composer.U(1232948703);
        // A single | is used, not ||, so every i() call runs and records its input. The callback
        // is rebuilt when any of the three changes.
        boolean changed = composer.i(configuration) | composer.i(bannerController) | composer.i(context);
        Object rememberedValue2 = composer.H();
        if (changed || rememberedValue2 == empty) {
            rememberedValue2 = new ComposeCallbackLambda(configuration, bannerController, context, 3);
            composer.f0(rememberedValue2);
        }
        W9.c_2 function1 = (W9.c_2) rememberedValue2;
        composer.p(false);
        // i & 14 forwards only bits 1 to 3 of the caller's flags.
        u_2.b(this, function1, composer, i & 14);
        BannerState bannerState = (BannerState) bannerStateValue.getValue();
        boolean showTutorial = X_2.c((AppState) uiStateValue.getValue()).a_3;
        LocalDate localDate = (LocalDate) ((A1_2) calendarViewModel.selectedDate).getValue();
        // true yields tab index 1 and false yields 0.
        if (this.showNotes) {
            NavTab navTab = NavTab.Notes;
            i2 = 1;
        } else {
            i2 = 0;
        }
        composer.U(1232968864);
        boolean changed2 = composer.i(calendarViewModel);
        Object rememberedValue3 = composer.H();
        // The method reference is rebuilt only when the view model instance changes, so a stale
        // one is never kept.
        if (changed2 || rememberedValue3 == empty) {
            rememberedValue3 = new EditorCallbacks(1, calendarViewModel, CalendarViewModel.class, "onDateSelected", "onDateSelected(Lkotlinx/datetime/LocalDate;)V", 0, 10);
            composer.f0(rememberedValue3);
        }
        ca.e_2 onDateSelected = (ca.e_2) rememberedValue3;
        composer.p(false);
        composer.U(1232970948);
        boolean changed3 = composer.i(calendarViewModel);
        Object rememberedValue4 = composer.H();
        // Same rule as above: recreated only for a new view model instance.
        if (changed3 || rememberedValue4 == empty) {
            DialogActionFunction dismissAction = new DialogActionFunction(0, calendarViewModel, CalendarViewModel.class, "dismissAddTutorial", "dismissAddTutorial()V", 0, 15);
            composer.f0(dismissAction);
            rememberedValue4 = dismissAction;
        }
        ca.e_2 dismissAddTutorial = (ca.e_2) rememberedValue4;
        composer.p(false);
        composer.U(1232972777);
        boolean changed4 = composer.i(navigator);
        Object rememberedValue5 = composer.H();
        // Rebuilt only when the navigator changes.
        if (changed4 || rememberedValue5 == empty) {
            rememberedValue5 = new NoteActions(navigator, 3);
            composer.f0(rememberedValue5);
        }
        composer.p(false);
        CalendarPageContent.CalendarScreen(bannerState, showTutorial, localDate, i2, (W9.c_2) onDateSelected, (W9.c_2) rememberedValue5, (W9.a) dismissAddTutorial, composer, 0);
        B4.b("MainScreen", null, composer, 6);
        composer.p(false);
    }
}
