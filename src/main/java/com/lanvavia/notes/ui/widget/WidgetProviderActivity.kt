package com.lanvavia.notes.ui.widget

import initializers.ActivityInitializer

import uistate.InitialState

import J9.n_2

import callbacks.BackCallback
import callbacks.KeepSplashCondition

import content.WidgetContentLambda

import W4.M_2
import W4.i0_2

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

import androidx.compose.runtime.Composable

import androidx.lifecycle.lifecycleScope

import c0.C1
import c0.t0_2

import d.F_2
import d.G_2

import dagger.hilt.android.AndroidEntryPoint

import ga.D_2

import javax.inject.Inject

import k0.g_2

import app.widget.GeneratedComponentActivity
import widgets.WidgetComposables
import widgets.WidgetIdBlock
import app.widget.WidgetPreferenceLoader

import screens.PickerScreen
import screens.ReviewClickLambda

import adsdata.AdsRepository

@AndroidEntryPoint
class WidgetProviderActivity : GeneratedComponentActivity() {
    
    @Inject lateinit var adRepository: AdsRepository
    @Inject lateinit var adConsent: AdsRepository
    
    val lazyState: n_2 = i0_2.d(
        ActivityInitializer(10, this)
    )

    @Composable
    fun WidgetContent(appWidgetId: Int) {
        PickerScreen(
            WidgetIdBlock(appWidgetId, null),
            ReviewClickLambda(1),
            null,
            null,
            WidgetComposables.content
        )
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(if (newBase != null) M_2.b().a(newBase) else null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        M_2.b().a(this)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash object is built differently from API 31 on, and is set up before
        // super.onCreate.
        val splashScreen: z4.j_2 = if (Build.VERSION.SDK_INT >= 31) {
            M1.d_2(this)
        } else {
            z4.j_2(this)
        }
        splashScreen.l()

        super.onCreate(savedInstanceState)

        d.n_2.a(this, G_2(0, 0, 1, F_2.D), G_2(0, 0, 1, F_2.D))

        // One uiState is shared by the preference loader, the splash condition and the content, so
        // all three see the same state.
        val uiState: t0_2 = C1.g(InitialState)

        D_2.y(lifecycleScope, null, null, WidgetPreferenceLoader(this, uiState, null), 3)

        // The splash stays up for as long as KeepSplashCondition over uiState says, and the loader
        // above receives that same uiState.
        splashScreen.t(KeepSplashCondition(uiState, 1))

        e.g_2.a(this, g_2(-784598560, true, WidgetContentLambda(4, uiState, this)))

        b().b(BackCallback(this, 3))
    }
}
