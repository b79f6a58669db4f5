/*
 * Builds a fixed-height action bar as an animated visibility lambda: a divider over one row of
 * three text buttons, for archive or unarchive, delete, and a private toggle. The archive button's
 * label and icon follow mode, and the private button's label and icon follow the checked state.
 * The composable reads checked but never writes it; its click only reports the flipped value
 * through onCheckedChange. Vector icons that are not fetched from an icon object are built on
 * first use and stored in shared cache variables, so later recompositions reuse the same
 * ImageVector. All three buttons share the single enabled flag.
 */
package app.notes.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.DeleteIcon
import app.icons.LockIcon
import app.icons.cachedArchive
import app.icons.cachedUnArchive
import app.icons.cachedUnlock
import app.ui.accent.LocalAccentColors
import app.dimens.Dimens

/**
 * Returns content instead of composing it, so the caller decides when it animates in. onClick
 * drives archive or unarchive, onConfirm drives delete, and onCheckedChange receives the negation
 * of checked.value at click time, for example false when checked is true.
 */
fun ArchiveToggleContent(
    mode: NoteArchiveMode, onClick: () -> Unit,
    enabled: Boolean, onConfirm: () -> Unit, onCheckedChange: (Boolean) -> Unit,
    checked: MutableState<Boolean>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().height(Dimens.actionBarHeight),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The divider comes first in the fixed-height column, so the row below only gets what is
        // left of Dimens.actionBarHeight.
        HorizontalDivider(color = LocalAccentColors.current.divider)
        // weight(1f) makes the row take all the height the divider leaves; SpaceAround gives each
        // of the three buttons equal space on both sides.
        Row(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only NoteArchiveMode.ALL gets the first resource; every other mode falls to the
            // second one, the same split that picks the unarchive icon below.
            val archiveLabel =
                if (mode == NoteArchiveMode.ALL) stringResource(2131820616)
                else stringResource(2131821043)
            // Icons are built once and kept in their caches
            val archiveIcon =
                if (mode == NoteArchiveMode.ALL) {
                    // The elvis operator short-circuits on a filled cache, so this builder runs
                    // only while cachedArchive is still null, and the also block then stores the
                    // result. The 32 dp default size matches the 32-unit viewport, so one unit is
                    // one dp.
                    cachedArchive ?: ImageVector.Builder(
                        name = "Archive",
                        defaultWidth = 32.dp,
                        defaultHeight = 32.dp,
                        viewportWidth = 32f,
                        viewportHeight = 32f
                    ).apply {
                        // Box outline: an open body running down from the lid line with rounded
                        // bottom corners, then a rounded lid bar from x 3.67 to 28.33, then the
                        // seam across y 11.75. A transparent fill with a 2-unit black stroke draws
                        // it as line art.
                        path(
                            fill = SolidColor(Color(0x00000000)),
                            stroke = SolidColor(Color(0xFF000000)),
                            strokeLineWidth = 2f,
                            strokeLineCap = StrokeCap.Round,
                            strokeLineJoin = StrokeJoin.Round,
                            strokeLineMiter = 4f
                        ) {
                            moveTo(5.8427f, 11.7506f)
                            verticalLineTo(23.084f)
                            curveTo(5.8427f, 24.2106f, 6.3013f, 25.292f, 7.1187f, 26.088f)
                            curveTo(7.9425f, 26.889f, 9.047f, 27.3359f, 10.196f, 27.3333f)
                            horizontalLineTo(21.804f)
                            curveTo(22.9587f, 27.3333f, 24.0653f, 26.8853f, 24.8813f, 26.088f)
                            curveTo(25.2837f, 25.6977f, 25.6039f, 25.2309f, 25.8231f, 24.715f)
                            curveTo(26.0422f, 24.1991f, 26.1559f, 23.6445f, 26.1573f, 23.084f)
                            verticalLineTo(11.7506f)
                            // Each moveTo starts a new subpath with no connecting stroke, so the
                            // body, the lid and the seam are stroked separately from the same
                            // start point.
                            moveTo(5.8427f, 11.7506f)
                            curveTo(4.64f, 11.7506f, 3.6667f, 10.7986f, 3.6667f, 9.6253f)
                            verticalLineTo(6.792f)
                            curveTo(3.6667f, 5.6186f, 4.6413f, 4.6666f, 5.8427f, 4.6666f)
                            horizontalLineTo(26.1573f)
                            curveTo(27.36f, 4.6666f, 28.3333f, 5.6186f, 28.3333f, 6.792f)
                            verticalLineTo(9.6253f)
                            curveTo(28.3333f, 10.7986f, 27.3587f, 11.7506f, 26.1573f, 11.7506f)
                            moveTo(5.8427f, 11.7506f)
                            horizontalLineTo(26.1573f)
                        }
                        // Arrow stem from y 22.67 up to 16 on the centre line; a single segment
                        // has no corner, so the Miter join here has no effect.
                        path(
                            fill = SolidColor(Color(0x00000000)),
                            stroke = SolidColor(Color(0xFF000000)),
                            strokeLineWidth = 2f,
                            strokeLineCap = StrokeCap.Round,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4f
                        ) {
                            moveTo(16.0f, 22.6667f)
                            verticalLineTo(16.0f)
                        }
                        path(
                            fill = SolidColor(Color(0x00000000)),
                            stroke = SolidColor(Color(0xFF000000)),
                            strokeLineWidth = 2f,
                            strokeLineCap = StrokeCap.Round,
                            strokeLineJoin = StrokeJoin.Round,
                            strokeLineMiter = 4f
                        ) {
                            // Arrowhead whose tip sits at the bottom of the stem, near (16,
                            // 22.66), so this arrow points down into the box; the small curves
                            // round off the tip between the two straight arms.
                            moveTo(12.9427f, 19.8599f)
                            lineTo(15.5653f, 22.4825f)
                            curveTo(15.6223f, 22.5398f, 15.69f, 22.5852f, 15.7646f, 22.6162f)
                            curveTo(15.8392f, 22.6472f, 15.9192f, 22.6631f, 16.0f, 22.6631f)
                            curveTo(16.0808f, 22.6631f, 16.1607f, 22.6472f, 16.2353f, 22.6162f)
                            curveTo(16.3099f, 22.5852f, 16.3777f, 22.5398f, 16.4347f, 22.4825f)
                            lineTo(19.0573f, 19.8599f)
                        }
                    }.build().also { cachedArchive = it }
                } else {
                    // Same caching pattern as the archive icon, using cachedUnArchive as the slot,
                    // for every mode other than ALL.
                    cachedUnArchive ?: ImageVector.Builder(
                        name = "UnArchive",
                        defaultWidth = 32.dp,
                        defaultHeight = 32.dp,
                        viewportWidth = 32f,
                        viewportHeight = 32f
                    ).apply {
                        // Box outline matching the archive icon, with coordinates shifted by about
                        // 0.0002 units, far below one pixel at 32 dp.
                        path(
                            fill = SolidColor(Color(0x00000000)),
                            stroke = SolidColor(Color(0xFF000000)),
                            strokeLineWidth = 2f,
                            strokeLineCap = StrokeCap.Round,
                            strokeLineJoin = StrokeJoin.Round,
                            strokeLineMiter = 4f
                        ) {
                            moveTo(5.8425f, 11.7505f)
                            verticalLineTo(23.0838f)
                            curveTo(5.8425f, 24.2105f, 6.3012f, 25.2918f, 7.1185f, 26.0878f)
                            curveTo(7.9423f, 26.8888f, 9.0468f, 27.3358f, 10.1958f, 27.3332f)
                            horizontalLineTo(21.8038f)
                            curveTo(22.9585f, 27.3332f, 24.0652f, 26.8852f, 24.8812f, 26.0878f)
                            curveTo(25.2836f, 25.6976f, 25.6038f, 25.2308f, 25.8229f, 24.7149f)
                            curveTo(26.042f, 24.1989f, 26.1557f, 23.6444f, 26.1572f, 23.0838f)
                            verticalLineTo(11.7505f)
                            moveTo(5.8425f, 11.7505f)
                            curveTo(4.6398f, 11.7505f, 3.6665f, 10.7985f, 3.6665f, 9.6252f)
                            verticalLineTo(6.7918f)
                            curveTo(3.6665f, 5.6185f, 4.6412f, 4.6665f, 5.8425f, 4.6665f)
                            horizontalLineTo(26.1572f)
                            curveTo(27.3598f, 4.6665f, 28.3332f, 5.6185f, 28.3332f, 6.7918f)
                            verticalLineTo(9.6252f)
                            curveTo(28.3332f, 10.7985f, 27.3585f, 11.7505f, 26.1572f, 11.7505f)
                            moveTo(5.8425f, 11.7505f)
                            horizontalLineTo(26.1572f)
                        }
                        path(
                            fill = SolidColor(Color(0x00000000)),
                            stroke = SolidColor(Color(0xFF000000)),
                            strokeLineWidth = 2f,
                            strokeLineCap = StrokeCap.Round,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4f
                        ) {
                            // Stem from y 16 down to 22.67, the same segment as the archive stem
                            // drawn in the opposite direction.
                            moveTo(16.0f, 15.9998f)
                            verticalLineTo(22.6665f)
                        }
                        path(
                            fill = SolidColor(Color(0x00000000)),
                            stroke = SolidColor(Color(0xFF000000)),
                            strokeLineWidth = 2f,
                            strokeLineCap = StrokeCap.Round,
                            strokeLineJoin = StrokeJoin.Round,
                            strokeLineMiter = 4f
                        ) {
                            // Arrowhead whose tip sits at the top of the stem, near (16, 16.0), so
                            // this arrow points up out of the box.
                            moveTo(12.9424f, 18.8066f)
                            lineTo(15.565f, 16.184f)
                            curveTo(15.622f, 16.1267f, 15.6898f, 16.0813f, 15.7644f, 16.0503f)
                            curveTo(15.839f, 16.0193f, 15.9189f, 16.0034f, 15.9997f, 16.0034f)
                            curveTo(16.0805f, 16.0034f, 16.1605f, 16.0193f, 16.2351f, 16.0503f)
                            curveTo(16.3097f, 16.0813f, 16.3774f, 16.1267f, 16.4344f, 16.184f)
                            lineTo(19.0571f, 18.8066f)
                        }
                    }.build().also { cachedUnArchive = it }
                }
            // Archive or unarchive button; both its label and its icon were picked from mode
            // above.
            ActionTextButton(archiveLabel, archiveIcon, onClick, Modifier, enabled)
            // Delete reuses the shared DeleteIcon cache and fires onConfirm rather than onClick.
            ActionTextButton(
                stringResource(2131820701), // R.string.delete
                DeleteIcon.getCachedIcon(),
                onConfirm,
                Modifier,
                enabled
            )
            // Reading checked.value during composition ties this row to that state, so the label
            // and icon below switch when the caller updates it.
            val privateLabel = stringResource(
                if (checked.value) 2131820771 // R.string.h_private
                else 2131821045 // R.string.show_private
            )
            // When checked, the lock icon comes from LockIcon; when unchecked, the open-lock icon
            // is built once or reused from its cache.
            val privateIcon =
                if (checked.value) {
                    LockIcon.getLock()
                } else {
                    // Built only while cachedUnlock is null, like the archive icons, then kept for
                    // later recompositions.
                    cachedUnlock ?: ImageVector.Builder(
                        name = "Unlock",
                        defaultWidth = 32.dp,
                        defaultHeight = 32.dp,
                        viewportWidth = 32f,
                        viewportHeight = 32f
                    ).apply {
                        path(
                            fill = SolidColor(Color(0x00000000)),
                            stroke = SolidColor(Color(0xFF000000)),
                            strokeLineWidth = 2f,
                            strokeLineCap = StrokeCap.Round,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4f
                        ) {
                            // Shackle: it rises from the body top at x 10.67, arcs over to x 21.33
                            // and stops at y 9.33 instead of returning to the body, which leaves
                            // the lock drawn open.
                            moveTo(10.6667f, 13.3333f)
                            verticalLineTo(9.3333f)
                            curveTo(10.6667f, 7.9188f, 11.2286f, 6.5623f, 12.2288f, 5.5621f)
                            curveTo(13.229f, 4.5619f, 14.5855f, 4.0f, 16.0f, 4.0f)
                            curveTo(17.4145f, 4.0f, 18.771f, 4.5619f, 19.7712f, 5.5621f)
                            curveTo(20.7714f, 6.5623f, 21.3333f, 7.9188f, 21.3333f, 9.3333f)
                        }
                        // Lock body: a flat top from x 6.67 to 25.33 at y 13.33, with bottom
                        // corners rounded at a radius of about 2.67. close() joins it back to its
                        // start, so the outline has no loose ends for the Butt cap to shape.
                        path(
                            fill = SolidColor(Color(0x00000000)),
                            stroke = SolidColor(Color(0xFF000000)),
                            strokeLineWidth = 2f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Round,
                            strokeLineMiter = 4f
                        ) {
                            moveTo(6.6667f, 13.3333f)
                            horizontalLineTo(25.3333f)
                            verticalLineTo(25.3333f)
                            curveTo(25.3333f, 26.0405f, 25.0524f, 26.7188f, 24.5523f, 27.2189f)
                            curveTo(24.0522f, 27.719f, 23.3739f, 27.9999f, 22.6667f, 27.9999f)
                            horizontalLineTo(9.3333f)
                            curveTo(8.6261f, 27.9999f, 7.9478f, 27.719f, 7.4477f, 27.2189f)
                            curveTo(6.9476f, 26.7188f, 6.6667f, 26.0405f, 6.6667f, 25.3333f)
                            verticalLineTo(13.3333f)
                            close()
                        }
                        path(
                            fill = SolidColor(Color(0x00000000)),
                            stroke = SolidColor(Color(0xFF000000)),
                            strokeLineWidth = 2f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Round,
                            strokeLineMiter = 4f
                        ) {
                            // Keyhole dot: a rounded square about one unit wide near (19.34,
                            // 20.67), right of centre on the body, closed like the body.
                            moveTo(19.3333f, 19.6667f)
                            curveTo(18.7811f, 19.6667f, 18.3333f, 20.1145f, 18.3333f, 20.6667f)
                            verticalLineTo(20.6801f)
                            curveTo(18.3333f, 21.2324f, 18.7811f, 21.6801f, 19.3333f, 21.6801f)
                            horizontalLineTo(19.3467f)
                            curveTo(19.899f, 21.6801f, 20.3467f, 21.2324f, 20.3467f, 20.6801f)
                            verticalLineTo(20.6667f)
                            curveTo(20.3467f, 20.1145f, 19.899f, 19.6667f, 19.3467f, 19.6667f)
                            horizontalLineTo(19.3333f)
                            close()
                        }
                    }.build().also { cachedUnlock = it }
                }
            // Toggles by sending the negation of the current value. checked itself is left
            // unchanged here, so unless the caller writes the new value back, the button keeps its
            // old label and icon.
            ActionTextButton(
                privateLabel,
                privateIcon,
                { onCheckedChange(!checked.value) },
                Modifier,
                enabled
            )
        }
    }
}
