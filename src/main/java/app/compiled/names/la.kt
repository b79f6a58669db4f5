// Compiled (R8) names in package la (kotlinx.coroutines thread context), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package la

/** ThreadContextElement */
typealias v_2 = kotlinx.coroutines.ThreadContextElement<*>
/** ThreadState (the updateThreadContext fold state) */
typealias y_2 = app.compiled.names.CompiledThreadState
