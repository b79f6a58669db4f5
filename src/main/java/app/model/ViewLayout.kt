package app.model

enum class ViewLayout {
    GRID,
    LINEAR
}
