/*
 * A Kotlin function reference that is also a two-argument function; invoking it dispatches on kind
 * to a call on its bound receiver.
 */
package app.ui

import android.net.Uri
import app.model.MediaType
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound two-argument method references of the note editor's view model; kind 0 adds attachments. */
class TaskActionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // The receiver and both arguments are cast without checks, so a caller passing the
            // wrong types gets a ClassCastException.
            0 -> (receiver as ViewModelState).addMedia(p1 as List<Uri>, p2 as MediaType)
            else -> throw IllegalArgumentException("No bound reference of kind $kind")
        }
        // Unit is returned whatever addMedia returns.
        return Unit
    }
}
