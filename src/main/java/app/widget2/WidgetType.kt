package app.widget2

/** The home-screen widgets; the name travels in the pin callback's "extra_widget_type". */
enum class WidgetType {
    TOOLBAR,
    NOTE,
    NOTE_SMALL,
}
