package app.notes.ui

import T0.b_2
import W4.D4_2
import Z.K2_2
import Z.i3_2
import ads.AdLoaded
import ads.AdPlaceholder
import ads.AdState
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.notes.R
import app.ui.accent.LocalAccentColors
import kotlinx.coroutines.CoroutineScope
import nativead.NativeAdItem

/** A loaded banner's view. */
private val AdLoaded.adView get() = model.adView

/**
 * The view of a native ad inside a list: a frame holding the ad, kept with it as its tag (the
 * ad stand-in brings no assets to draw).
 */
internal fun createNativeAdView(context: Context, scope: CoroutineScope, nativeAd: NativeAdItem, activity: Activity?): View =
    FrameLayout(context).apply { tag = nativeAd.ad }

@Composable
fun NativeAdView(
    nativeAd: NativeAdItem,
    modifier: Modifier = Modifier,
) {
    val loader = D4_2.b(LocalContext.current)

    // Rebuild the ad view whenever the configuration or the ad changes
    key(LocalConfiguration.current, nativeAd) {
        // Remembered inside the key, so each configuration gets a fresh scope and the old one is
        // cancelled when its key leaves composition.
        val scope = rememberCoroutineScope()
        // The factory runs once per key, so a new nativeAd rebuilds the view through the key.
        AndroidView(
            factory = { context -> createNativeAdView(context, scope, nativeAd, loader) },
            modifier = modifier.fillMaxWidth()
        )
    }
}

@Composable
fun AdStateContent(
    state: AdState,
    modifier: Modifier = Modifier,
    size: Float = 50f,
    color: Color = LocalAccentColors.current.iconColor,
    showOverlay: Boolean = false,
) {
    // A loaded ad brings its own view
    if (state is AdLoaded) {
        AndroidView(
            factory = { state.adView },
            modifier = modifier.fillMaxWidth().height(size.dp)
        )
    }

    // Placeholder icon tinted with the given color
    if (state is AdPlaceholder) {
        // size is read as dp, so the default 50f gives both states a 50.dp high slot.
        Box(modifier = modifier.fillMaxWidth().height(size.dp)) {
            i3_2.a(
                b_2.a(id = R.drawable.ic_ad_placeholder),
                null,
                Modifier.fillMaxWidth().height(size.dp),
                color
            )
        }
    }

    // Only the two drawing states get the overlay; any other state renders nothing.
    if (showOverlay && (state is AdPlaceholder || state is AdLoaded)) {
        K2_2.a(
            color = LocalAccentColors.current.overlayColor
        )
    }
}
