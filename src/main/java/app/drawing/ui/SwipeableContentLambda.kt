/*
 * Composable body with two variants chosen by type. Type 0 renders animatedContent for the swipe
 * state and content. Any other value draws the swipe background and then the swipe content with a
 * remembered SwipeAction, and this variant can skip its whole group when the changed flags allow
 * it.
 */
package app.drawing.ui

import app.compiled.*
import com.google.android.gms.internal.measurement.E_2
import composition.UiComposer
import composition.UiComposerImpl
import core.UnitValue
import functions.Lambda0
import functions.Lambda3
import ui.SwipeableState

class SwipeableContentLambda(
        val anchorsDraggableState: SwipeableState,
        val content: E_2,
        val type: Int
) : Lambda3 {
    override fun apply(receiver: Any?, composerArg: Any?, changed: Any?): Any {
        when (type) {
            0 -> {
                ColorCategoryComposables.animatedContent(anchorsDraggableState, content, null, null, composerArg as UiComposer, 0)
                return UnitValue.INSTANCE
            }
            else -> {
                val composer = composerArg as UiComposer
                val flags = (changed as Number).toInt()

                // Skips only when bit 16 is set, bit 1 is clear and the composer is skipping:
                // flags 16 give 16 and may skip, while flags 17 give 17 and always recompose.
                if ((flags and 0x11) == 16 && (composer as UiComposerImpl).skipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val state = anchorsDraggableState
                    ColorCategoryComposables.swipeBackground(state, 0L, composer, 0)
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(1062744558)
                    val stateChanged = impl.changed(state)
                    var remembered = impl.rememberedValue()
                    // The action is rebuilt when the state instance changes or nothing is
                    // remembered yet; otherwise the same lambda is reused.
                    if (stateChanged || remembered === UiComposer.Defaults.EMPTY) {
                        remembered = SwipeAction(state, 1)
                        impl.updateRememberedValue(remembered)
                    }
                    val onSwipe = remembered as Lambda0
                    impl.endGroup(false)
                    ColorCategoryComposables.swipeContent(
                        content,
                        onSwipe,
                        null,
                        impl,
                        0
                    )
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
