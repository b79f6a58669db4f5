package app.di2

import analytics.AnalyticsHelper
import analytics.AnalyticsHolder
import analytics.FirebaseAnalyticsHelper
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.room.Room
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanvavia.notes.database.NoteDatabase
import app.notes.dao.NoteCacheDao
import com.lanvavia.notes.database.dao.NoteDao
import app.notes.dao.NoteMediaDao
import app.notes.dao.NoteRelationsDao
import app.backup.BackupManager
import app.drive.DriveProvider
import app.drive.SignInManager
import app.backup.MediaRepo as MediaRepository
import app.preferences.ActionRunner
import app.preferences.UserPreferences
import app.preferences.UserPreferencesRepository
import app.preferences.UserPreferencesSerializer
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import java.io.File
import kotlinx.coroutines.CoroutineScope as B_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Provider that builds the dependency selected by [id] from [owner].
 */
public class DependencyProvider(
    private val owner: ManualDependencyContainer,
    private val id: Int
) : dagger.internal.Provider<Any> {
    /**
     * Ids 0 to 11 pick a dependency, and any other id throws AssertionError carrying the id.
     * Inputs come from the owner's providers, so their scoping is decided there.
     */
    override fun get(): Any = when (id) {
        ANALYTICS_HELPER -> {
            val analytics = owner.firebaseAnalyticsProvider.get() as FirebaseAnalytics
            FirebaseAnalyticsHelper(analytics)
        }
        FIREBASE_ANALYTICS -> {
            // Lazily creates the shared FirebaseAnalytics instance.
            if (AnalyticsHolder.analytics == null) {
                synchronized(AnalyticsHolder.lock) {
                    if (AnalyticsHolder.analytics == null) {
                        val firebaseApp = FirebaseApp.getInstance()
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.applicationContext)
                    }
                }
            }
            // Always non-null here, because the block above assigns it whenever it was null.
            AnalyticsHolder.analytics!!
        }
        RELATIONS_DAO -> {
            // All four DAO ids read the same noteDatabaseProvider, so they share whatever database
            // instance it returns.
            val database = owner.noteDatabaseProvider.get() as NoteDatabase
            val dao = database.noteRelationsDao()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }
        DATABASE -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            Room.databaseBuilder(context, NoteDatabase::class.java, "note_db").build()
        }
        CACHE_DAO -> {
            val database = owner.noteDatabaseProvider.get() as NoteDatabase
            val dao = database.noteCacheDao()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }
        MEDIA_DAO -> {
            val database = owner.noteDatabaseProvider.get() as NoteDatabase
            val dao = database.noteMediaDao()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }
        MEDIA_REPO -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            // MEDIA_REPO and SETTINGS both take the scope from appScopeProvider and the same
            // dispatcher.
            val scope = owner.appScopeProvider.get() as B_2
            val dispatcher = Dispatchers.IO
            Preconditions.checkNotNullFromProvides(dispatcher)
            MediaRepository(context, scope, dispatcher)
        }
        APP_SCOPE -> {
            val dispatcher = Dispatchers.Default
            Preconditions.checkNotNullFromProvides(dispatcher)
            B_2(SupervisorJob() + dispatcher)
        }
        BACKUP_MANAGER -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val mediaRepository = owner.mediaRepositoryProvider.get() as MediaRepository
            // The backup reads the one sign-in manager and Drive provider when it is built, so they
            // are made first (the sign-in manager before the Drive provider, which reads it).
            if (SignInManager.instance == null) SignInManager(context)
            if (DriveProvider.instance == null) DriveProvider(context)
            // backupConfig is built directly on the owner, while every other argument comes
            // through a provider.
            val backupConfig = owner.settingsStore()
            val relationsDao = owner.noteRelationsDaoProvider.get() as NoteRelationsDao
            val cacheDao = owner.noteCacheDaoProvider.get() as NoteCacheDao
            val mediaDao = owner.noteMediaDaoProvider.get() as NoteMediaDao
            val noteDao = owner.noteDaoProvider.get() as NoteDao
            val analyticsHelper = owner.analyticsHelperProvider.get() as AnalyticsHelper
            // Argument order must match the BackupManager constructor. Several are DAOs, and a
            // swap of same-typed ones would not fail to compile.
            BackupManager(
                context, mediaRepository, backupConfig, relationsDao, cacheDao, mediaDao,
                noteDao, analyticsHelper
            )
        }
        NOTE_DAO -> {
            val database = owner.noteDatabaseProvider.get() as NoteDatabase
            val dao = database.noteDao()
            Preconditions.checkNotNullFromProvides(dao)
            dao
        }
        SETTINGS -> {
            val dataStore = owner.dataStoreProvider.get() as DataStore<UserPreferences>
            val scope = owner.appScopeProvider.get() as B_2
            val dispatcher = Dispatchers.IO
            Preconditions.checkNotNullFromProvides(dispatcher)
            UserPreferencesRepository(dataStore, scope, dispatcher)
        }
        DATASTORE -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            @Suppress("UNCHECKED_CAST")
            DataStoreFactory.create(UserPreferencesSerializer, produceFile = ActionRunner(context, 0) as () -> File)
        }
        else -> throw AssertionError(id)
    }

    private companion object {
        const val ANALYTICS_HELPER: Int = 0
        const val FIREBASE_ANALYTICS: Int = 1
        const val RELATIONS_DAO: Int = 2
        const val DATABASE: Int = 3
        const val CACHE_DAO: Int = 4
        const val MEDIA_DAO: Int = 5
        const val MEDIA_REPO: Int = 6
        const val APP_SCOPE: Int = 7
        const val BACKUP_MANAGER: Int = 8
        const val NOTE_DAO: Int = 9
        const val SETTINGS: Int = 10
        const val DATASTORE: Int = 11
    }
}
