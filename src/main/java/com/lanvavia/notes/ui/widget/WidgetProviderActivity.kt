package com.lanvavia.notes.ui.widget

import analytics.AnalyticsHelper

import app.preferences.Loading
import app.preferences.PreferencesState
import app.preferences.UserPreferencesRepository

import app.ui.accent.AccentContentLambda
import app.ui.compose.BackPressCallback
import app.ui.compose.StateMatcher

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle

import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import androidx.lifecycle.lifecycleScope

import cafe.adriel.voyager.navigator.Navigator as PickerScreen
import initializers.ActivityInitializer
import kotlin.Lazy as n_2

import com.yariksoffice.lingver.Lingver

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import app.widget.GeneratedComponentActivity
import app.widget.NotePickerEntry as WidgetIdBlock
import app.widget.WidgetPreferenceLoader

@AndroidEntryPoint
class WidgetProviderActivity : GeneratedComponentActivity() {
    
    lateinit var analyticsHelper: Lazy<AnalyticsHelper>
    lateinit var prefDataSource: Lazy<UserPreferencesRepository>

    val lazyState: n_2<Any?> = lazy(
        ActivityInitializer(10, this)
    )

    @Composable
    fun WidgetContent(appWidgetId: Int) {
        PickerScreen(
            WidgetIdBlock(appWidgetId, null),
        )
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(if (newBase != null) Lingver.getInstance().wrapContext(newBase) else null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Lingver.getInstance().wrapContext(this)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is set up before super.onCreate.
        val splashScreen: SplashScreen = installSplashScreen()

        super.onCreate(savedInstanceState)

        enableEdgeToEdge(
            SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
        )

        // One uiState is shared by the preference loader, the splash condition and the content, so
        // all three see the same state.
        val uiState: MutableState<PreferencesState> = mutableStateOf(Loading)

        lifecycleScope.launch(block = WidgetPreferenceLoader(this, uiState))

        // The splash stays up for as long as StateMatcher over uiState says, and the loader
        // above receives that same uiState.
        splashScreen.setKeepOnScreenCondition(StateMatcher(uiState, 1))

        setContent { AccentContentLambda(4, uiState, this).invoke() }

        onBackPressedDispatcher.addCallback(BackPressCallback(this, 3))
    }
}
