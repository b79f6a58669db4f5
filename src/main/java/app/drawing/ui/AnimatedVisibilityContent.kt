/*
 * Emits one layout node that arranges its children as a column with top arrangement and start
 * alignment, then fills it with the content column and a bottom spacer. The node is opened with
 * startReusableNode. It is created through the default factory when the composer is inserting and
 * reused otherwise. It then receives its measure policy, composition locals, compound key hash and
 * materialized modifier. Only after that are the children emitted, and endGroup(true) closes the
 * node group, so every child must be emitted between the setters and that call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.drawing.ui

import app.compiled.*
import app.compiled.names.*
import align.Alignments
import com.google.android.gms.internal.measurement.E_2
import composition.ComposeErrors
import composition.LocalsMap
import composition.NodeApplier
import composition.NodeUpdater
import composition.UiComposer
import composition.UiComposerImpl
import core.UnitValue
import functions.Lambda0
import functions.Lambda2
import functions.Lambda3
import layout.Arrangements
import layout.ColumnPolicies
import layout.ColumnPolicy
import node.UiNodeOps
import nodes.NodeKeys

class AnimatedVisibilityContent(val content: E_2) : Lambda3 {
    override fun apply(
        scope: Any?,
        composerArg: Any?,
        changed: Any?,
    ): Any {
        val composer = composerArg as UiComposer

        val modifier = androidx.compose.ui.g_2.a.q

        val measurePolicy: ColumnPolicy = ColumnPolicies.create(Arrangements.TOP, Alignments.Defaults.start, composer, 0)

        val impl = composer as UiComposerImpl
        val keyHash = impl.compoundKeyHash

        val locals: LocalsMap = impl.currentLocals()

        val materialized = androidx.compose.ui.f_2.c(
            modifier,
            composer
        )

        val factory: Lambda0 = UiNodeOps.Defaults.create

        // Only a node applier can host this layout node.
        if (impl.applier !is NodeApplier) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(UiNodeOps.Defaults.setMeasurePolicy, composer, measurePolicy)
        NodeUpdater.set(UiNodeOps.Defaults.setLocals, composer, locals)

        val setKeyHash: Lambda2 = UiNodeOps.Defaults.setKeyHash
        // The key hash is pushed to the node only on first insertion or when it differs from the
        // remembered value, so an unchanged hash costs no node update.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            NodeKeys.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
        }

        NodeUpdater.set(UiNodeOps.Defaults.setModifier, composer, materialized)

        ColorCategoryComposables.contentColumn(
            content,
            null,
            composer,
            0
        )

        ColorCategoryComposables.bottomSpacer(0, composer)

        impl.endGroup(true)

        return UnitValue.INSTANCE
    }
}
