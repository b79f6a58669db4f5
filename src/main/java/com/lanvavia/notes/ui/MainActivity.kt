package com.lanvavia.notes.ui

import analytics.AnalyticsHelper
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.print.PrintManager
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.SystemBarStyle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ads.base.ViewModelFactories
import app.ads.base.logEvent
import app.backup.BackupManager
import app.drive.SignInManager
import app.notes.ui.SettingsLambda
import app.preferences.Loading
import app.preferences.UserPreferencesRepository
import app.ui.compose.BackPressCallback
import app.ui.compose.BackupSyncCoroutine
import app.ui.compose.ClearCacheCoroutine
import app.ui.compose.ContextCallback
import app.ui.compose.LaunchAction
import app.ui.compose.PreferenceSyncCoroutine
import app.ui.compose.PrintScreenContent
import app.ui.compose.StateMatcher
import app.ui.compose.WindowBackgroundCoroutine
import auth.SignInResultParser
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import start.StartScreen
import util.noteIntent

import androidx.fragment.app.FragmentActivity as s_2
import app.ads.AdManager as AppStorage
import app.biometric.BiometricScreen as LockScreen
import app.model.ExportType as NoteType
import app.notes.calendar.CalendarMainScreen as HomeScreen
import app.notes.voyager.DefaultProviderFactory as SingletonFactory
import app.notes.voyager.DispatchLambda as DisposableCallback
import app.preferences.PreferencesState as MainUiState
import app.preferences.Success as Ready
import app.ui.NoteScreen2 as NoteEditorScreen
import app.ui.accent.LocalAccentColors as LocalAppColors
import app.ui.compose.IntentExtraSupplier as ActivityValueProvider
import com.yariksoffice.lingver.Lingver as LocaleManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as j0_2
import dagger.hilt.internal.GeneratedComponentManagerHolder as a

/** The application, when it holds the app's component (GeneratedComponentManager of any type). */
private typealias b_2 = GeneratedComponentManager<*>

