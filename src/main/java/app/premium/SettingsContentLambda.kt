/*
 * Renders one settings row whose content is chosen by `kind`, using the untyped `payload` and
 * `extra` fields as inputs that each branch casts to the type it needs. Kind 0 draws a biometric
 * switch, kind 1 draws a search and a delete icon button, and any other kind draws formatted,
 * justified text. Callers must pair each kind with matching payload types, because a mismatch only
 * fails at composition time as a ClassCastException. The fingerprint vector is built once and then
 * read back from `IconHolderL.cachedFingerprint` on later compositions.
 */
package app.premium

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ads.base.ResultLauncherUtils
import app.ads.base.Text
import app.ads.base.TextFormatter
import app.icons.DeleteIcon
import app.icons.IconHolderL
import app.icons.SearchIcon
import app.keys.KeyEntry
import app.keys.KeyProvider
import app.notes.ui.iconButton
import app.theme.LocalThemeHolder
import biometric.AuthStateHolder

/**
 * `kind` selects the branch in `invoke`. `payload` and `extra` carry branch-specific objects: an
 * AuthStateHolder and a Context for 0, two click callbacks for 1, and a String and a KeyEntry for
 * the text branch. `enabled` gates the switch state or the icon buttons, and is passed through to
 * the formatter in the text branch.
 */
