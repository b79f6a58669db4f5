/*
 * Shows images in Compose: ImageView loads one path through Coil into a cross-fading AsyncImage,
 * LoadingPlaceholder draws a pulsing box in the accent colour, and ImagePager lays a list of Media
 * out as a horizontal staggered grid with two rows. Each composable takes an explicit Composer and
 * a changed bitmask and folds them into a dirty mask with one slot per parameter. From that mask
 * it either skips its body, or it resolves its defaults and emits content through composeIn.
 * ImagePager derives a shown count, a span count and a ratio from the width and item size, caches
 * them as a Triple, and hands them to StaggeredGridContent. Each of the three composables ends by
 * storing a lambda that calls it again with bit 0 of changed set.
 */
@file:JvmName("GalleryImages")

package app.notes.ui

import app.compiled.*

import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.model.Media
import app.ui.accent.ColorScheme
import app.ui.accent.LocalAccentColors
import androidx.compose.runtime.Composer
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Scale
import kotlin.math.roundToInt

/**
 * Runs [content] in the composition of [composer]. The functions below keep the compiled form with
 * an explicit Composer, which Kotlin cannot pass to a composable; they call composables through
 * here.
 */
@Suppress("UNCHECKED_CAST")
internal fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}


/**
 * Shows the image at path filling its bounds; a null modifier falls back to Modifier and a null
 * contentScale to ContentScale.Crop, and the re-invoking lambda passes on these resolved values.
 */
