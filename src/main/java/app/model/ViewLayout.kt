package app.model

enum class ViewLayout {
    LINEAR,
    GRID;

    /** The layouts under the names the compiled view-type update uses (CallbackDispatcher kind 4). */
    companion object {
        val Grid = GRID
        val Linear = LINEAR
    }
}

/** The list layout as the settings updates name it. */
typealias ViewTypeOption = ViewLayout
