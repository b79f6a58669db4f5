/*
 * Draws a row of up to three small status icons under a note's content, aligned to the end, each
 * included only when hasLink, hasAudio or isReadOnly on NoteItemState is true. The audio icon is
 * built in code as a vector the first time a card needs it and is then kept in
 * VoiceNoteIconHolder, so later compositions reuse the same ImageVector instead of rebuilding it.
 * Every icon uses the same 18dp size and the primary tint from LocalAccentColors.
 */
package app.notes.ui

import app.icons.AlarmIcon
import app.icons.LockIcon
import app.icons.VoiceNoteIconHolder
import app.ui.accent.LocalAccentColors
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Renders the row of status icons beneath the note content, aligned to the end.
 */
internal class VoiceNoteIconsContent(
    private val state: NoteItemState
) {
    /**
     * The order of the three checks below fixes the left-to-right order of the icons: the hasLink
     * icon, then audio, then lock.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Padding is 8dp at start and end and 12dp on top. The 4dp spacedBy gap also falls between
        // the spacer and the first icon, so with all three flags set the row has three 4dp gaps.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 12.dp, end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f takes all leftover width and pushes every icon to the end of the row. With
            // no flag set, the row holds only this spacer.
            Spacer(Modifier.weight(1f))

            // The image for this flag comes from AlarmIcon.getAlarm().
            if (state.hasLink) {
                Icon(
                    imageVector = AlarmIcon.getAlarm(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = LocalAccentColors.current.primary
                )
            }

            // Audio recording icon
            if (state.hasAudio) {
                // Built once and cached for later use
                val icon = VoiceNoteIconHolder.icon ?: ImageVector.Builder(
                    name = "VoiceNote",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    // First path: one closed outline stroked 1.5 viewport units wide. Drawn at
                    // 18dp on a 24-unit viewport, the scale is 0.75, so the stroke renders about
                    // 1.125dp wide.
                    path(
                        fill = SolidColor(Color(0x00000000)),
                        stroke = SolidColor(Color(0xFF858585)),
                        strokeLineWidth = 1.5f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Round,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        moveTo(15f, 6f)
                        curveTo(15f, 4.3432f, 13.6569f, 3f, 12f, 3f)
                        curveTo(10.3431f, 3f, 9f, 4.3432f, 9f, 6f)
                        // Straight edge down the x=9 side from y=6 to y=11, between the upper and
                        // lower curve pairs.
                        verticalLineTo(11f)
                        curveTo(9f, 12.6569f, 10.3431f, 14f, 12f, 14f)
                        curveTo(13.6569f, 14f, 15f, 12.6569f, 15f, 11f)
                        // Goes back up the x=15 side to y=6, the point where the outline began,
                        // before close() ends the subpath.
                        verticalLineTo(6f)
                        close()
                    }
                    // Second path is open, so its round line caps shape the ends that stay
                    // visible.
                    path(
                        fill = SolidColor(Color(0x00000000)),
                        stroke = SolidColor(Color(0xFF858585)),
                        strokeLineWidth = 1.5f,
                        strokeLineCap = StrokeCap.Round,
                        strokeLineJoin = StrokeJoin.Round,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        moveTo(6f, 11f)
                        curveTo(6f, 12.7239f, 6.6321f, 14.3772f, 7.7574f, 15.5962f)
                        curveTo(8.8826f, 16.8152f, 10.4087f, 17.5f, 12f, 17.5f)
                        curveTo(13.5913f, 17.5f, 15.1174f, 16.8152f, 16.2426f, 15.5962f)
                        curveTo(17.3679f, 14.3772f, 18f, 12.7239f, 18f, 11f)
                        // moveTo starts a new subpath without drawing, so the short stroke from
                        // y=21 up to y=19 is not joined to the curve that ended at (18, 11).
                        moveTo(12f, 21f)
                        verticalLineTo(19f)
                    }
                }.build().also { VoiceNoteIconHolder.icon = it }
                // The 24dp default size is shrunk to 18dp. The tint replaces the stroke colours
                // given in the paths.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),

                    tint = LocalAccentColors.current.primary
                )
            }

            // Read-only indicator
            if (state.isReadOnly) {
                // This check comes last, so the lock sits at the far end whenever it is shown.
                Icon(
                    imageVector = LockIcon.getLock(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),

                    tint = LocalAccentColors.current.primary
                )
            }
        }

    }
}
