package app.ads.base

import app.ui.PanelState

/** Panel helpers of the compiled click actions. */
object PanelUtils {
    /** Hides the panel. */
    fun dismiss(state: PanelState) = state.setState(false)
}
