/*
 * Adapts a one-argument callback so each ActionEvent it receives goes to the owner's dispatch.
 */
package R

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.m_2

internal class ActionListener(
    val owner: ActionDispatcher
) : m_2(1),
    Function1<ActionEvent, Unit> {

    override fun invoke(action: ActionEvent) {
        owner.dispatch(action)
    }
}
