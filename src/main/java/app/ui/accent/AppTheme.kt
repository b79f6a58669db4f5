package app.ui.accent

/**
 * The accent colour the user picks (stored as the proto app_theme, NONE aside); AccentChip builds a
 * scheme for ordinals 0–4. Also called AccentColor.
 */
enum class AppTheme { ORANGE, YELLOW, BROWN, PURPLE, BLUE }
