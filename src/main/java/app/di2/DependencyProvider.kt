/*
 * Builds one dependency on each get() call, chosen by the id fixed at construction, and pulls its
 * inputs from the sibling providers and modules of the owning ManualDependencyContainer. The
 * FIREBASE_ANALYTICS branch is the only one that keeps its result, in a static field. Every other
 * branch builds its value again on each call. BACKUP_MANAGER draws on the most other providers:
 * the media repository, four DAOs and the analytics helper. An id outside 0 to 11 ends in an
 * AssertionError that carries the id.
 */
package app.di2

import W4.C4_2
import W4.M4_2
import W4.Y4_2
import analytics.AnalyticsHelper
import analytics.FirebaseAnalyticsHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanvavia.notes.database.NoteDatabase
import app.notes.dao.NoteCacheDao
import dao.NoteDao
import app.notes.dao.NoteMediaDao
import app.notes.dao.NoteRelationsDao
import ga.B_2
import ga.D_2
import ga.M_2
import app.backup.BackupManager
import app.compiled.names.*
import app.drive.DriveProvider
import app.drive.SignInManager
import repository.MediaRepository
import settings.PreferencesFileProducer
import app.preferences.UserPreferencesRepository

/**
 * Provider that builds the dependency selected by [id] from [owner].
 */
public class DependencyProvider(
    private val owner: ManualDependencyContainer,
    private val id: Int
) : x9.c_2 {
    override fun get(): Any = when (id) {
        // Wraps whatever the owner's FirebaseAnalytics provider returns. If that provider yields
        // any other type, the cast throws ClassCastException.
        ANALYTICS_HELPER -> {
            val analytics = owner.firebaseAnalyticsProvider.get() as FirebaseAnalytics
            FirebaseAnalyticsHelper(analytics)
        }
        FIREBASE_ANALYTICS -> {
            // Lazily creates the shared FirebaseAnalytics instance.
            if (h6.a.a == null) {
                // Double-checked locking. The unsynchronized null test skips the lock once the
                // instance exists. The second test inside the lock stops two threads that both saw
                // null from each creating an instance.
                synchronized(h6.a.b) {
                    if (h6.a.a == null) {
                        val firebaseApp = e6.f_2.c()
                        firebaseApp.a()
                        h6.a.a = FirebaseAnalytics.getInstance(firebaseApp.a_3)
                    }
                }
            }
            // The block above assigns the field whenever it was null, so it holds a value by this
            // point.
            h6.a.a!!
        }
        RELATIONS_DAO -> {
            // Each DAO branch fetches the NoteDatabase from the owner's noteDatabaseProvider and
            // returns a single DAO taken from it. As a result, all four DAO ids fail if that
            // provider returns anything other than a NoteDatabase.
            val database = owner.noteDatabaseProvider.get() as NoteDatabase
            val dao = database.noteRelationsDao()
            Y4_2.a(dao)
            dao
        }
        DATABASE -> {
            // Unlike the DAO branches, this branch reads no other provider, only the application
            // context module. The database it builds is named "note_db".
            val context = owner.applicationContextModule.a_3
            Y4_2.a(context)
            M4_2.a(context, NoteDatabase::class.java, "note_db").b() as NoteDatabase
        }
        CACHE_DAO -> {
            val database = owner.noteDatabaseProvider.get() as NoteDatabase
            val dao = database.noteCacheDao()
            Y4_2.a(dao)
            dao
        }
        MEDIA_DAO -> {
            val database = owner.noteDatabaseProvider.get() as NoteDatabase
            val dao = database.noteMediaDao()
            Y4_2.a(dao)
            dao
        }
        MEDIA_REPO -> {
            val context = owner.applicationContextModule.a_3
            Y4_2.a(context)
            // SETTINGS passes the object from this same appScopeProvider to
            // UserPreferencesRepository. Both repositories share one scope whenever that provider
            // hands back the same instance.
            val scope = owner.appScopeProvider.get() as B_2
            val dispatcher = na.d_2.D
            Y4_2.a(dispatcher)
            MediaRepository(context, scope, dispatcher)
        }
        APP_SCOPE -> {
            val dispatcher = M_2.a
            Y4_2.a(dispatcher)
            D_2.b(C4_2.c(D_2.d(), dispatcher))
        }
        BACKUP_MANAGER -> {
            val context = owner.applicationContextModule.a_3
            Y4_2.a(context)
            val mediaRepository = owner.mediaRepositoryProvider.get() as MediaRepository
            // The backup reads the one sign-in manager and Drive provider when it is built, so they
            // are made first (the sign-in manager before the Drive provider, which reads it).
            if (SignInManager.instance == null) SignInManager(context)
            if (DriveProvider.instance == null) DriveProvider(context)
            // backupConfig() is called directly on the owner rather than through a provider, so it
            // runs again on every BACKUP_MANAGER request.
            val backupConfig = owner.backupConfig()
            val relationsDao = owner.noteRelationsDaoProvider.get() as NoteRelationsDao
            val cacheDao = owner.noteCacheDaoProvider.get() as NoteCacheDao
            val mediaDao = owner.noteMediaDaoProvider.get() as NoteMediaDao
            val noteDao = owner.noteDaoProvider.get() as NoteDao
            val analyticsHelper = owner.analyticsHelperProvider.get() as AnalyticsHelper
            // Arguments are positional. Context, media repository and config come first, then the
            // relations, cache and media DAOs, the NoteDao and the analytics helper.
            BackupManager(
                context, mediaRepository, backupConfig, relationsDao, cacheDao, mediaDao,
                noteDao, analyticsHelper
            )
        }
        NOTE_DAO -> {
            val database = owner.noteDatabaseProvider.get() as NoteDatabase
            val dao = database.noteDao()
            Y4_2.a(dao)
            dao
        }
        SETTINGS -> {
            val dataStore = owner.dataStoreProvider.get() as Y1.k
            val scope = owner.appScopeProvider.get() as B_2
            val dispatcher = na.d_2.D
            Y4_2.a(dispatcher)
            UserPreferencesRepository(dataStore, scope, dispatcher)
        }
        DATASTORE -> {
            val context = owner.applicationContextModule.a_3
            Y4_2.a(context)
            Y1.l.b(R6.c_2(6), PreferencesFileProducer(context, 0))
        }
        else -> throw AssertionError(id)
    }

    private companion object {
        /**
         * The constructor id must be one of these twelve values. Any other id falls through to the
         * AssertionError branch.
         */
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
