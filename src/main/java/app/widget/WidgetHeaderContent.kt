/*
 * Renders the widget provider screen in two passes. With any index but 0, it provides the
 * activity's analytics helper as LocalAnalyticsHelper and composes an index-0 instance inside it.
 * That instance reads lazyState's value as a Number, converts it to Int and passes it to
 * WidgetContent as the background color.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import analytics.LocalAnalyticsHelper
import com.lanvavia.notes.ui.widget.WidgetProviderActivity

/**
 * Content of the widget provider screen; any index but 0 wraps it in the analytics provider.
 */
class WidgetHeaderContent(
    private val activity: WidgetProviderActivity,
    private val index: Int
) {

    @Composable
    operator fun invoke() {
        if (index != 0) {
            val analyticsHelper = activity.analyticsHelper
            CompositionLocalProvider(LocalAnalyticsHelper provides analyticsHelper.get()) {
                WidgetHeaderContent(activity, 0)()
            }
        } else {
            val backgroundColor = (activity.lazyState.value as Number).toInt()
            activity.WidgetContent(backgroundColor)
        }
    }
}
