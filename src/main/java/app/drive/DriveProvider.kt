/*
 * Wraps the Drive client for the signed-in account: it builds a Drive service from the
 * SignInManager's account and scopes, caches it, and drops the cache whenever the sign-in flow
 * emits. Public suspend methods move work onto the IO dispatcher, resolve a folder id by name,
 * look files up by name inside that folder, and then upload, download, move or delete through the
 * shared internal helpers. Whether the account holds the app-data scope decides the folder and the
 * Drive space that the default calls use. Each Drive request bumps a shared counter, and most
 * failures come back as a failed Result or null rather than a thrown exception.
 */
package app.drive

import android.content.Context
import android.util.Log
import android.webkit.MimeTypeMap
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.AbstractInputStreamContent
import com.google.api.client.http.ByteArrayContent
import com.google.api.client.http.FileContent
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File as DriveFile
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import progress.DownloadProgressListener
import upload.UploadProgressListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicInteger
import app.model.UploadResult
import kotlin.jvm.internal.Ref

class DriveProvider(private val context: Context) {
    /**
     * Runs only the sign-in collector started in init; SupervisorJob keeps a failing child from
     * cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Construction throws IllegalStateException unless SignInManager.instance has already been
     * set.
     */
    private val signInProvider = checkNotNull(SignInManager.instance) { "SignInProvider not initialized" }
    /**
     * Scope URI strings, used both to build the OAuth2 credential and to detect the app-data scope
     * below.
     */
    private val scopes = signInProvider.scopes.map { it.scopeUri }
    private var firstRequestTime: Long? = null
    /**
     * With the app-data scope, folder and space are both "appDataFolder", which resolveFolderId
     * returns unchanged; otherwise files go to a folder named "Backup Files" searched in the
     * "drive" space.
     */
    private val containsAppDataScope = scopes.contains("https://www.googleapis.com/auth/drive.appdata")
    private val folderName = if (containsAppDataScope) "appDataFolder" else "Backup Files"
    private val space = if (containsAppDataScope) "appDataFolder" else "drive"
    val spaces: String get() = space
    val parentFolder: String get() = folderName
    /**
     * Upload chunk size: 10 * 1024 * 1024 = 10,485,760 bytes per chunk.
     */
    private val chunkSize = 10 * 1024 * 1024
    private val dispatcher = Dispatchers.IO
    /**
     * Volatile so the unlocked read in getCachedDrive sees the null written by the sign-in
     * collector.
     */
    @Volatile
    private var drive: Drive? = null
    /**
     * Counts each Drive request sent through recordRequest; firstRequestTime marks when the first
     * one happened.
     */
    private val requestCount = AtomicInteger(0)

