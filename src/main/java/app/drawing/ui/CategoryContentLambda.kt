package app.drawing.ui

import analytics.AnalyticsHelper
import androidx.compose.runtime.Composer
import app.callbacks.CallbackDispatcher
import app.compiled.call
import app.notes.voyager.ResultStore
import cafe.adriel.voyager.navigator.Navigator

/**
 * The drawing screen's body (kind 0): the drawing editor over the view model's brushes. Leaving it
 * stores the result for [screen] (logging "drawing_save" for a drawing) and pops the screen.
 */
class CategoryContentLambda(
    val viewModel: InkToolViewModel,
    val analytics: AnalyticsHelper,
    val resultStore: ResultStore,
    val screen: ColorCategoryItem,
    val navigator: Navigator,
    val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        DrawingEditor(viewModel.tools, CallbackDispatcher(analytics, resultStore, screen, navigator, 6) as (String?) -> Unit)
    }
}

/** The drawing screen's view model. */
typealias ColorCategoryViewModel = InkToolViewModel
