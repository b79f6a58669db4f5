package app.ui

/** A panel's shown/hidden state (ClickAction kind 8): a toggle. */
typealias PanelState = app.mail.ToggleState
