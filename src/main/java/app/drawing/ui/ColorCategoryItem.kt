/*
 * Defines a navigation screen for one color category, with a key computed once from the instance,
 * always enabled, and with the same enter and exit transitions whatever the stack change.
 * RenderContent reads the navigator, the route controller and the view model store owner from the
 * composition, then obtains a ColorCategoryViewModel scoped to that owner. It also reads the
 * current UiState and passes a remembered content lambda holding all of them to
 * ColorCategoryLayout.render. Every group opened there is closed in reverse order before it
 * returns.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.drawing.ui

import app.compiled.*
import app.compiled.names.*
import androidx.compose.animation.d0_2
import androidx.compose.animation.f0_2
import androidx.lifecycle.ViewModelStoreOwner
import composable.ComposableLambda
import composable.ComposableLambdas
import composition.UiComposer
import composition.UiComposerImpl
import extras.CreationData
import extras.EmptyCreationData
import injection.ModelFactory
import navigator.NavigatorLocals
import navigator.ScreenNavigator
import routing.RouteController
import screen.KeyedScreen
import screens.ColorCategoryLayout
import settings.UiState
import settings.UiStateLocals
import stack.StackChange
import support.FactoryLookup
import support.RouteControllers
import support.ScreenKeys
import support.ViewModelLookup
import theme.ColorCategory
import transition.TransitionProvider
import ui.ContentScreen

// Screen for a single color category.
class ColorCategoryItem(val colorCategory: ColorCategory) : TransitionProvider, KeyedScreen, ContentScreen {

    /**
     * Computed at construction and returned by key on every call, so the screen's identity never
     * changes over its lifetime.
     */
    val _key: String = ScreenKeys.of(this)

    override fun isEnabled(): Boolean {
        return true
    }

    override val key: String get() {
        return _key
    }

    override fun enterTransition(lastEvent: StackChange): d0_2 {
        return d0_2.a
    }

    override fun exitTransition(lastEvent: StackChange): f0_2 {
        return f0_2.a
    }

    override fun RenderContent(changed: Int, composer: UiComposer) {
        val impl = composer as UiComposerImpl
        impl.startReplaceGroup(1352641918)
        val navigator = NavigatorLocals.current(NavigatorLocals.LOCAL, impl) as ScreenNavigator
        val navController: RouteController = RouteControllers.current(impl)
        impl.startReplaceableGroup(1890788296)
        // error throws IllegalStateException, so rendering fails when no store owner is provided.
        val vml: ViewModelStoreOwner = viewmodel.OwnerLocals.current(impl)
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        val factory: ModelFactory = FactoryLookup.create(vml, impl)
        impl.startReplaceableGroup(1729797275)
        // Creation extras come from the owner only when it is a j_2; any other owner gets the
        // empty extras.
        val creationExtras: CreationData = if (vml is androidx.lifecycle.j_2) vml.f() else EmptyCreationData.INSTANCE
        val model: androidx.lifecycle.d0_2 = ViewModelLookup.get(
            ColorCategoryViewModel::class.java,
            vml,
            factory,
            creationExtras,
            impl
        )
        // These two calls close the groups 1729797275 and 1890788296, innermost first; 1352641918
        // stays open until the final endGroup.
        impl.endGroup(false)
        impl.endGroup(false)
        val viewModel = model as ColorCategoryViewModel

        val currentState = impl.consume(UiStateLocals.LOCAL) as UiState

        val content: ComposableLambda = ComposableLambdas.remember(
            -899311852,
            CategoryContentLambda(viewModel, currentState, navController, this, navigator, 0),
            impl
        )
        ColorCategoryLayout.render(colorCategory, false, content, impl, 384)
        impl.endGroup(false)
    }
}
