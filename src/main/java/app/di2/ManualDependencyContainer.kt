package app.di2

import analytics.AnalyticsHelper
import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import app.backup.BackupManager
import app.backup.MediaRepo
import app.backup.NoteActions
import app.notes.dao.NoteCacheDao
import app.notes.dao.NoteMediaDao
import app.notes.dao.NoteRelationsDao
import app.notes.sync.DaoBundle
import app.preferences.UserPreferences
import app.preferences.UserPreferencesRepository
import app.settings.SettingsStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanvavia.notes.database.NoteDatabase
import com.lanvavia.notes.database.dao.NoteDao
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The app's one singleton component, written by hand in the shape Hilt generates: one scoped
 * provider per DependencyProvider id, plus the objects no provider offers. NoteApp creates it
 * through Hilt's ApplicationComponentManager; activities reach it through their
 * ActivityComponent, everything else through [from].
 */
@Suppress("UNCHECKED_CAST")
class ManualDependencyContainer(val applicationContextModule: ApplicationContextModule) :
    GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    val analyticsHelperProvider = provider<AnalyticsHelper>(0)
    val firebaseAnalyticsProvider = provider<FirebaseAnalytics>(1)
    val noteRelationsDaoProvider = provider<NoteRelationsDao>(2)
    val noteDatabaseProvider = provider<NoteDatabase>(3)
    val noteCacheDaoProvider = provider<NoteCacheDao>(4)
    val noteMediaDaoProvider = provider<NoteMediaDao>(5)
    val mediaRepositoryProvider = provider<MediaRepo>(6)
    val appScopeProvider = provider<CoroutineScope>(7)
    val backupRepositoryProvider = provider<BackupManager>(8)
    val noteDaoProvider = provider<NoteDao>(9)
    val settingsStoreProvider = provider<UserPreferencesRepository>(10)
    val dataStoreProvider = provider<DataStore<UserPreferences>>(11)

    private val context: Context
        get() = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)

    /** The DAOs of the notes repository, with the IO dispatcher their work runs on. */
    val daoBundle: DaoBundle by lazy {
        DaoBundle(noteRelationsDaoProvider.get(), noteCacheDaoProvider.get(), noteMediaDaoProvider.get(), Dispatchers.IO)
    }

    private val reminderScheduler by lazy { SettingsStore(context) }

    private val notesRepository by lazy {
        NoteActions(
            daoBundle,
            mediaRepositoryProvider.get(),
            analyticsHelperProvider.get(),
            settingsStore(),
            backupRepositoryProvider.get(),
            context,
            appScopeProvider.get(),
            Dispatchers.IO
        )
    }

    /** The notes repository. */
    fun noteActions(): NoteActions = notesRepository

    /** The notes repository, as the share-in activity's injection asks for it. */
    fun settingsRepository(): NoteActions = noteActions()

    /** The reminder scheduler. */
    fun settingsStore(): SettingsStore = reminderScheduler

    /** The reminder scheduler, as the backup is given it. */
    fun backupConfig(): SettingsStore = reminderScheduler

    /**
     * The object of the given type this component provides (a view model's constructor
     * parameter), or null when it provides none.
     */
    fun instanceOf(type: Class<*>): Any? = when {
        type == Any::class.java -> null
        type.isAssignableFrom(NoteActions::class.java) -> noteActions()
        type.isAssignableFrom(UserPreferencesRepository::class.java) -> settingsStoreProvider.get()
        type.isAssignableFrom(MediaRepo::class.java) -> mediaRepositoryProvider.get()
        type.isAssignableFrom(BackupManager::class.java) -> backupRepositoryProvider.get()
        type.isAssignableFrom(SettingsStore::class.java) -> settingsStore()
        type.isAssignableFrom(AnalyticsHelper::class.java) -> analyticsHelperProvider.get()
        type.isAssignableFrom(DaoBundle::class.java) -> daoBundle
        type.isAssignableFrom(Application::class.java) -> context
        type.isAssignableFrom(CoroutineScope::class.java) -> appScopeProvider.get()
        else -> null
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = RetainedComponent.Builder(this)

    private fun <T> provider(id: Int): Provider<T> =
        DoubleCheck.provider(DependencyProvider(this, id)) as Provider<T>

    companion object {
        /** The component of the running app. */
        @JvmStatic
        fun from(context: Context): ManualDependencyContainer =
            EntryPoints.get(context.applicationContext, ManualDependencyContainer::class.java)
    }
}
