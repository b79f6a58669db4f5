package app.ads.base

import android.content.Intent
import android.net.Uri
import app.mail.ResourceContextHolder

/** Opens [url] with the app that handles it (the browser for web links); nothing happens if none does. */
fun openUrl(holder: ResourceContextHolder, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        holder.context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
