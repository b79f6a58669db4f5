/*
 * Each call forwards unchanged to TypefaceCompatUtil: get a temporary file first, then copy a
 * stream or a resource into it.
 */
package app.ads.base

import android.content.Context
import android.content.res.Resources
import androidx.core.graphics.TypefaceCompatUtil
import java.io.File
import java.io.InputStream

/** Font file helpers of the typeface loaders (androidx.core's TypefaceCompatUtil). */
object FontUtils {
    /**
     * Null means no file was made; check it before copying.
     */
    fun getTempFile(context: Context): File? = TypefaceCompatUtil.getTempFile(context)

    fun copyStreamToFile(file: File, input: InputStream): Boolean = TypefaceCompatUtil.copyToFile(file, input)

    fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean = TypefaceCompatUtil.copyToFile(file, resources, id)
}
