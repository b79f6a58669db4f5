/*
 * Builds the editor's row of five labeled icon buttons (checklist, camera, add image, hyperlink,
 * scan) inside a FlowRow through the FlowRowScope extension getActionButtonsContent. Each click
 * handler is an action object created inside remember and keyed on the inputs it receives, so it
 * is reused across recompositions until one of those keys changes. Four icons are vector images
 * built on the first call and stored in holder objects, so later calls and other instances reuse
 * the stored ImageVector instead of rebuilding its paths. Every action receives onDismiss and
 * viewModel, plus its button-specific callback or launcher.
 */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.backup2.MultiCaseAction
import analytics.AnalyticsHelper as EditorViewModel
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.PickVisualMediaRequest
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner as ScanController
import app.icons.AddChecklistIcon
import app.icons.AddImageIconHolder
import app.icons.CameraIconHolder
import app.icons.HyperLinkIconHolder
import app.icons.ScanIconHolder
import app.model.ExportType
import app.ui.accent.LocalAccentColors

/**
 * Holds what the five buttons need; mode only decides the checklist button's tint, and
 * cameraUriState is only handed on to the camera action.
 */
class ActionButtonsContent(
    val onDismiss: () -> Unit,
    val onAddChecklist: () -> Unit,
    val viewModel: EditorViewModel,
    val context: Context,
    val cameraLauncher: ActivityResultLauncher<Uri>,
    val imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    val onAddHyperlink: () -> Unit,
    val scanController: ScanController,
    val scanLauncher: ActivityResultLauncher<IntentSenderRequest>,
    val mode: ExportType,
    val cameraUriState: MutableState<Uri?>
) {
    /**
     * As an extension on FlowRowScope, this can only be called from inside a FlowRow content
     * lambda, and the opt-in is required because that scope is an experimental layout API; buttons
     * appear in call order.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun FlowRowScope.getActionButtonsContent() {
        // The accent tint applies only when mode is ExportType.TASK; for any other mode takeIf
        // yields null and tintOverride receives null.
        LabeledIconButton(
            imageVector = AddChecklistIcon.getAddChecklist(),
            label = stringResource(2131820663),
            onClick = remember(onDismiss, onAddChecklist, viewModel) {
                // The action is rebuilt only when onDismiss, onAddChecklist or viewModel changes.
                ChecklistHyperlinkAction(onDismiss, onAddChecklist, viewModel, 0)
            },
            tintOverride = LocalAccentColors.current.accent.takeIf { mode == ExportType.TASK }
        )

        // Icons are built once and cached in their holders
        val cameraIcon = CameraIconHolder.icon ?: ImageVector.Builder(
            name = "Camera",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0F,
            viewportHeight = 32.0F
        ).apply {
            // The elvis operator skips this whole builder once CameraIconHolder.icon is set; both
            // paths use a transparent fill with round caps and joins, so only 2-unit outlines are
            // drawn on the 32 by 32 viewport, which maps 1 unit to 1 dp at the default size.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f
            ) {
                // Draw camera body (stroke only)
                moveTo(17.0712f, 5f)
                // Starting at the top of the hump (17.07, 5), the outline goes left along y = 5,
                // slopes down to the body's top edge at y ≈ 9.08, then traces a rounded rectangle
                // spanning x ≈ 4.45 to 27.55 and y ≈ 9.08 to 27 before climbing back up the hump's
                // right side.
                horizontalLineTo(14.9313f)
                curveTo(14.0811f, 5f, 13.6554f, 5f, 13.2696f, 5.1174f)
                curveTo(12.9276f, 5.221f, 12.6092f, 5.392f, 12.3333f, 5.618f)
                curveTo(12.0212f, 5.8739f, 11.7865f, 6.2285f, 11.3146f, 6.9363f)
                // (9.89, 9.08) is where the hump's left slope meets the body's top edge; the
                // matching point on the right is (20.69, 9.08).
                lineTo(9.8876f, 9.0762f)
                curveTo(7.985f, 9.0762f, 7.0337f, 9.0762f, 6.3071f, 9.4457f)
                curveTo(5.6682f, 9.7718f, 5.149f, 10.2919f, 4.8239f, 10.9314f)
                curveTo(4.4531f, 11.6567f, 4.4531f, 12.608f, 4.4531f, 14.5107f)
                verticalLineTo(21.5656f)
                curveTo(4.4531f, 23.4683f, 4.4531f, 24.4196f, 4.8239f, 25.1462f)
                curveTo(5.1485f, 25.7854f, 5.6691f, 26.3047f, 6.3071f, 26.6306f)
                curveTo(7.0337f, 27.0001f, 7.985f, 27.0001f, 9.8876f, 27.0001f)
                horizontalLineTo(22.1149f)
                curveTo(24.0175f, 27.0001f, 24.9688f, 27.0001f, 25.6954f, 26.6306f)
                curveTo(26.3343f, 26.3044f, 26.8535f, 25.7844f, 27.1786f, 25.1449f)
                curveTo(27.5494f, 24.4196f, 27.5494f, 23.4683f, 27.5494f, 21.5656f)
                verticalLineTo(14.5107f)
                curveTo(27.5494f, 12.608f, 27.5494f, 11.6567f, 27.1786f, 10.9301f)
                curveTo(26.8533f, 10.2911f, 26.3341f, 9.7715f, 25.6954f, 9.4457f)
                curveTo(24.9688f, 9.0762f, 24.0175f, 9.0762f, 22.1149f, 9.0762f)
                lineTo(20.6879f, 6.9363f)
                curveTo(20.216f, 6.2285f, 19.98f, 5.8752f, 19.6692f, 5.618f)
                curveTo(19.3926f, 5.3918f, 19.0745f, 5.2217f, 18.7328f, 5.1174f)
                curveTo(18.3471f, 5f, 17.9214f, 5f, 17.0712f, 5f)
                // The last curve already ends at the start point, and close() makes it one closed
                // contour so the round join also applies at (17.07, 5).
                close()
            }
            // Camera lens (stroke only)
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f
            ) {
                // The lens is a circle centred at (16.0019, 17.5129): the start point is 4.7129
                // units right of the centre (20.7148 − 16.0019), and the top at y = 12.8 and
                // bottom at y = 22.2258 are the same 4.7129 away.
                moveTo(20.7148f, 17.5129f)
                curveTo(20.7148f, 18.1318f, 20.5929f, 18.7447f, 20.3561f, 19.3165f)
                curveTo(20.1192f, 19.8883f, 19.7721f, 20.4078f, 19.3345f, 20.8454f)
                curveTo(18.8968f, 21.2831f, 18.3773f, 21.6302f, 17.8055f, 21.8671f)
                curveTo(17.2337f, 22.1039f, 16.6208f, 22.2258f, 16.0019f, 22.2258f)
                curveTo(15.383f, 22.2258f, 14.7702f, 22.1039f, 14.1984f, 21.8671f)
                curveTo(13.6266f, 21.6302f, 13.1071f, 21.2831f, 12.6694f, 20.8454f)
                curveTo(12.2318f, 20.4078f, 11.8847f, 19.8883f, 11.6478f, 19.3165f)
                curveTo(11.411f, 18.7447f, 11.2891f, 18.1318f, 11.2891f, 17.5129f)
                curveTo(11.2891f, 16.263f, 11.7856f, 15.0643f, 12.6694f, 14.1804f)
                curveTo(13.5533f, 13.2966f, 14.752f, 12.8f, 16.0019f, 12.8f)
                curveTo(17.2519f, 12.8f, 18.4506f, 13.2966f, 19.3345f, 14.1804f)
                curveTo(20.2183f, 15.0643f, 20.7148f, 16.263f, 20.7148f, 17.5129f)
                close()
            }
        }.build().also { CameraIconHolder.icon = it }

        // cameraLauncher takes a Uri, and cameraUriState is passed alongside it to MultiCaseAction
        // with 5 as the last argument.
        LabeledIconButton(
            imageVector = cameraIcon,
            label = stringResource(2131820654),
            onClick = remember(onDismiss, context, cameraLauncher, viewModel) {
                MultiCaseAction(onDismiss, context, cameraLauncher, viewModel, cameraUriState, 5)
            }
        )

        // Same caching rule as the camera icon, keyed on AddImageIconHolder.icon.
        val addImageIcon = AddImageIconHolder.icon ?: ImageVector.Builder(
            name = "AddImage",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0F,
            viewportHeight = 32.0F
        ).apply {
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f
            ) {
                // The frame is an open path: it starts on the right edge at y ≈ 17.33, goes round
                // the top and left with a corner radius of about 6.67 (28.33 − 21.67), and stops
                // on the bottom edge at x ≈ 18.68, leaving the bottom-right corner empty for the
                // plus sign.
                moveTo(28.3334f, 17.3334f)
                verticalLineTo(11.3334f)
                curveTo(28.3334f, 9.5653f, 27.631f, 7.8696f, 26.3808f, 6.6194f)
                curveTo(25.1305f, 5.3691f, 23.4349f, 4.6667f, 21.6667f, 4.6667f)
                horizontalLineTo(10.3334f)
                curveTo(8.5653f, 4.6667f, 6.8696f, 5.3691f, 5.6194f, 6.6194f)
                curveTo(4.3691f, 7.8696f, 3.6667f, 9.5653f, 3.6667f, 11.3334f)
                verticalLineTo(20.6667f)
                curveTo(3.6667f, 21.5422f, 3.8392f, 22.4091f, 4.1742f, 23.218f)
                curveTo(4.5093f, 24.0268f, 5.0003f, 24.7617f, 5.6194f, 25.3808f)
                curveTo(6.8696f, 26.631f, 8.5653f, 27.3334f, 10.3334f, 27.3334f)
                horizontalLineTo(18.6801f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f
            ) {
                // The first subpath is a hill line from the left edge (4.01, 22.67) to the right
                // edge (28.33, 16.55), so both ends touch the frame above.
                moveTo(4.0134f, 22.6667f)
                lineTo(7.6668f, 18.4f)
                curveTo(8.1466f, 17.9235f, 8.7762f, 17.6274f, 9.4493f, 17.5618f)
                curveTo(10.1223f, 17.4962f, 10.7973f, 17.6651f, 11.3601f, 18.04f)
                curveTo(11.9229f, 18.4149f, 12.5979f, 18.5838f, 13.2709f, 18.5182f)
                curveTo(13.9439f, 18.4526f, 14.5736f, 18.1565f, 15.0534f, 17.68f)
                lineTo(18.1601f, 14.5733f)
                curveTo(19.0528f, 13.6777f, 20.2346f, 13.1283f, 21.4948f, 13.0233f)
                curveTo(22.755f, 12.9183f, 24.0115f, 13.2644f, 25.0401f, 14.0f)
                lineTo(28.3334f, 16.5467f)
                // moveTo starts a separate closed circle: x runs from about 8.45 to 12.88 and y
                // from 9.13 to 13.56, giving a centre near (10.67, 11.35) and a radius of about
                // 2.21.
                moveTo(10.6801f, 13.56f)
                curveTo(10.9708f, 13.5583f, 11.2582f, 13.4993f, 11.5261f, 13.3864f)
                curveTo(11.7939f, 13.2736f, 12.037f, 13.1091f, 12.2413f, 12.9023f)
                curveTo(12.4455f, 12.6955f, 12.6071f, 12.4506f, 12.7167f, 12.1814f)
                curveTo(12.8263f, 11.9122f, 12.8818f, 11.624f, 12.8801f, 11.3333f)
                curveTo(12.8783f, 11.0427f, 12.8194f, 10.7552f, 12.7065f, 10.4874f)
                curveTo(12.5937f, 10.2195f, 12.4292f, 9.9765f, 12.2224f, 9.7722f)
                curveTo(12.0156f, 9.5679f, 11.7707f, 9.4063f, 11.5014f, 9.2967f)
                curveTo(11.2322f, 9.1871f, 10.9441f, 9.1316f, 10.6534f, 9.1333f)
                curveTo(10.0664f, 9.1369f, 9.5049f, 9.3735f, 9.0923f, 9.791f)
                curveTo(8.6797f, 10.2086f, 8.4499f, 10.773f, 8.4534f, 11.36f)
                curveTo(8.457f, 11.947f, 8.6936f, 12.5086f, 9.1111f, 12.9212f)
                curveTo(9.5287f, 13.3337f, 10.0931f, 13.5635f, 10.6801f, 13.56f)
                close()
            }
            // Plus sign
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f
            ) {
                // Two 6.67-unit strokes, one vertical at x ≈ 25.33 and one horizontal at y ≈
                // 24.01, cross inside the corner the frame leaves open.
                moveTo(25.3253f, 20.6667f)
                verticalLineTo(27.3334f)
                moveTo(22.0f, 24.0067f)
                horizontalLineTo(28.6667f)
            }
        }.build().also { AddImageIconHolder.icon = it }

        // this is the FlowRowScope receiver; it is both a remember key and an argument to
        // AddImageAction, so a different receiver yields a new action.
        LabeledIconButton(
            imageVector = addImageIcon,
            label = stringResource(2131820607),
            onClick = remember(onDismiss, this, imagePickerLauncher, context, viewModel) {
                AddImageAction(onDismiss, this, viewModel, imagePickerLauncher, context)
            }
        )

        // Built once and cached through HyperLinkIconHolder.icon, like the other icons.
        val hyperLinkIcon = HyperLinkIconHolder.icon ?: ImageVector.Builder(
            name = "HyperLink",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0F,
            viewportHeight = 32.0F
        ).apply {
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f
            ) {
                // Three open subpaths: a hook from (15.06, 9.39) to (22.61, 16.94), its copy
                // point-reflected through the viewport centre (16, 16), and a diagonal of about
                // 10.7 units between them whose midpoint is also (16, 16).
                moveTo(15.0561f, 9.3887f)
                lineTo(16.945f, 7.4998f)
                curveTo(18.2039f, 6.2409f, 21.4784f, 4.4776f, 24.5006f, 7.4998f)
                curveTo(27.5229f, 10.5221f, 25.7596f, 13.7965f, 24.5006f, 15.0555f)
                lineTo(22.6117f, 16.9444f)
                moveTo(9.3894f, 15.0555f)
                lineTo(7.5005f, 16.9444f)
                curveTo(6.2415f, 18.2033f, 4.4782f, 21.4777f, 7.5005f, 24.5f)
                curveTo(10.5227f, 27.5222f, 13.7971f, 25.7589f, 15.0561f, 24.5f)
                lineTo(16.945f, 22.6111f)
                moveTo(12.2227f, 19.7777f)
                lineTo(19.7783f, 12.2221f)
            }
        }.build().also { HyperLinkIconHolder.icon = it }

        LabeledIconButton(
            imageVector = hyperLinkIcon,
            label = stringResource(2131820751),
            onClick = remember(onDismiss, onAddHyperlink, viewModel) {
                // Same action class as the checklist button, with onAddHyperlink and 1 where that
                // button passes onAddChecklist and 0.
                ChecklistHyperlinkAction(onDismiss, onAddHyperlink, viewModel, 1)
            }
        )

        // Cached through ScanIconHolder.icon like the others; all five paths here use miter joins
        // instead of round ones.
        val scanIcon = ScanIconHolder.icon ?: ImageVector.Builder(
            name = "Scan",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0F,
            viewportHeight = 32.0F
        ).apply {
            // Top-left corner
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f
            ) {
                // Each corner bracket is an open path whose arms run from the edge lines at 5 or
                // 26.999 inward to 12.3986 or 19.6016, leaving a gap of about 7.2 units in the
                // middle of every side.
                moveTo(5.0f, 12.3986f)
                verticalLineTo(8.4951f)
                curveTo(5.0f, 6.5652f, 6.5641f, 5.0f, 8.4939f, 5.0f)
                horizontalLineTo(12.3975f)
            }
            // Bottom-left corner
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f
            ) {
                moveTo(12.3975f, 27.0009f)
                horizontalLineTo(8.4939f)
                curveTo(6.5641f, 27.0009f, 5.0f, 25.4368f, 5.0f, 23.5058f)
                verticalLineTo(19.6023f)
            }
            // Top-right corner
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f
            ) {
                moveTo(19.6016f, 5.0f)
                horizontalLineTo(23.5051f)
                curveTo(25.4349f, 5.0f, 26.999f, 6.5652f, 26.999f, 8.4951f)
                verticalLineTo(12.3986f)
            }
            // Bottom-right corner
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f
            ) {
                moveTo(26.999f, 19.6023f)
                verticalLineTo(23.5058f)
                curveTo(26.999f, 25.4368f, 25.4349f, 27.0009f, 23.5051f, 27.0009f)
                horizontalLineTo(19.6016f)
            }
            // Scan line
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF333333)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f
            ) {
                // The line is centred: it runs 14 units, from x = 9 to x = 23, along y = 16, the
                // viewport's midline.
                moveTo(9.0f, 16.0f)
                horizontalLineTo(23.0f)
            }
        }.build().also { ScanIconHolder.icon = it }

        LabeledIconButton(
            imageVector = scanIcon,
            label = stringResource(2131820986),
            onClick = remember(onDismiss, context, scanController, scanLauncher, viewModel) {
                // MultiCaseAction is called here with scanController and scanLauncher instead of
                // cameraLauncher and cameraUriState, and with 6 as the last argument.
                MultiCaseAction(onDismiss, context, scanController, scanLauncher, viewModel, 6)
            }
        )
    }
}
