/*
 * Takes a link's title and url: with showDialog it opens the url through saveUrl and sets
 * dialogVisible; otherwise it stores both as a RichUrl in editState.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.ads.base.openUrl
import app.mail.ResourceContextHolder

class TitleUrlCallback(
    val showDialog: Boolean,
    val saveUrl: ResourceContextHolder,
    val dialogVisible: MutableState<Boolean>,
    val editState: MutableState<RichUrl?>
) : (String, String) -> Unit {

    override fun invoke(title: String, url: String) {
        if (showDialog == true) {
            openUrl(saveUrl, url)
            dialogVisible.value = true
        } else {
            editState.value = RichUrl(title, url)
        }
    }

}
