/*
 * Runs one backup sync pass for BackupManager. Automatic runs may exit early; otherwise it sets a
 * fetching status, checks for an account switch and downloads the note JSON, and only on success
 * resumes, uploads changes and starts post-upload work. Exceptions are reported to Crashlytics and
 * logged, not rethrown, and the finally block restores the Ready status. A further sync may then
 * start.
 */
package app.backup

import app.ads.base.NetworkUtils
import app.ads.base.logEvent
import app.model.BackupNetwork as NetworkType
import app.notes.voyager.StateTransformFactory
import app.state.LoadProgress
import app.state.LoadState
import app.state.LoadingReason
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun BackupManager.backupSyncCoroutine(isManual: Boolean) {
    // Auto-sync gate: skip if disabled or if the current network doesn't match the chosen backup network
    if (!isManual) {
        if (!prefs.getBoolean("_auto_sync_enable_", true)) {
            Timber.d("auto sync is disabled or backup over network is different.")
            return
        }
        val netType = getBackupNetworkType()
        val ctx = appContext
        // With CELLULAR chosen while on Wi-Fi, or WIFI chosen while off Wi-Fi, the run is skipped;
        // any other network type passes.
        if ((netType == NetworkType.CELLULAR && NetworkUtils.isOnWifi(ctx)) ||
            (getBackupNetworkType() == NetworkType.WIFI && !NetworkUtils.isOnWifi(ctx))
        ) {
            Timber.d("auto sync is disabled or backup over network is different.")
            return
        }
    }

    analytics.logEvent("backup_sync_start")
    val startTime = System.currentTimeMillis()
    try {
        @Suppress("UNCHECKED_CAST")
        updateStatus(LoadingReason.FETCHING, null, StateTransformFactory(5) as (LoadProgress) -> LoadProgress)
        saveLastSyncTime(startTime)
        checkAccountSwitch(isManual)
        val downloaded = ensureNoteJsonDownloaded()
        if (downloaded) {
            resumeFromStatus()
            uploadIfChanged()
            // Launched in scope and not awaited, so this sync can finish before the post-upload
            // task does.
            scope.launch(Dispatchers.IO) { runPostUploadTask() }
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        Timber.e(e)
    } finally {
        // Keep the sync running for at least timeoutMillis
        val elapsed = System.currentTimeMillis() - startTime
        val remaining = timeoutMillis - elapsed
        // For example, timeoutMillis 3000 and elapsed 1200 give a 1800 ms wait; nothing waits once
        // elapsed reaches timeoutMillis.
        if (remaining > 0L) {
            delay(remaining)
        }
        saveLastSyncTime(System.currentTimeMillis())
        launchInitialFetch()
        _status.value = LoadState.Ready
    }

    analytics.logEvent("backup_sync_finish")
    // A status code that was never stored reads as -1, so it does not trigger another sync.
    if (prefs.getBoolean("_has_content_changed_", false) && 
        prefs.getInt("_backup_status_code_", -1) == 0) {
        startSync(isManual)
    }
}
