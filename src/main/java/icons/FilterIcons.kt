package icons

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AddChecklistIcon
import app.icons.BillingSimpleCheckIcon
import app.icons.DrawingIcon
import app.icons.IconSlotD
import app.icons.RecordIcon

// The search filter chips' icons (drawing, recordings, photos, checklist) and the check mark of
// pickers, on the tree's icon holders.

object FirstFilterIcon {
    fun get(): ImageVector = DrawingIcon.create()
}

object SecondFilterIcon {
    fun get(): ImageVector = RecordIcon.getCachedIcon()
}

object PhotosIcon {
    var cached: ImageVector?
        get() = IconSlotD.icon
        set(value) { IconSlotD.icon = value }
}

object FourthFilterIcon {
    fun get(): ImageVector = AddChecklistIcon.getAddChecklist()
}

fun checkIcon(): ImageVector = BillingSimpleCheckIcon.getIcon()
