package app.model

import app.ui.accent.AppTheme

/**
 * The user's settings as the app reads them from the preferences store.
 */
data class ConfirmGate(
    val showAddTutorial: Boolean,
    val showRating: Boolean,
    val sorting: SortOrder,
    val viewType: ViewLayout,
    val accent: AppTheme,
    val notificationDeniedPermanently: Boolean,
    val hasSetLanguage: Boolean,
    val hasAcceptedTerms: Boolean,
    val isAppLocked: Boolean,
    val email: String?,
    val patternCode: String?
) {
    /** A lock pattern has been set. */
    fun isEnabled(): Boolean = patternCode != null

    /** No pattern is stored yet: the set-pattern screen asks for one drawn twice. */
    fun isConfirmed(): Boolean = patternCode == null

    /** A pattern is stored, so the editor locks a note without asking for a new one. */
    fun isRequired(): Boolean = patternCode != null

    companion object {
        val DEFAULT = ConfirmGate(
            showAddTutorial = true,
            showRating = true,
            sorting = SortOrder.MODIFIED_TIME,
            viewType = ViewLayout.GRID,
            accent = AppTheme.YELLOW,
            notificationDeniedPermanently = false,
            hasSetLanguage = false,
            hasAcceptedTerms = false,
            isAppLocked = false,
            email = null,
            patternCode = null
        )
    }
}
