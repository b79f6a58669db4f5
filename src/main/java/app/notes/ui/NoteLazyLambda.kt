package app.notes.ui

import app.model.ConfirmGate
import app.notes.voyager.ResultNavigator
import app.notes.voyager.ResultStore
import app.pattern.ArchiveAction
import app.pattern.SetPasswordScreen
import app.pattern.SetPasswordViewModel
import app.preferences.StringPrefUpdate
import app.velsanor.CellValueMatcher
import cafe.adriel.voyager.navigator.Navigator
import email.EmailScreen

/**
 * The set-pattern screen's submit (kind 1, the only kind built): stores the pattern drawn twice (the
 * last validator holds it); with no recovery e-mail yet the e-mail screen comes first and its result
 * decides (CallbackDispatcher kind 5), else the mode is handed back and the screen closes.
 */
class NoteLazyLambda(
    val viewModel: SetPasswordViewModel,
    val gate: ConfirmGate,
    val store: ResultStore,
    val screen: SetPasswordScreen,
    val mode: ArchiveAction,
    val navigator: Navigator,
    val launcher: ResultNavigator,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val pattern = ((p1 as List<*>).last() as CellValueMatcher).value as String
        viewModel.prefDataSource.updatePreferences(StringPrefUpdate(pattern, 0))
        if (gate.email == null) {
            launcher.launch(EmailScreen())
        } else {
            store.storeResult(mode, screen.key)
            navigator.pop()
        }
        return Unit
    }
}
