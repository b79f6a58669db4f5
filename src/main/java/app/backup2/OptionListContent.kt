/*
 * Draws the body of the backup option dialog: a title, a spaced element, then one OptionRow per
 * option, marked checked when it equals selected. Each row's click is a remembered ClickAction of
 * kind 0, which turns off the shared ToggleState and then passes that option to onSelected.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.backup2

import app.mail.ToggleState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compiled.*
import app.compiled.names.*
import app.model.BackupNetwork as Options
import app.ui.accent.ColorScheme
import app.util.RequestUtils
import kotlin.NoWhenBranchMatchedException as StateException

class OptionListContent(private val items: List<Options>, private val selected: Options, private val state: ToggleState, private val onSelected: (Options) -> Unit) : Function3<E.k, Composer, Int, Unit> {
    override fun invoke(scope: E.k, updater: Composer, arg: Int) {
        // When arg masked with 17 equals 16 and the composer is skipping, nothing is redrawn and
        // the group is skipped to its end.
        if ((arg and 17) != 16 || !updater.skipping) {

            val stringResources: String = T0.e_2.a(2131821013, updater)

            val styleParams = k1.h_2(3)

            val h = RequestUtils.groupedTypography(updater, -1488416254, updater, false).g

            updater.startReplaceableGroup(80669495)
            val value: Any? = updater.consume(AccentChipKt.LocalAccentColors)
            val colors: ColorScheme = value as ColorScheme
            updater.endReplaceableGroup()
            Z.B7_2.b(stringResources, null, colors.text, 0L, null, c1.D_2.L, null, 0L, null, styleParams, 0L, 0, false, 0, 0, null, h, updater, 196608, 0, 64986)

            E.q0_2.a(androidx.compose.foundation.layout.G_2.c(Modifier, 16f), updater)

            val list: List<Options> = items
            var i: Int = 0
            val size: Int = list.size
            while (i < size) {

                val option: Options = list[i]
                val optionName: String = option.name

                // The movable group is keyed by option name, so each row keeps its remembered
                // click if items are reordered.
                updater.startMovableGroup(212672113, optionName)

                updater.startReplaceableGroup(733411569)

                var key: Int = option.ordinal
                // Ordinals 0, 1 and 2 each pick a label resource; any higher ordinal throws
                // NoWhenBranchMatchedException.
                val resId: Int = when (key) {
                    0 -> 2131821060
                    1 -> 2131820655
                    2 -> 2131821061
                    else -> throw StateException()
                }
                val optionLabel: String = T0.e_2.a(resId, updater)
                updater.endReplaceableGroup()
                val first: Boolean = option == selected

                updater.startReplaceableGroup(212678094)
                var composerState: Boolean = updater.changedInstance(state)
                val state1: Boolean = updater.changed(onSelected)
                composerState = composerState or state1
                val value4: Boolean = updater.changed(option)
                composerState = composerState or value4
                var rememberedValue: Any? = updater.rememberedValue()
                val newSlot: Composer.Companion = Composer.Companion
                val empty: Any? = newSlot.Empty
                // The click is rebuilt only when the toggle instance, onSelected or the option
                // changed, or when the slot is still Empty on first composition; otherwise the
                // same ClickAction is reused.
                if (composerState || rememberedValue == empty) {
                    val action: Function0<Unit> = ClickAction(0, onSelected, state, option)
                    updater.updateRememberedValue(action)
                    rememberedValue = action
                }
                val clickAction: Function0<Unit> = rememberedValue as Function0<Unit>

                updater.endReplaceableGroup()

                // Passing 0 as the changed bits leaves every slot unset, so OptionRow compares
                // each parameter itself.
                OptionsComponents.OptionRow(optionLabel, first, clickAction, null, updater, 0)

                updater.endMovableGroup()
                i += 1
            }
        } else {
            updater.skipToGroupEnd()
        }
    }
}
