package icons

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.BillingSimpleCheckIcon

/** The check mark of the colour picker and the progress button (tinted where drawn). */
fun checkIcon(): ImageVector = BillingSimpleCheckIcon.getIcon()