class SettingsContentLambda(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
    val enabled: Boolean
) {

    /**
     * Shortcut for the text row. It fixes `kind` to 2, stores the text as `payload` and stores
     * `keyProvider` as `extra`.
     */
    constructor(text: String, enabled: Boolean, keyProvider: KeyProvider) : this(2, text, keyProvider, enabled)

    /**
     * Called like a composable function. `scope` is accepted but never read, so any receiver
     * object may be passed.
     */
    @Composable
    operator fun invoke(scope: Any) {
        // Any value other than 0 or 1, including negatives, falls through to the text branch.
        when (kind) {
            0 -> {
                // Fingerprint icon, built once and cached
                val cached = IconHolderL.cachedFingerprint
                // The elvis operator uses the cached vector when present. Otherwise it builds the
                // vector and stores it through `also`, so only the first composition that finds
                // the cache empty pays the building cost.
                val icon = cached ?: ImageVector.Builder(
                    name = "Fingerprint",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    // The 24x24 viewport matches the 24dp default size, so one path unit equals
                    // one dp. EvenOdd filling lets the separate closed shapes below overlap
                    // without filling each other in.
                    path(
                        fill = SolidColor(Color(0xFF3E3E3E)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.EvenOdd
                    ) {
                        // Each moveTo ... close() run below forms its own subpath, five in total.
                        // Together they make up the one filled icon.
                        moveTo(12f, 4.5002f)
                        curveTo(10.518f, 4.5002f, 9.138f, 4.9292f, 7.977f, 5.6702f)
                        curveTo(7.8523f, 5.7496f, 7.7132f, 5.8036f, 7.5676f, 5.8293f)
                        curveTo(7.4221f, 5.8549f, 7.2729f, 5.8516f, 7.1286f, 5.8196f)
                        curveTo(6.9843f, 5.7875f, 6.8477f, 5.7274f, 6.7266f, 5.6426f)
                        curveTo(6.6056f, 5.5578f, 6.5024f, 5.4499f, 6.423f, 5.3252f)
                        curveTo(6.3436f, 5.2005f, 6.2896f, 5.0614f, 6.264f, 4.9159f)
                        curveTo(6.2383f, 4.7703f, 6.2416f, 4.6211f, 6.2737f, 4.4768f)
                        curveTo(6.3384f, 4.1853f, 6.5162f, 3.9316f, 6.768f, 3.7712f)
                        curveTo(8.2422f, 2.8337f, 9.9412f, 2.3096f, 11.6874f, 2.2536f)
                        curveTo(13.4335f, 2.1975f, 15.1626f, 2.6117f, 16.6939f, 3.4528f)
                        curveTo(18.2251f, 4.2938f, 19.5023f, 5.5309f, 20.3917f, 7.0345f)
                        curveTo(21.2812f, 8.5382f, 21.7503f, 10.2532f, 21.75f, 12.0002f)
                        curveTo(21.75f, 14.4977f, 21.2505f, 16.8812f, 20.346f, 19.0562f)
                        curveTo(20.2312f, 19.3317f, 20.0117f, 19.5503f, 19.7358f, 19.664f)
                        curveTo(19.4598f, 19.7776f, 19.15f, 19.777f, 18.8745f, 19.6622f)
                        curveTo(18.599f, 19.5475f, 18.3804f, 19.3279f, 18.2668f, 19.052f)
                        curveTo(18.1531f, 18.776f, 18.1537f, 18.4662f, 18.2685f, 18.1907f)
                        curveTo(19.062f, 16.2857f, 19.5f, 14.1962f, 19.5f, 12.0002f)
                        curveTo(19.5f, 10.0111f, 18.7098f, 8.1034f, 17.3033f, 6.6969f)
                        curveTo(15.8968f, 5.2904f, 13.9891f, 4.5002f, 12f, 4.5002f)
                        close()
                        moveTo(5.325f, 6.4232f)
                        curveTo(5.4498f, 6.5026f, 5.5577f, 6.6057f, 5.6425f, 6.7267f)
                        curveTo(5.7274f, 6.8478f, 5.7876f, 6.9844f, 5.8196f, 7.1287f)
                        curveTo(5.8516f, 7.273f, 5.8549f, 7.4223f, 5.8293f, 7.5679f)
                        curveTo(5.8036f, 7.7134f, 5.7495f, 7.8526f, 5.67f, 7.9772f)
                        curveTo(4.9035f, 9.1788f, 4.4974f, 10.575f, 4.5f, 12.0002f)
                        curveTo(4.5f, 12.2986f, 4.3815f, 12.5847f, 4.1705f, 12.7957f)
                        curveTo(3.9595f, 13.0067f, 3.6734f, 13.1252f, 3.375f, 13.1252f)
                        curveTo(3.0766f, 13.1252f, 2.7905f, 13.0067f, 2.5795f, 12.7957f)
                        curveTo(2.3685f, 12.5847f, 2.25f, 12.2986f, 2.25f, 12.0002f)
                        curveTo(2.25f, 10.0772f, 2.808f, 8.2802f, 3.771f, 6.7682f)
                        curveTo(3.8503f, 6.6435f, 3.9535f, 6.5356f, 4.0745f, 6.4507f)
                        curveTo(4.1956f, 6.3658f, 4.3322f, 6.3057f, 4.4765f, 6.2736f)
                        curveTo(4.6208f, 6.2416f, 4.7701f, 6.2383f, 4.9156f, 6.264f)
                        curveTo(5.0612f, 6.2896f, 5.2003f, 6.3438f, 5.325f, 6.4232f)
                        close()
                        moveTo(12f, 8.8127f)
                        curveTo(11.1546f, 8.8127f, 10.3439f, 9.1486f, 9.7461f, 9.7463f)
                        curveTo(9.1483f, 10.3441f, 8.8125f, 11.1548f, 8.8125f, 12.0002f)
                        curveTo(8.8125f, 13.4423f, 8.2396f, 14.8254f, 7.2199f, 15.8451f)
                        curveTo(6.2002f, 16.8648f, 4.8171f, 17.4377f, 3.375f, 17.4377f)
                        // A short horizontal step joins the two curve runs. This keeps the outline
                        // continuous before it turns back along the rounded end.
                        horizontalLineTo(3.3195f)
                        curveTo(3.1718f, 17.4369f, 3.0256f, 17.4071f, 2.8895f, 17.3498f)
                        curveTo(2.7533f, 17.2925f, 2.6297f, 17.209f, 2.5258f, 17.104f)
                        curveTo(2.4219f, 16.999f, 2.3397f, 16.8745f, 2.2839f, 16.7377f)
                        curveTo(2.228f, 16.6009f, 2.1997f, 16.4545f, 2.2005f, 16.3067f)
                        curveTo(2.2013f, 16.159f, 2.2312f, 16.0128f, 2.2885f, 15.8767f)
                        curveTo(2.3457f, 15.7405f, 2.4292f, 15.6169f, 2.5343f, 15.513f)
                        curveTo(2.6393f, 15.4091f, 2.7638f, 15.3269f, 2.9005f, 15.2711f)
                        curveTo(3.0373f, 15.2153f, 3.1838f, 15.1869f, 3.3315f, 15.1877f)
                        horizontalLineTo(3.3765f)
                        curveTo(3.7951f, 15.1877f, 4.2096f, 15.1053f, 4.5963f, 14.9451f)
                        curveTo(4.983f, 14.7849f, 5.3344f, 14.5501f, 5.6304f, 14.2541f)
                        curveTo(5.9264f, 13.9581f, 6.1612f, 13.6068f, 6.3214f, 13.22f)
                        curveTo(6.4816f, 12.8333f, 6.564f, 12.4188f, 6.564f, 12.0002f)
                        curveTo(6.564f, 10.5581f, 7.1369f, 9.1751f, 8.1566f, 8.1553f)
                        curveTo(9.1763f, 7.1356f, 10.5594f, 6.5627f, 12.0015f, 6.5627f)
                        curveTo(13.4436f, 6.5627f, 14.8267f, 7.1356f, 15.8464f, 8.1553f)
                        curveTo(16.8661f, 9.1751f, 17.439f, 10.5581f, 17.439f, 12.0002f)
                        curveTo(17.439f, 12.1172f, 17.4375f, 12.2337f, 17.4345f, 12.3497f)
                        curveTo(17.431f, 12.4975f, 17.3984f, 12.6431f, 17.3385f, 12.7782f)
                        curveTo(17.2787f, 12.9133f, 17.1929f, 13.0354f, 17.0859f, 13.1373f)
                        curveTo(16.9789f, 13.2393f, 16.8529f, 13.3192f, 16.7151f, 13.3724f)
                        curveTo(16.5772f, 13.4257f, 16.4303f, 13.4513f, 16.2825f, 13.4477f)
                        curveTo(16.1348f, 13.4442f, 15.9892f, 13.4116f, 15.8541f, 13.3518f)
                        curveTo(15.7189f, 13.2919f, 15.5969f, 13.2061f, 15.4949f, 13.0991f)
                        curveTo(15.393f, 12.9922f, 15.3131f, 12.8661f, 15.2598f, 12.7283f)
                        curveTo(15.2066f, 12.5905f, 15.181f, 12.4435f, 15.1845f, 12.2957f)
                        curveTo(15.1875f, 12.1977f, 15.189f, 12.0992f, 15.189f, 12.0002f)
                        curveTo(15.189f, 11.5815f, 15.1065f, 11.1669f, 14.9462f, 10.7801f)
                        curveTo(14.786f, 10.3933f, 14.551f, 10.0418f, 14.2549f, 9.7458f)
                        curveTo(13.9587f, 9.4498f, 13.6072f, 9.215f, 13.2203f, 9.0549f)
                        curveTo(12.8334f, 8.8948f, 12.4187f, 8.8125f, 12f, 8.8127f)
                        close()
                        moveTo(11.9925f, 10.8752f)
                        curveTo(12.2909f, 10.8752f, 12.577f, 10.9938f, 12.788f, 11.2047f)
                        curveTo(12.999f, 11.4157f, 13.1175f, 11.7019f, 13.1175f, 12.0002f)
                        curveTo(13.1182f, 14.0197f, 12.4919f, 15.9896f, 11.3249f, 17.6377f)
                        curveTo(10.158f, 19.2859f, 8.508f, 20.5311f, 6.603f, 21.2012f)
                        curveTo(6.4636f, 21.2503f, 6.3158f, 21.2714f, 6.1682f, 21.2633f)
                        curveTo(6.0206f, 21.2553f, 5.876f, 21.2182f, 5.7427f, 21.1543f)
                        curveTo(5.6094f, 21.0903f, 5.49f, 21.0008f, 5.3913f, 20.8907f)
                        curveTo(5.2926f, 20.7806f, 5.2166f, 20.6522f, 5.1675f, 20.5127f)
                        curveTo(5.1185f, 20.3733f, 5.0974f, 20.2255f, 5.1054f, 20.0779f)
                        curveTo(5.1135f, 19.9303f, 5.1505f, 19.7857f, 5.2145f, 19.6524f)
                        curveTo(5.2784f, 19.5191f, 5.368f, 19.3997f, 5.478f, 19.301f)
                        curveTo(5.5881f, 19.2023f, 5.7165f, 19.1263f, 5.856f, 19.0772f)
                        curveTo(7.3214f, 18.5618f, 8.5906f, 17.6041f, 9.4883f, 16.3364f)
                        curveTo(10.386f, 15.0687f, 10.8679f, 13.5536f, 10.8675f, 12.0002f)
                        curveTo(10.8675f, 11.7019f, 10.986f, 11.4157f, 11.197f, 11.2047f)
                        curveTo(11.408f, 10.9938f, 11.6941f, 10.8752f, 11.9925f, 10.8752f)
                        close()
                        moveTo(15.969f, 15.1802f)
                        curveTo(16.1087f, 15.2286f, 16.2375f, 15.304f, 16.3481f, 15.4022f)
                        curveTo(16.4586f, 15.5004f, 16.5487f, 15.6195f, 16.6132f, 15.7525f)
                        curveTo(16.6777f, 15.8856f, 16.7154f, 16.03f, 16.724f, 16.1776f)
                        curveTo(16.7326f, 16.3252f, 16.7121f, 16.4731f, 16.6635f, 16.6127f)
                        curveTo(15.7898f, 19.1202f, 14.2258f, 21.33f, 12.1515f, 22.9877f)
                        curveTo(11.9176f, 23.1619f, 11.6251f, 23.2384f, 11.3358f, 23.2011f)
                        curveTo(11.0466f, 23.1638f, 10.7831f, 23.0156f, 10.601f, 22.7877f)
                        curveTo(10.4189f, 22.5599f, 10.3324f, 22.2702f, 10.3597f, 21.9799f)
                        curveTo(10.387f, 21.6895f, 10.5261f, 21.4211f, 10.7475f, 21.2312f)
                        curveTo(12.4898f, 19.8385f, 13.8037f, 17.9824f, 14.538f, 15.8762f)
                        curveTo(14.6357f, 15.5944f, 14.8414f, 15.3629f, 15.1097f, 15.2327f)
                        curveTo(15.3781f, 15.1025f, 15.6872f, 15.0841f, 15.969f, 15.1817f)
                    }
                }.build().also { IconHolderL.cachedFingerprint = it }

                // stringResource is resolved during composition, so the title follows
                // configuration changes such as locale.
                val switchText = stringResource(R.string.biometric_cap)
                // Both casts assume a kind-0 instance was built with an AuthStateHolder and a
                // Context. Any other pairing throws here.
                val authState = payload as AuthStateHolder
                val context = extra as Context
                // Reading `authAvailableState.value` inside composition subscribes this row to
                // that state, so the switch recomposes when availability changes. For example,
                // with enabled = true the switch shows on only while the state is true, and with
                // enabled = false it stays off whatever the state holds. Toggling hands the new
                // value and the Context to `onAuthToggle` and does not change `checked` directly.
                SettingsComposables.switchSetting(
                    icon = icon,
                    title = switchText,
                    checked = enabled && authState.authAvailableState.value,
                    onCheckedChange = { checked -> authState.onAuthToggle(context, checked) }
                )
                // An explicit return ends this branch so nothing after the `when` runs for kind 0.
                return Unit
            }
            1 -> {
                // When disabled, this branch emits nothing at all rather than greyed-out buttons.
                if (enabled) {
                    // The search icon comes from a shared cache, so repeated compositions reuse
                    // one vector.
                    val searchIcon = SearchIcon.getCachedIcon()
                    // `payload` is the search action and `extra` is the delete action. The buttons
                    // are emitted in that order, search first, and the delete button is drawn at
                    // 22dp.
                    iconButton(payload as () -> Unit, searchIcon)
                    iconButton(extra as () -> Unit, DeleteIcon.getCachedIcon(), size = 22.dp)
                }
                return Unit
            }
            else -> {
                // The payload must be a String. `enabled` is forwarded so the formatter can vary
                // the produced text by it.
                val hostText = TextFormatter.format(1, payload as String, enabled)
                val fontSize = 16.sp
                // The theme is read from a CompositionLocal, so the row picks up the text style of
                // the nearest provided theme.
                val th = LocalThemeHolder.LocalTheme.current
                // `extra` is cast to KeyEntry and handed to ResultLauncherUtils.withCallback to
                // build the modifier. The text uses the theme style with a fixed 16sp size and
                // justified alignment.
                Text(
                    hostText,
                    ResultLauncherUtils.withCallback(Modifier, extra as KeyEntry),
                    th.textStyle,
                    fontSize,
                    TextAlign.Justify
                )
                return Unit
            }
        }
    }
}