fun ImageView(
    path: String,
    modifier: Modifier?,
    contentScale: ContentScale?,
    composer: Composer,
    changed: Int
) {
    val impl = composer
    impl.W(-1461282422)
    // Each parameter owns a two-bit slot starting at bit 1: path at 0x6, modifier at 0x30,
    // contentScale at 0x180. A slot the caller left at zero becomes 4/32/256 when impl.g returns
    // true for that argument, and 2/16/128 otherwise.
    var dirty = (if ((changed and 6) == 0) changed or (if (impl.g(path)) 4 else 2) else changed)
    if ((changed and 0x30) == 0) dirty = dirty or (if (impl.g(modifier)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (impl.g(contentScale)) 256 else 128)
    val usedModifier: Modifier?
    val usedScale: ContentScale?
    if ((dirty and 0x93) == 146 && impl.x()) {
        // Reached only when dirty masked with 0x93 is 146, i.e. the three slots read 2, 16 and 128
        // (2+16+128 = 146) with bit 0 clear, and impl.x() returned true; nothing is loaded and the
        // arguments are kept.
        impl.N()
        usedModifier = modifier
        usedScale = contentScale
    } else {
        val modifierCompanion = Modifier
        val crop = ContentScale.Crop
        val localContext = LocalContext
        val context = impl.k(localContext) as Context
        val builder = ImageRequest.Builder(context)
        builder.data(path)
        // A 200 ms cross-fade, and the image scaled to fill its bounds.
        builder.crossfade(200)
        builder.scale(Scale.FILL)
        val request = builder.build()
        // fillMaxSize is appended after the caller's modifier, so the image asks for all the space
        // its parent allows.
        val fill = (modifier ?: modifierCompanion).fillMaxSize()
        val alignment = Alignment.Center
        // Coil's SingletonImageLoader gives the one app-wide loader for this context, so every
        // ImageView shares its caches.
        val imageLoader = SingletonImageLoader.get(impl.k(localContext) as Context)
        composeIn(impl) {
            AsyncImage(request, null, imageLoader, fill, alignment = alignment, contentScale = contentScale ?: crop)
        }
        usedModifier = modifier ?: modifierCompanion
        usedScale = contentScale ?: crop
    }
    // With a non-null scope, the stored lambda re-runs ImageView with the resolved modifier and
    // scale and with bit 0 of changed set; with a null scope nothing is stored.
    val scope = impl.r()
    if (scope != null) {
        scope.d = { restartComposer: Composer, _: Int ->
            ImageView(path, usedModifier, usedScale, restartComposer, changed or 1)
        }
    }
}

/**
 * Bits of default select defaults: 2 gives Modifier, 4 no click handler, 0x10 the screen width in
 * dp from LocalConfiguration, 0x20 an item size of 200, and 0x40 a visible counter.
 */
fun ImagePager(
    images: List<Media>,
    modifier: Modifier?,
    onItemClick: ((Media) -> Unit)?,
    isLoading: (Media) -> Boolean,
    availableWidth: Int,
    itemSize: Int,
    showCounter: Boolean,
    composer: Composer,
    changed: Int,
    default: Int
) {
    val impl = composer
    impl.W(1595941552)
    var dirty = if ((changed and 6) == 0) {
        (if (impl.g(images)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = default and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        // A defaulted parameter sets both bits of its slot (0x30 here). That fits the skip mask
        // below and never equals the slot's changed code.
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 32 else 16)
    }
    val onClickDefault = default and 4
    var currentOnClick = onItemClick
    if (onClickDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(onItemClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.i(isLoading)) 2048 else 1024)
    }
    var width = availableWidth
    if ((changed and 0x6000) == 0) {
        // A defaulted width is marked 8192 without calling impl.e. Its slot is cleared from dirty
        // later, once the real width is known.
        dirty = dirty or (if ((default and 0x10) == 0 && impl.e(width)) 16384 else 8192)
    }
    val itemSizeDefault = default and 0x20
    var size = itemSize
    if (itemSizeDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.e(size)) 131072 else 65536)
    }
    val showCounterDefault = default and 0x40
    var counter = showCounter
    if (showCounterDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.h(counter)) 1048576 else 524288)
    }
    // 599186 (0x92492) is 2+16+128+1024+8192+65536+524288, the unchanged code of all seven slots.
    // With bit 0 clear and impl.x() true, the whole body is skipped.
    if ((dirty and 0x92493) == 599186 && impl.x()) {
        impl.N()
    } else {
        impl.P()
        val empty = Composer.Empty
        // Bit 0, set by the re-invoking lambda, together with impl.w() returning false keeps the
        // values passed in. Only the width slot is still cleared when width was defaulted.
        if ((changed and 1) != 0 && !impl.w()) {
            impl.N()
            if ((default and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
        } else {
            currentModifier = if (modifierDefault != 0) Modifier else currentModifier
            if (onClickDefault != 0) {
                currentOnClick = null
            }
            if ((default and 0x10) != 0) {
                // screenWidthDp is in dp, the same unit as size, which the layout below divides
                // by.
                width = (impl.k(LocalConfiguration) as Configuration).screenWidthDp
                dirty = dirty and 0xe000.inv()
            }
            if (itemSizeDefault != 0) {
                size = 200
            }
            if (showCounterDefault != 0) {
                counter = true
            }
        }
        impl.q()
        val count = images.size
        impl.U(-1337964039)
        // `or` does not short-circuit, so impl.e(count) and impl.e(size) run on every pass. The
        // width term calls impl.e(width) only while its slot is unsettled; after the clear above,
        // 0 xor 0x6000 = 24576 > 16384. A slot reading 16384 counts as changed.
        val layoutChanged = impl.e(count) or impl.e(size) or
            ((((dirty and 0xe000) xor 0x6000) > 16384 && impl.e(width)) || (dirty and 0x6000) == 16384)
        var layout: Any? = impl.H()
        // The layout is keyed on the image count, width and item size. It is recomputed when any
        // of them changes.
        if (layoutChanged || layout === empty) {
            var shownCount = images.size
            val widthF = width.toFloat()
            val sizeF = size.toFloat()
            // Number of cells that do not fit into the width; at most two of them are kept as wide cells
            var wideCount = ((size * shownCount - widthF) / sizeF).roundToInt()
            // Example: 5 images of size 200 in width 400 give round((1000-400)/200) = 3, so one
            // image is dropped, shownCount = 4, wideCount = 2, ratio = 400/(4-2)/200 = 1.0 and
            // spanCount = 3. With 3 images, wideCount = 1, ratio = 1.0 and spanCount = 2.
            if (wideCount > 2) {
                wideCount -= 2
                shownCount -= wideCount
                wideCount = 2
            }
            val ratio = widthF / (shownCount - wideCount) / sizeF
            val spanCount = if (wideCount > 0) wideCount + 1 else wideCount
            val values = Triple(shownCount, spanCount, ratio)
            // The triple goes to impl.f0 and is also kept in layout, so this pass uses it
            // directly.
            impl.f0(values)
            layout = values
        }
        val layoutValues = layout as Triple<*, *, *>
        impl.p(false)
        val shown = (layoutValues.first as Number).toInt()
        val spans = (layoutValues.second as Number).toInt()
        val ratio = (layoutValues.third as Number).toFloat()
        // The height is size dp for both rows together, and the grid spans the full width.
        val gridModifier = currentModifier!!.height(size.dp)
            .then(Modifier.fillMaxWidth())
        val rows = StaggeredGridCells.Fixed(2)
        impl.U(-1337939792)
        // Content is rebuilt when images reads 4, any of shown, spans or ratio differs, or the
        // click (256), isLoading (2048) or counter (1048576) slot reads as changed. Size and width
        // reach this only through the three layout values.
        val contentChanged = ((dirty and 0xe) == 4) or impl.e(shown) or impl.e(spans) or impl.d(ratio) or
            ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or ((dirty and 0x380000) == 1048576)
        var content: Any? = impl.H()
        if (contentChanged || content === empty) {
            // The callbacks are cast to Any-typed function types; the cast does not check
            // parameter types at runtime.
            val grid = StaggeredGridContent(images, shown, spans, ratio, currentOnClick as ((Any?) -> Any?)?, isLoading as (Any?) -> Any?, counter)
            impl.f0(grid)
            content = grid
        }
        val gridContent = content as (LazyStaggeredGridScope) -> Unit
        impl.p(false)
        composeIn(impl) { LazyHorizontalStaggeredGrid(rows, gridModifier, content = gridContent) }
    }
    val scope = impl.r()
    if (scope != null) {
        // The lambda passes the resolved modifier, click handler, width, size and counter,
        // together with the original default mask.
        scope.d = { restartComposer: Composer, _: Int ->
            ImagePager(
                images, currentModifier, currentOnClick, isLoading, width, size, counter, restartComposer,
                changed or 1, default
            )
        }
    }
}

/**
 * Draws a box filling its bounds in the accent scheme's loadingIndicator colour, with its alpha
 * pulsing.
 */
fun LoadingPlaceholder(modifier: Modifier?, loaderColor: Long, composer: Composer, changed: Int) {
    val impl = composer
    impl.W(1370322978)
    var currentModifier = modifier
    var color = loaderColor
    // The modifier slot is always treated as 6. Example: changed = 0 gives 0x16 and 0x13 = 18, so
    // the skip depends only on impl.x(); any bit 0 makes it fail.
    if (((if ((changed and 0x30) == 0) changed or 0x16 else changed or 6) and 0x13) == 18 && impl.x()) {
        impl.N()
    } else {
        impl.P()
        if ((changed and 1) != 0 && !impl.w()) {
            impl.N()
        } else {
            // On this path both arguments are replaced. The passed modifier and loaderColor only
            // survive when bit 0 is set and impl.w() is false.
            currentModifier = Modifier
            impl.U(80669495)
            val colors = impl.k(LocalAccentColors) as ColorScheme
            impl.p(false)
            // Color.value is a ULong; it is stored here as a Long and turned back with toULong()
            // below, which keeps all 64 bits.
            color = colors.loadingIndicator.value.toLong()
        }
        impl.q()
        // Pulsing alpha between 0.1 and 0.4
        val boxModifier = currentModifier!!.then(Modifier.fillMaxSize())
        composeIn(impl) {
        // Each sweep takes 2000 ms and RepeatMode.Reverse plays it back, so one full pulse lasts 4
        // seconds.
        val alpha = rememberInfiniteTransition("ImageLoading").animateFloat(
            0.1f, 0.4f,
            infiniteRepeatable(tween(2000), RepeatMode.Reverse), "alpha"
        )
        Box(
            boxModifier.alpha(alpha.value).background(
                Color(color.toULong()),
                RectangleShape
            )
        )
        }
    }
    val usedModifier = currentModifier
    val usedColor = color
    val scope = impl.r()
    if (scope != null) {
        scope.d = { restartComposer: Composer, _: Int ->
            LoadingPlaceholder(usedModifier, usedColor, restartComposer, changed or 1)
        }
    }
}
