/*
 * Gives composables a navigator that delivers results, backed by result stores cached per
 * navigator key in a process-wide map. rememberResultLauncher fetches the navigator's store
 * through rememberResultViewModel and wraps it with the latest result callback. The store lookup
 * creates the per-navigator map and its store lazily, so the first caller for a key builds both
 * and later callers share them. Also wraps a Glance modifier with a click action.
 */
package app.ads.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.notes.voyager.DispatchLambda
import app.notes.voyager.ResultNavigator
import app.notes.voyager.ResultStore
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.clickable
import kotlin.reflect.KClass

object ResultLauncherUtils {
    /** One map of result stores per navigator key, each holding one instance per class. */
    private val stores = HashMap<String, MutableMap<KClass<*>, Any>>()

    fun withCallback(base: GlanceModifier, callback: Action): GlanceModifier {
        return base.clickable(callback)
    }

    @JvmStatic
    @Composable
    fun <T : Any> rememberResultLauncher(onResult: (T?) -> Unit): ResultNavigator {
        // Holding the callback in updated state lets the once-created dispatcher always call the
        // newest onResult without being rebuilt.
        val currentOnResult = rememberUpdatedState(onResult)
        val navigator = LocalNavigator.currentOrThrow
        val store = rememberResultViewModel<T>()
        // No remember keys, so the ResultNavigator is built on first composition and keeps the
        // navigator and store captured then.
        return remember {
            ResultNavigator(navigator, DispatchLambda(0, store, currentOnResult))
        }
    }

    @OptIn(InternalVoyagerApi::class)
    @Composable
    fun <T : Any> rememberResultViewModel(): ResultStore {
        val navigator = LocalNavigator.currentOrThrow
        // Keyed on the navigator, so a different navigator repeats the lookup while recompositions
        // reuse the cached store.
        return remember(navigator) {
            // The key is always ResultStore::class whatever T is, so every T shares one store per
            // navigator.
            val key = ResultStore::class
            val navigatorKey = navigator.key
            // One store map per navigator, holding one instance per class
            var perNavigator = stores[navigatorKey]
            // The first lookup for a navigator key creates its map with a store already inside.
            if (perNavigator == null) {
                val created = HashMap<KClass<*>, Any>()
                created[key] = ResultStore(navigator)
                stores[navigatorKey] = created
                perNavigator = created
            }
            @Suppress("UNCHECKED_CAST")
            val storeMap = perNavigator as MutableMap<KClass<*>, Any>
            var store = storeMap[key]
            // Covers a map that exists but has no store under this key yet.
            if (store == null) {
                store = ResultStore(navigator)
                storeMap[key] = store
            }
            @Suppress("UNCHECKED_CAST")
            store as ResultStore
        }
    }
}
