package app.mail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** The link handler of the composition: a ResourceContextHolder on the composition's context. */
object LocalResourceContextHolder {
    val current: ResourceContextHolder
        @Composable get() {
            val context = LocalContext.current
            return remember(context) { ResourceContextHolder(context) }
        }
}