class MainActivity :
    s_2(),
    a,
    GeneratedComponentManager<Any> {

    var injectionHolder: j0_2? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null

    lateinit var analyticsHelper: dagger.Lazy<AnalyticsHelper>

    lateinit var prefDataSource: dagger.Lazy<UserPreferencesRepository>

    lateinit var backupRepository: dagger.Lazy<BackupManager>

    var restartFlag = false

    var baseContextRef: Context? = null

    val lock = Any()

    @JvmField
    var initialized = false

    init {
        addOnContextAvailableListener(ContextCallback(this, 0))
    }

    val noteIdState: Lazy<Any?> = lazy(ActivityValueProvider(this, 1))

    val flagState: Lazy<Any?> = lazy(ActivityValueProvider(this, 2))

    val taskTypeState: Lazy<Any?> = lazy(ActivityValueProvider(this, 3))

    val signInViewModel: Lazy<Any?> = lazy(SingletonFactory(6))

    /**
     * Asks the user to sign in again when an account name is still stored
     * but no Google account is signed in any more.
     */
    suspend fun verifySignInState() {
        try {
            val account = GoogleSignIn.getLastSignedInAccount((signInViewModel.value as SignInManager).context)
            val email = account?.email
            val savedAccountName = (signInViewModel.value as SignInManager).savedAccountName
            // A prompt is shown only when a saved account name exists but no signed-in email does.
            if (email == null && savedAccountName != null) {
                val client = (signInViewModel.value as SignInManager).buildClient()
                analyticsHelper.get().logEvent("signed_out_unexpected")
                startActivityForResult(client.signInIntent, 101)
            }
        } catch (e: Exception) {
            // Failures are reported and swallowed, so the startup check never throws.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    @Composable
    fun provideLocalsContent() {
        val context = LocalContext.current
        val background = LocalAppColors.current.background
        val effect = remember(context, background) {
            @Suppress("UNCHECKED_CAST")
            WindowBackgroundCoroutine(context, background.value.toLong(), null) as suspend CoroutineScope.() -> Unit
        }
        LaunchedEffect(background, effect)
    }

    override fun componentManager(): ActivityComponentManager = componentManager ?: synchronized(lock) {
        componentManager ?: ActivityComponentManager(this).also { componentManager = it }
    }

    fun initInjection(savedInstanceState: Bundle?) {
        // super.onCreate runs here, so onCreate must call this exactly once and must not call
        // super.onCreate itself.
        super.onCreate(savedInstanceState)
        if (application is b_2) {
            injectionHolder = componentManager().savedStateHandleHolder.apply {
                // An existing C is kept; it is set only when empty.
                if (isInvalid) {
                    setExtras(this@MainActivity.defaultViewModelCreationExtras)
                }
            }
        }
    }

    fun releaseInjection() {
        // super.onDestroy runs here; C is then cleared so the holder no longer points at this
        // activity.
        super.onDestroy()
        injectionHolder?.clear()
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    public override fun attachBaseContext(base: Context?) {
        // The unwrapped base context is kept for the print manager lookup in onCreate.
        baseContextRef = base
        val updated = base?.let {
            LocaleManager.getInstance().wrapContext(it)
        }
        super.attachBaseContext(updated)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 matches the request code used in verifySignInState.
        if (requestCode == 101) {
            SignInResultParser.parse(data, resultCode).onSuccess { account ->
                analyticsHelper.get().logEvent("signed_in_unexpected")
                (signInViewModel.value as SignInManager).onSignedIn(account)
                backupRepository.get().startSync(true)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The locale is applied again before the framework handles the new configuration.
        LocaleManager.getInstance().wrapContext(this)
        super.onConfigurationChanged(newConfig)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen: SplashScreen = installSplashScreen()

        initInjection(savedInstanceState)

        enableEdgeToEdge(
            SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
        )

        // A restart extra or a recreated instance counts as a restart, so noteListContent skips
        // StartScreen.
        restartFlag = intent.getBooleanExtra("_extra_restart_", false) ||
            savedInstanceState != null

        // This is null when no base context was attached or the service is not a PrintManager.
        val printManager = baseContextRef?.getSystemService("print") as? PrintManager

        val uiState: MutableState<MainUiState> = mutableStateOf(Loading)
        lifecycleScope.launch { PreferenceSyncCoroutine(this@MainActivity, uiState).run() }
        // The keep condition reads the same uiState that the collector updates.
        splashScreen.setKeepOnScreenCondition(StateMatcher(uiState, 0))

        setContent {
            PrintScreenContent(uiState, this, printManager)()
        }

        // Sign-in check and background startup run only on first creation, not when the activity
        // is recreated from saved state.
        if (savedInstanceState == null) {
            lifecycleScope.launch { BackupSyncCoroutine(this@MainActivity).run() }
            @Suppress("UNCHECKED_CAST")
            lifecycleScope.launch(Dispatchers.IO, block = ClearCacheCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        }

        val dispatcher: OnBackPressedDispatcher = onBackPressedDispatcher
        dispatcher.addCallback(BackPressCallback(this, 0))
    }

    public override fun onDestroy() {
        releaseInjection()
        // AppStorage is released only when the activity is really finishing and skipCleanup is not
        // set.
        if (isFinishing && !skipCleanup) {
            AppStorage.getInstance().release()
        }
        // skipCleanup is reset after every destroy, so setting it spares only the next one.
        skipCleanup = false
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // -1 marks a missing extra; any id of 0 or more opens the editor from a reminder.
        val noteId = intent.getLongExtra("_extra_note_id_", -1L)
        if (noteId >= 0) {
            startActivity(noteIntent(this, noteId, fromReminder = true))
        }
    }

    /**
     * Builds the initial back stack from the launch intent and shows it once the state is ready.
     */
    @Suppress("LongMethod")
    @Composable
    fun noteListContent(d: MainUiState) {
        // Nothing is shown until the state is Ready.
        if (d !is Ready) {
            return
        }
        val lockEnabled = d.userData.isAppLocked
        val screens = ArrayList<Screen>()
        val hasLaunchTarget = noteIdState.value != null || taskTypeState.value != null
        // StartScreen stands alone here, so the lock screen is never added on this path.
        if (!restartFlag && !hasLaunchTarget) {
            screens.add(StartScreen())
        } else {
            screens.add(HomeScreen(taskTypeState.value as LaunchAction? == LaunchAction.OPEN_CALENDER))
            val noteId = noteIdState.value as Long?
            val action = taskTypeState.value as LaunchAction?
            val openedFromReminder = flagState.value as Boolean
            // OPEN_CALENDER alone gives just the calendar home; CREATE_TASK with no note id adds
            // an empty TASK editor.
            if (noteId != null || action != null && action != LaunchAction.OPEN_CALENDER) {
                val noteType = when (action) {
                    LaunchAction.CREATE_TASK -> NoteType.TASK
                    LaunchAction.CREATE_TEXT -> NoteType.TEXT
                    else -> null
                }
                screens.add(
                    NoteEditorScreen(
                        noteId = noteId,
                        noteType = noteType,
                        fromReminder = noteId != null && openedFromReminder,
                    ),
                )
            }
            // Added last, the lock screen sits above home and any editor.
            if (lockEnabled) {
                screens.add(LockScreen())
            }
        }
        Navigator(screens) { navigator ->
            SettingsLambda(1, this, d).invoke(navigator)
        }
        provideLocalsContent()
    }

    @Suppress("LongMethod")
    @Composable
    fun drawerContent(
        open: Boolean,
        drawerState: Navigator,
    ) {
        // A closed drawer registers no back handler or effect.
        if (!open) {
            return
        }
        val lockScreenShown = drawerState.lastItem is LockScreen
        val onBack = remember(this) { ActivityValueProvider(this, 0) }
        BackHandler(lockScreenShown) { onBack() }
        val effect = remember(drawerState, this) { DisposableCallback(6, this, drawerState) }
        DisposableEffect(Unit) { effect(this) as DisposableEffectResult }
    }

    companion object {
        @JvmField
        var skipCleanup = false
    }
}
