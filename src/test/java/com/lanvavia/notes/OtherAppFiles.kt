package com.lanvavia.notes

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.app.ShareCompat
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Another app's files as it shares them: content uris (content://com.example.files followed by the
 * file's path) typed by their extension, their content read through Robolectric's content resolver.
 */
class OtherAppFiles : ContentProvider() {
    override fun onCreate() = true

    override fun getType(uri: Uri): String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(uri.path!!).extension)

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Serves [files] and returns the intent a sharing app sends to this app for them (SEND for one,
         * SEND_MULTIPLE for more, the streams also in its ClipData), as ShareCompat builds it.
         */
        fun share(context: Context, files: List<File>): Intent {
            Robolectric.buildContentProvider(OtherAppFiles::class.java).create("com.example.files")
            val types = files.map { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.extension) }
            val builder = ShareCompat.IntentBuilder(context).setType(types.distinct().singleOrNull() ?: "*/*")
            for (file in files) {
                val uri = Uri.Builder().scheme("content").authority("com.example.files").path(file.absolutePath).build()
                shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
                builder.addStream(uri)
            }
            return builder.intent.setPackage(context.packageName)
        }
    }
}