    companion object {
        /** The app's one provider, set when it is made (by the DI container, before BackupManager). */
        @Volatile
        var instance: DriveProvider? = null

        /**
         * Where the Drive API is served: Google's address unless the setting "drive.rootUrl" points
         * it at the local Drive stand-in on this machine (see the README).
         */
        val rootUrl: String
            get() = System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL)
    }

    /**
     * Publishes this object as the companion instance before the collector starts, so the most
     * recently built provider replaces any earlier one.
     */
    init {
        instance = this
        scope.launch {
            // A changed sign-in invalidates the cached Drive service
            signInProvider.signInFlow.collect {
                // Locks the same monitor as getCachedDrive, so a service built for the old account
                // can't be stored after this reset.
                synchronized(this@DriveProvider) { drive = null }
            }
        }
    }

    /**
     * Returns null when nobody is signed in or when building the credential or client throws;
     * caching is left to getCachedDrive.
     */
    fun createDriveService(): Drive? {
        val signedInAccount = signInProvider.signInFlow.value
        signedInAccount ?: return null
        return runCatching {
            GoogleAccountCredential.usingOAuth2(
                context, scopes
            ).apply {
                setSelectedAccount(signedInAccount.account)
            }.let { credential ->
                Drive.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), credential).setApplicationName("GoogleDriveIntegration 3")
                    .setRootUrl(rootUrl).build()
            }
        }.getOrNull()
    }

    /**
     * Returns ids of untrashed files with exactly this name directly under the folder, e.g. name =
     * 'a.json' and 'abc' in parents; a null fileName queries name = ''. Null means no Drive
     * service or a failed request, and an empty list means no match.
     */
    suspend fun findFiles(parentFolderId: String, fileName: String?): List<String>? {
        val drive = getCachedDrive() ?: return null
        var result: List<String>? = null
        withContext(dispatcher) {
            try {
                recordRequest()
                result = drive.files().list()
                    .setQ("name = '${escapeQuery(fileName)}' and '${escapeQuery(parentFolderId)}' in parents and trashed = false")
                    .setSpaces(space)
                    .setFields("files(id)")
                    .execute()
                    .files
                    .map { it.id }
            } catch (e: Exception) {
                // Errors are only logged, leaving result null so callers can tell a failure from
                // an empty list.
                Log.e("DriveProvider", "logError: ", e)
            }
        }
        return result
    }

    suspend fun fileExists(fileName: String): Boolean {
        var exists = false
        withContext(dispatcher) {
            val parentFolderId = resolveFolderId(folderName, space)
            // A failed lookup and a missing folder both count as absent; a null folder id is sent
            // as an empty parent id.
            exists = !findFiles(parentFolderId.orEmpty(), fileName).isNullOrEmpty()
        }
        return exists
    }

    /**
     * Called just before each Drive request executes; firstRequestTime is set only on the first
     * call.
     */
    internal fun recordRequest() {
        requestCount.incrementAndGet()

        if (firstRequestTime == null) {
            firstRequestTime = System.currentTimeMillis()
        }
    }


    /**
     * Returns the cached service when present, else builds one and returns it even when it could
     * not be cached.
     */
    internal fun getCachedDrive(): Drive? {
        drive?.let { return it }
        val account = signInProvider.signInFlow.value
        return createDriveService().also {
            synchronized(this) {
                // Stores the new service only if the signed-in account is still the one read
                // before building, so a sign-in change during the build leaves no stale service
                // cached.
                if (signInProvider.signInFlow.value == account) drive = it
            }
        }
    }

    suspend fun saveJsonList(jsonList: List<Any>, fileName: String, parentFolderName: String, parentSpace: String, remoteFileId: String?, callback: (Int) -> Unit): Result<DriveFile> {
        return withContext(dispatcher) {
            val parentFolderId = resolveFolderId(parentFolderName, parentSpace)
            // With a remoteFileId the existing file's name and content are replaced; without one a
            // new file is created in the resolved folder.
            uploadJson(jsonList, fileName, parentFolderId, remoteFileId, {}, callback)
        }
    }

    suspend fun deleteFile(fileName: String): Result<Unit> {
        return withContext(dispatcher) {
            runCatching {
                // Deletes every file with this name in the default folder, one request each; a
                // failure stops the loop and earlier deletions stay done.
                val drive = getCachedDrive() ?: throw IllegalStateException("Drive service is not available")
                val parentFolderId = resolveFolderId(folderName, space)
                (findFiles(parentFolderId.orEmpty(), fileName) ?: throw IllegalStateException("File lookup failed")).forEach { fileId ->
                    recordRequest()
                    drive.files().delete(fileId).execute()
                }
                Unit
            }.onFailure { exception ->
                Log.e("DriveProvider", "logError: ", exception)
            }
        }
    }

    suspend fun replaceFile(parentFolderName: String, file: File, callback: (Int) -> Unit): Result<DriveFile> {
        return withContext(dispatcher) {
            val parentFolderId = resolveFolderId(parentFolderName, space)
            // Always creates a new file, since uploadFile passes no remote id; the space is the
            // default one while the caller names the folder.
            uploadFile(file, parentFolderId, {}, callback)
        }
    }

    suspend fun fetchFile(fileName: String, callback: (Int) -> Unit): Result<ByteArrayOutputStream> {
        return withContext(dispatcher) {
            val parentFolderId = resolveFolderId(folderName, space)
            // Takes the first match only; no match and a failed lookup both end as
            // FileNotFoundException.
            val fileId = findFiles(parentFolderId.orEmpty(), fileName)?.firstOrNull()
                ?: return@withContext Result.failure(FileNotFoundException(fileName))
            downloadFile(fileId, {}, callback)
        }
    }

    suspend fun moveFile(fileId: String, newParentId: String, oldParentId: String): Result<DriveFile> {
        return withContext(dispatcher) {
            runCatching {
                // With no Drive service, !! throws inside runCatching, so the call returns a
                // failed Result.
                val drive = getCachedDrive()!!
                recordRequest()
                drive.files().update(fileId, null)
                    .setAddParents(newParentId)
                    .setRemoveParents(oldParentId)
                    .setFields("id, parents")
                    .execute()
            }
        }
    }

    internal fun uploadJson(jsonList: List<Any>, name: String, parentFolderId: String?, remoteFileId: String?, onComplete: () -> Unit, callback: (Int) -> Unit): Result<DriveFile> {
        return try {
            // Gson serialises the whole list to one JSON array, sent as UTF-8 bytes held in
            // memory.
            val json = Gson().toJson(jsonList)
            val data = json.toByteArray(Charsets.UTF_8)
            val mediaContent = ByteArrayContent("application/json", data)
            uploadContent(name, parentFolderId, mediaContent, remoteFileId, onComplete, callback)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    internal fun uploadFile(localFile: File, parentFolderId: String?, onComplete: () -> Unit, callback: (Int) -> Unit): Result<DriveFile> {
        return try {
            // An extension MimeTypeMap doesn't know gives null, and !! turns that into the
            // NullPointerException caught below.
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(localFile.extension)!!
            val mediaContent = FileContent(mimeType, localFile)

            uploadContent(localFile.name, parentFolderId, mediaContent, null, onComplete, callback)
        } catch (e: NullPointerException) {
            Log.e("DriveProvider", "logError: ", e)
            Result.failure(e)
        }
    }

    /**
     * Downloads the whole file into memory in 2 * 1024 * 1024 = 2,097,152 byte chunks; callback
     * gets each progress value and onComplete runs once the listener reports done.
     */
    internal fun downloadFile(fileId: String, onComplete: () -> Unit, callback: (Int) -> Unit): Result<ByteArrayOutputStream> {
        return runCatching {
            val drive = getCachedDrive()!!
            val outputStream = ByteArrayOutputStream()
            val listener = DownloadProgressListener(16, false)
            listener.callback = { progress, done ->
                callback(progress)
                if (done) onComplete()
            }

            recordRequest()
            val request = drive.files().get(fileId)
            request.mediaHttpDownloader.setChunkSize(2 * 1024 * 1024)
            request.mediaHttpDownloader.setProgressListener(listener)
            request.executeMediaAndDownloadTo(outputStream)
            outputStream
        }.onFailure { e ->
            Log.e("DriveProvider", "logError: ", e)
        }
    }

    /**
     * Both branches set up the listener and chunk size the same way; update sends only a new name
     * and content, so the file keeps its parents, while create places the new file under
     * parentFolderId.
     */
    private fun uploadContent(name: String, parentFolderId: String?, mediaContent: AbstractInputStreamContent, remoteFileId: String?, onComplete: () -> Unit, callback: (Int) -> Unit): Result<DriveFile> {
        val chunkSize = this.chunkSize
        return if (remoteFileId != null) {
            kotlin.runCatching {
                val drive = getCachedDrive()!!
                val metadata = DriveFile()
                metadata.setName(name)
                val listener = UploadProgressListener(mediaContent.length)
                listener.callback = { progress, done ->
                    callback(progress)
                    if (done) onComplete()
                }
                recordRequest()
                val request = drive
                    .files()
                    .update(remoteFileId, metadata, mediaContent)
                    .setFields("id")
                request.mediaHttpUploader.setChunkSize(chunkSize)
                request.mediaHttpUploader.setProgressListener(listener)
                request.execute()
            }
        } else {
            kotlin.runCatching {
                val drive = getCachedDrive()!!
                val metadata = DriveFile()
                metadata.setName(name)
                metadata.setParents(listOf(parentFolderId))
                val listener = UploadProgressListener(mediaContent.length)
                listener.callback = { progress, done ->
                    callback(progress)
                    if (done) onComplete()
                }
                recordRequest()
                val request = drive
                    .files()
                    .create(metadata, mediaContent)
                    .setFields("id")
                request.mediaHttpUploader.setChunkSize(chunkSize)
                request.mediaHttpUploader.setProgressListener(listener)
                request.execute()
            }
        }
    }

    /** The newest file with this name in the folder (null when none); the lookup BackupManager uses. */
    suspend fun findFileId(fileName: String, spaces: String, parentId: String): Result<DriveFile?> =
        withContext(dispatcher) { FindFileCoroutine(this@DriveProvider, fileName, parentId, spaces).run() }

    /** Every file (no folders) in the space, all pages. */
    suspend fun findFiles(spaces: String): Result<List<DriveFile>> =
        withContext(dispatcher) { FetchAllFilesCoroutine(this@DriveProvider, spaces).run() }

    /** Deletes the file with this id; true when Drive did. */
    suspend fun deleteFileById(fileId: String): Boolean = withContext(dispatcher) {
        // DeleteFileCoroutine reports through this ref, which stays false unless it sets it.
        val deleted = Ref.BooleanRef()
        DeleteFileCoroutine(this@DriveProvider, fileId, deleted).run()
        deleted.element
    }

    /** Downloads the file with this id into [file], reporting the percent done. */
    suspend fun downloadFile(fileId: String, file: File, onProgress: (Float) -> Unit): Result<Unit> =
        withContext(dispatcher) {
            // The file is fully buffered first, then written out; a write error becomes a failed
            // Result through mapCatching.
            downloadFile(fileId, {}, { onProgress(it.toFloat()) }).mapCatching { bytes ->
                file.outputStream().use { bytes.writeTo(it) }
            }
        }

    /** Uploads the files one by one into the folder; the job counts what went up and what failed. */
    suspend fun uploadFiles(
        folderName: String,
        parentName: String,
        files: List<File>,
        onProgress: (file: File, progress: Float) -> Unit,
        onFileDone: suspend (file: File, uploaded: DriveFile?) -> Unit,
    ): UploadResult = coroutineScope {
        // Runs the job in this coroutineScope, so uploadFiles returns only after every coroutine
        // the job starts there has ended.
        UploadFilesJob(this@DriveProvider, folderName, parentName, files, onProgress, onFileDone)(this)
    }

    /**
     * In the app-data space the folder name already serves as the id; elsewhere the first
     * untrashed folder with this name anywhere in the space is taken, and null means none was
     * found, there is no Drive service or the request failed.
     */
    suspend fun resolveFolderId(folderName: String, space: String): String? {
        // "appDataFolder" is Drive's own alias for the hidden app data folder
        if (space == "appDataFolder") {
            return folderName
        }
        var result: String? = null
        val drive = getCachedDrive() ?: return null
        withContext(dispatcher) {
            try {
                recordRequest()
                result = drive.files().list()
                    .setQ("mimeType = 'application/vnd.google-apps.folder' and name = '${escapeQuery(folderName)}' and trashed = false")
                    .setSpaces(space)
                    .setFields("files(id)")
                    .execute()
                    .files
                    .firstOrNull()
                    ?.id
            } catch (e: Exception) {
                Log.e("DriveProvider", "logError: ", e)
            }
        }
        return result
    }

    // Escapes a value for use inside a quoted Drive query literal
    private fun escapeQuery(value: String?): String {
        // Backslashes are doubled before quotes are escaped, so the backslash added before a quote
        // isn't doubled again: a'b becomes a\'b.
        return value.orEmpty().replace("\\", "\\\\").replace("'", "\\'")
    }

}
