// The widget activity's content under the name the accent content uses.
@file:Suppress("PackageDirectoryMismatch")

package widgets

/** WidgetHeaderContent as a composable lambda */
fun WidgetContentLambda(activity: com.lanvavia.notes.ui.widget.WidgetProviderActivity, kind: Int): Any =
    @androidx.compose.runtime.Composable { app.widget.WidgetHeaderContent(activity, kind)() }
