package app.actions

import app.ui.ViewModelState
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound no-argument method references of the note editor's view model, selected by [kind]:
 * 16 saves the note and closes the editor, 17 stops asking for the notification permission.
 */
class NoteFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            16 -> (receiver as ViewModelState).finish()
            17 -> (receiver as ViewModelState).notificationDeniedPermanently()
            else -> throw IllegalArgumentException("No bound reference of kind $kind")
        }
        return Unit
    }
}
