package app.ui.accent

/**
 * The accent colour the user picks (stored as the proto app_theme, NONE aside); AccentChip builds a
 * scheme for ordinals 0–4. Also called AccentColor.
 */
enum class AppTheme {
    ORANGE, YELLOW, BROWN, PURPLE, BLUE;

    /** The accents under the names the compiled theme update uses (CallbackDispatcher kind 5; Dark is the default yellow). */
    companion object {
        val Purple = PURPLE
        val Blue = BLUE
        val Orange = ORANGE
        val Brown = BROWN
        val Dark = YELLOW
    }
}
