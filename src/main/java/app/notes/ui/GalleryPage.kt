/*
 * Supplies the content of one cell in a lazy staggered grid of Media as a four-argument function
 * object, plus a badge counting left-out images. GalleryPage.invoke reads images[index] and caches
 * an aspect ratio derived from itemSize and the cell's place near the end of the grid. It then
 * emits a node measured by ComposeNodes.box(Alignment.TopStart, false), with padding, the accent
 * imageBackground and, when onPageClick is set, a click handler. Within it, LoadingPlaceholder or
 * ImageView is chosen by isLoading, and the second-to-last cell may add OverflowBadge.
 */
package app.notes.ui

import app.compiled.*

import app.model.Media
import app.ui.accent.ColorScheme
import app.ui.accent.LocalAccentColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.ads.base.WidgetPreconditions

/**
 * images is indexed by the cell index, pageCount and visibleCount decide which end cells are wide,
 * and pages.size minus pageCount is the number shown on the badge.
 */
class GalleryPage(
    val images: List<Media>,
    val visibleCount: Int,
    val itemSize: Float,
    val pageCount: Int,
    val pages: List<Media>,
    val onPageClick: ((Media) -> Unit)?,
    val isLoading: (Media) -> Boolean,
    val showCounter: Boolean
) : Lambda<Unit>(4), (LazyStaggeredGridItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyStaggeredGridItemScope, index: Int, composer: Composer, changed: Int) {
        // Only scope (0x6) and index (0x30) have slots; a zero slot is filled from impl.g(scope)
        // or impl.e(index).
        var dirty = if ((changed and 6) == 0) {
            (if (composer.g(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        val shouldRun = (dirty and 0x93) != 146
        val impl = composer
        if (impl.K(dirty and 1, shouldRun)) {
            // index must lie within images, or this throws IndexOutOfBoundsException.
            val image = images[index]
            impl.U(-385247581)
            impl.U(1511592840)
            val indexChanged = (((dirty and 0x70) xor 0x30) > 32 && impl.e(index)) || (dirty and 0x30) == 32
            val countChanged = indexChanged or impl.e(visibleCount) or impl.e(pageCount)
            val ratioChanged = countChanged or impl.d(itemSize)
            var remembered: Any? = impl.H()
            val empty = Composer.Empty
            // The cell ratio is cached and recomputed only when index, visibleCount, pageCount or
            // itemSize changes.
            if (ratioChanged || remembered === empty) {
                // Cells at the end of the grid that span two slots get twice the ratio
                remembered = (if (index >= pageCount - visibleCount && (visibleCount == 2 || index == pageCount - 2)) 2.0f else 1.0f) *
                    itemSize
                impl.f0(remembered)
            }
            // Example with itemSize 1.0 and pageCount 4: with visibleCount 2, indexes 2 and 3 get
            // 2.0; with visibleCount 3, only index 2 (pageCount - 2) does; every other cell gets
            // 1.0.
            val cellRatio = (remembered as Number).toFloat()
            impl.p(false)
            val isSecondToLast = index == pageCount - 2
            // Example: 7 pages with pageCount 4 leave 3 out, so the cell at index 2 shows "+3"
            // when showCounter is true.
            val hiddenCount = pages.size - pageCount
            val modifierCompanion = Modifier
            // The aspect ratio applies first; 0.5 dp of padding on each side then leaves a 1 dp
            // gap between neighbours, and the background is drawn inside it.
            val sized = (
                modifierCompanion.aspectRatio(cellRatio)).padding(
                0.5f.dp
            )
            impl.U(80669495)
            val colors = impl.k(LocalAccentColors) as ColorScheme
            impl.p(false)
            val background = sized.background(colors.imageBackground, RectangleShape)
            val onClick = onPageClick
            val clickable = onClick != null
            val role = Role.Button
            impl.U(1511622556)
            // A new click lambda is made only when onClick or image differs from the last pass.
            val clickChanged = impl.g(onClick) or impl.g(image)
            var clickAction: Any? = impl.H()
            if (clickChanged || clickAction === empty) {
                clickAction = { onClick?.invoke(image) }
                impl.f0(clickAction)
            }
            @Suppress("UNCHECKED_CAST")
            val action = clickAction as () -> Unit
            impl.p(false)
            // clickable is false when onPageClick is null; the lambda also uses a safe call, so a
            // null handler does nothing.
            val cellModifier = WidgetPreconditions.thenIf(
                background,
                clickable,
                modifierCompanion.clickable(role = role, onClick = action)
            )
            val measurePolicy = ComposeNodes.box(Alignment.TopStart, false)
            val compositeKey = impl.P
            val localMap = impl.m()
            val materialized = ComposeNodes.materialize(impl, cellModifier)
            val nodeConstructor = ComposeNodes.constructor()
            // When impl.a_3 is not an Applier, ComposeNodes.invalidApplier() runs and a
            // NullPointerException is thrown.
            if (impl.a_3 !is Applier<*>) {
                ComposeNodes.invalidApplier()
                throw NullPointerException()
            }
            impl.Y()
            if (impl.O) {
                impl.l(nodeConstructor)
            } else {
                impl.i0()
            }
            // The measure policy, composition locals, composite key hash and modifier are set in
            // this order. The hash goes through m2.G_2.s only when impl.O is true or impl.H()
            // differs from compositeKey.
            impl.set(ComposeNodes.setMeasurePolicy(), measurePolicy)
            impl.set(ComposeNodes.setResolvedCompositionLocals(), localMap)
            val setCompositeKeyHash = ComposeNodes.setCompositeKeyHash()
            if (impl.O || impl.H() != compositeKey) {
                m2.G_2.s(compositeKey, impl, compositeKey, setCompositeKeyHash)
            }
            impl.set(ComposeNodes.setModifier(), materialized)
            // Both children get a null modifier and 0 for changed, so ImageView falls back to
            // Modifier and ContentScale.Crop, and LoadingPlaceholder takes its colour from the
            // accent scheme.
            if (isLoading(image)) {
                impl.U(-1228271988)
                LoadingPlaceholder(null, 0L, impl, 0)
                impl.p(false)
            } else {
                impl.U(-1228208190)
                ImageView(image.path, null, null, impl, 0)
                impl.p(false)
            }
            impl.U(-1009448083)
            // The badge needs all three conditions, so the cell shows no count when no pages are
            // left out.
            if (isSecondToLast && hiddenCount > 0 && showCounter) {
                impl.call { OverflowBadge.Badge(hiddenCount) }
            }
            impl.p(false)
            impl.p(true)
            impl.p(false)
        } else {
            impl.N()
        }
        return Unit
    }
}

/** The number of images the strip leaves out, over the cell. */
internal object OverflowBadge {
    /**
     * Darkens the whole cell with 40% black and centres the count as white titleLarge text,
     * prefixed by "+".
     */
    @Composable
    fun Badge(count: Int) {
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.Center) {
            Text(text = "+$count", color = Color.White, style = MaterialTheme.typography.titleLarge)
        }
    }
}
