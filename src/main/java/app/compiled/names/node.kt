// Fake names in package node (Compose UI node), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package node

import app.compiled.names.ComposeInternals

/** ComposeUiNode.Companion: create = Constructor, and the node setters */
object UiNodeOps {
    object Defaults {
        val create get() = ComposeInternals.CONSTRUCTOR
        val setMeasurePolicy get() = ComposeInternals.SET_MEASURE_POLICY
        val setLocals get() = ComposeInternals.SET_LOCALS
        val setKeyHash get() = ComposeInternals.SET_KEY_HASH
        val setModifier get() = ComposeInternals.SET_MODIFIER
    }
}
