package com.lanvavia.notes.ui

import Q8.a
import W4.B_2
import W4.q4_2
import a5.j0_2
import activity.ActivityValueProvider
import activity.BackgroundStartupTask
import activity.InjectionListener
import activity.LaunchAction
import activity.MainBackCallback
import activity.MainContent
import activity.SignInCheckTask
import activity.SplashKeepCondition
import activity.UiStateCollector
import activity.WindowColorEffect
import analytics.AnalyticsHelper
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.print.PrintManager
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.ads.base.ViewModelFactories
import app.compiled.names.*
import app.preferences.UserPreferencesRepository
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import data.scheduleBackup
import signin.getSavedAccountName
import signin.getSignedInAccount
import signin.setAccount
import signin.signInClient
import uistate.lockEnabled
import uistate.settings
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.f0_2
import androidx.lifecycle.lifecycleScope
import auth.SignInResultParser
import backup.BackupRepository
import d.D_2
import d.F_2
import d.G_2
import d.n_2
import data.DefaultBackupRepository
import editor.NoteEditorScreen
import factories.DisposableCallback
import factories.SingletonFactory
import home.HomeScreen
import i2.s_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.NoteType
import navigation.NavigatorContent
import security.LockScreen
import signin.GoogleSignInManager
import start.StartScreen
import storage.AppStorage
import theme.LocalAppColors
import uistate.Loading
import uistate.MainUiState
import uistate.Ready
import util.DrawerBackHandler
import util.LocaleManager
import util.logEvent
import util.noteIntent
import w9.b_2
import z4.j_2

class MainActivity :
    s_2(),
    a,
    GeneratedComponentManager<Any> {

    var injectionHolder: j0_2? = null

    @Volatile
    var componentManager: t9.b_2? = null

    lateinit var analyticsHelper: x9.a<AnalyticsHelper>

    lateinit var prefDataSource: x9.a<UserPreferencesRepository>

    lateinit var backupRepository: x9.a<BackupRepository>

    var restartFlag = false

    var baseContextRef: Context? = null

    val lock = Any()

    @JvmField
    var initialized = false

    init {
        m(InjectionListener(this, 0))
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
            val account = (signInViewModel.value as GoogleSignInManager).getSignedInAccount()
            val email = account?.E
            val savedAccountName = (signInViewModel.value as GoogleSignInManager).getSavedAccountName()
            // A prompt is shown only when a saved account name exists but no signed-in email does.
            if (email == null && savedAccountName != null) {
                val client = (signInViewModel.value as GoogleSignInManager).signInClient()
                analyticsHelper.get().logEvent("signed_out_unexpected")
                startActivityForResult(client.c(), 101)
            }
        } catch (e: Exception) {
            // Failures are reported and swallowed, so the startup check never throws.
            B_2.a().a(e)
        }
    }

    @Composable
    fun provideLocalsContent() {
        val context = LocalContext.current
        val background = LocalAppColors.current.background
        val effect = remember(context, background) {
            WindowColorEffect(context, background, null)
        }
        LaunchedEffect(background, effect)
    }

    override fun componentManager(): ActivityComponentManager = componentManager ?: synchronized(lock) {
        componentManager ?: t9.b_2(this).also { componentManager = it }
    }

    fun initInjection(savedInstanceState: Bundle?) {
        // super.onCreate runs here, so onCreate must call this exactly once and must not call
        // super.onCreate itself.
        super.onCreate(savedInstanceState)
        if (application is b_2) {
            injectionHolder = componentManager().c().apply {
                // An existing C is kept; it is set only when empty.
                if (C == null) {
                    C = this@MainActivity.f()
                }
            }
        }
    }

    fun releaseInjection() {
        // super.onDestroy runs here; C is then cleared so the holder no longer points at this
        // activity.
        super.onDestroy()
        injectionHolder?.C = null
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

    override val defaultViewModelProviderFactory: f0_2
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 matches the request code used in verifySignInState.
        if (requestCode == 101) {
            SignInResultParser.parse(data, resultCode).onSuccess { account ->
                analyticsHelper.get().logEvent("signed_in_unexpected")
                (signInViewModel.value as GoogleSignInManager).setAccount(account)
                (backupRepository.get() as DefaultBackupRepository).scheduleBackup(true)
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

        val darkModeDetector = F_2.D
        n_2.a(
            this,
            G_2(0, 0, 1, darkModeDetector),
            G_2(0, 0, 1, darkModeDetector),
        )

        // A restart extra or a recreated instance counts as a restart, so noteListContent skips
        // StartScreen.
        restartFlag = intent.getBooleanExtra("_extra_restart_", false) ||
            savedInstanceState != null

        // This is null when no base context was attached or the service is not a PrintManager.
        val printManager = baseContextRef?.getSystemService("print") as? PrintManager

        val uiState: MutableState<MainUiState> = mutableStateOf(Loading)
        lifecycleScope.launch(block = UiStateCollector(this, uiState, null))
        // The keep condition reads the same uiState that the collector updates.
        splashScreen.t(SplashKeepCondition(uiState, 0))

        setContent {
            MainContent(uiState, this, printManager)
        }

        // Sign-in check and background startup run only on first creation, not when the activity
        // is recreated from saved state.
        if (savedInstanceState == null) {
            lifecycleScope.launch(block = SignInCheckTask(this, null))
            lifecycleScope.launch(Dispatchers.IO, block = BackgroundStartupTask(this, null))
        }

        val dispatcher: D_2 = b()
        dispatcher.b(MainBackCallback(this, 0))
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
        val lockEnabled = d.settings.lockEnabled
        val screens = ArrayList<r3.a>()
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
        t3.j_2.a(screens, t3.d_2(1)) { navigator ->
            NavigatorContent(navigator, this, d)
        }
        provideLocalsContent()
    }

    @Suppress("LongMethod")
    @Composable
    fun drawerContent(
        open: Boolean,
        drawerState: t3.c_2,
    ) {
        // A closed drawer registers no back handler or effect.
        if (!open) {
            return
        }
        val lockScreenShown = drawerState.lastItem is LockScreen
        val onBack = remember(this) { ActivityValueProvider(this, 0) }
        DrawerBackHandler(lockScreenShown, onBack)
        val effect = remember(drawerState, this) { DisposableCallback(6, this, drawerState) }
        DisposableEffect(Unit, effect)
    }

    companion object {
        @JvmField
        var skipCleanup = false
    }
}
