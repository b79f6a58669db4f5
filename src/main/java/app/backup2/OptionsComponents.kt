/*
 * Holds the two composables of the backup option dialog. OptionGroup draws nothing while its
 * ToggleState is off; when it is on, it remembers the option list once, opens DialogBase with an
 * OptionListContent body and tracks a "backup_over" screen view. That body calls OptionRow for
 * each option, which lays out a row with the label text, coloured by whether it is checked, and a
 * ToggleSwitch. Both functions turn their changed bits into per-parameter flags, skip when nothing
 * changed, and register themselves to rerun with the force bit set.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.backup2

import app.ads.base.AnalyticsEvents
import app.mail.ToggleState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nodes.NodeUpdates
import app.compiled.*
import app.compiled.names.*
import app.model.BackupNetwork as Options
import app.ui.accent.ColorScheme

object OptionsComponents {

    fun OptionRow(
        label: String,
        checked: Boolean,
        onClick: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-23346787)

        var flags = changed

        // Each parameter has its own bit slot: label 2 (same) or 4 (changed), checked 16 or 32,
        // onClick 128 or 256; a slot is compared through the composer only when the caller left it
        // 0.
        if ((changed and 6) == 0) {
            flags = if (composer.changed(label)) 4 else 2
            flags = flags or changed
        }

        if ((changed and 0x30) == 0) {
            flags = flags or (if (composer.changed(checked)) 32 else 16)
        }

        if ((changed and 0x180) == 0) {
            flags = flags or (if (composer.changedInstance(onClick)) 256 else 128)
        }

        flags = flags or 0xc00

        // Example: unchanged label, checked and onClick give 2|16|128|0xc00 = 0xC92, and 0xC92 and
        // 0x493 = 0x492 = 1170, so the row is skipped; a changed checked gives 32 instead, 0x482,
        // and the row is redrawn.
        val restartModifier: Modifier?
        if ((flags and 0x493) == 1170 && composer.skipping) {

            composer.skipToGroupEnd()
            // A skipped row keeps the caller's modifier for the restart lambda; a drawn row stores
            // the Modifier companion instead.
            restartModifier = modifier
        } else {

            // Row
            val companion = Modifier
            val center = o0.d_2.a.k
            val bAlignmentVerticalArrangement = E.c_2.g
            val bModifier = androidx.compose.foundation.k.b(companion, null, Z.A5_2.b(0.0f, 7, 0L), false, label, V0.h_2(3), onClick, 4)
            val bModifier1 = bModifier.then(androidx.compose.foundation.layout.G_2.a_3)
            val bModifier2 = androidx.compose.foundation.layout.B_2.h(bModifier1, 24f, 16f)
            val rowMeasure = E.l0_2.a(bAlignmentVerticalArrangement, center, composer, 54)
            val hash = composer.compoundKeyHash

            val bToolBarKt = composer.currentCompositionLocalMap
            val scope = androidx.compose.ui.f_2.c(bModifier2, composer)
            val updateNode = N0.i_2.a.b_4

            if (composer.applier !is Applier<*>) {
                c0.i_2.a()
            }
            // The node is created on first insertion and reused afterwards; its policy, locals and
            // modifier are set either way.
            composer.startReusableNode()

            if (composer.inserting) {

                composer.createNode(updateNode)
            } else {

                composer.useNode()
            }

            c0.V1_2.a(N0.i_2.a.f, composer, rowMeasure)
            c0.V1_2.a(N0.i_2.a.e_3, composer, bToolBarKt)
            val setResolved = N0.i_2.a.g

            if (composer.inserting || composer.rememberedValue() != hash) {

                NodeUpdates.setCompositeKeyHash(hash, composer, hash, setResolved)
            }

            c0.V1_2.a(N0.i_2.a.d_4, composer, scope)

            composer.startReplaceableGroup(-1488416254)

            val textStyle = Z.l3_2.c(composer)
            composer.endReplaceableGroup()

            val textStyle1 = textStyle.g
            // Each branch opens its own keyed group and leaves it open for the shared
            // endReplaceableGroup below, so checked and unchecked rows keep separate slot
            // contents; checked uses the accent colour, unchecked the text colour.
            val colorResId = when {
                checked -> {

                    composer.startReplaceableGroup(269021222)
                    composer.startReplaceableGroup(80669495)
                    val colorModel = composer.consume(AccentChipKt.LocalAccentColors) as ColorScheme
                    composer.endReplaceableGroup()

                    colorModel.accent
                }

                else -> {

                    composer.startReplaceableGroup(269022002)
                    composer.startReplaceableGroup(80669495)
                    val accentColors = composer.consume(AccentChipKt.LocalAccentColors) as ColorScheme
                    composer.endReplaceableGroup()

                    accentColors.text
                }
            }
            composer.endReplaceableGroup()

            val fontWeightHolder = c1.D_2.J
            val composableLambda = 0L

            val depValue1 = 0L

            val depValue = null

            // Text
            Z.B7_2.b(
                label,
                depValue,
                colorResId,
                composableLambda,
                depValue,
                fontWeightHolder,
                depValue,
                depValue1,
                depValue,
                depValue,
                depValue1,
                0,
                false,
                0,
                0,
                depValue,
                textStyle1,
                composer,
                (flags and 0xe) or 0x30000,
                0,
                65498
            )

            // The checked slot is shifted into the first slot: a changed checked gives 32, 32 shr
            // 3 = 4, and 4 and 0xe = 4.
            SwitchKt.ToggleSwitch(
                checked,
                null,
                null,
                false,
                0L,
                0L,
                composer,
                (flags shr 3) and 0xe,
                62
            )

            composer.endNode()
            restartModifier = companion
        }
        // Rerunning passes changed or 1, the force bit, which breaks the 1170 match so the next
        // pass draws.
        composer.endRestartGroup()?.updateScope { nextComposer, _ ->
            OptionRow(label, checked, onClick, restartModifier, nextComposer, changed or 1)
        }
    }


    fun OptionGroup(
        state: ToggleState,
        selectedOption: Options,
        onSelected: (Options) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val section = -1890378510
        composer.startRestartGroup(section)
        var root = changed

        // The state slot is compared by equality when bit 8 of changed is clear and by instance
        // when it is set, giving 2 or 4 either way.
        if ((changed and 6) == 0) {

            root = if ((changed and 8) == 0) {
                if (composer.changed(state)) 4 else 2
            } else if (composer.changedInstance(state)) {
                4
            } else {

                2
            }
            root = root or changed
        }

        if ((changed and 0x30) == 0) {
            var flags = if (composer.changed(selectedOption)) 32 else 16
            flags = flags or root
            root = flags
        }

        if ((changed and 0x180) == 0) {

            root = root or (if (composer.changedInstance(onSelected)) 256 else 128)
        }

        // The mask 0x93 keeps the force bit and each slot's same-bit; 2|16|128 = 146 skips, while
        // a new onSelected gives 274, 274 and 0x93 = 0x12, so the group runs.
        if ((root and 0x93) != 146 || !composer.skipping) {
            // While the toggle is off, the group closes early with the same restart lambda, so
            // nothing is drawn and the groups stay balanced.
            if (!state.isOn()) {
                composer.endRestartGroup()?.updateScope { nextComposer, _ ->
                    OptionGroup(state, selectedOption, onSelected, nextComposer, changed or 1)
                }
                return
            }

            composer.startReplaceableGroup(1631546862)
            var options = composer.rememberedValue()
            // The option list comes from Options.entries through K9.p_2.T once and is kept in the
            // slot table.
            if (options == Composer.Empty) {
                options = K9.p_2.T(Options.entries)

                composer.updateRememberedValue(options)
            }
            composer.endReplaceableGroup()
            val lambda = k0.h_2.c(
                -1882374985,
                OptionListContent(
                    items = options as List<Options>,
                    selected = selectedOption,
                    state = state,
                    onSelected = onSelected
                ),
                composer
            )

            val imeAnimationTarget = false

            // Dialog
            DialogsKt.DialogBase(
                state,
                androidx.compose.foundation.layout.B_2.a(0.0f, 24f, 1),
                null,
                null,
                imeAnimationTarget,
                lambda,
                composer,
                (root and 0xe) or 0x30030,
                28
            )
            val positionalThreshold = "backup_over"
            AnalyticsEvents.trackScreen(positionalThreshold, null, composer, 6)
        } else {

            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope { nextComposer, _ ->
            OptionGroup(state, selectedOption, onSelected, nextComposer, changed or 1)
        }
    }

}
