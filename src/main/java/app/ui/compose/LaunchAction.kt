package app.ui.compose

/**
 * What a widget button asks the launcher to open (intent extra "_extra_widget_action_", sent by name).
 * Also called WidgetAction.
 */
enum class LaunchAction { CREATE_TEXT, CREATE_TASK, OPEN_CALENDER }
