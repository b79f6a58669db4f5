package app.ads.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.notes.voyager.DispatchLambda
import app.notes.voyager.ResultNavigator
import app.notes.voyager.ResultStore
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import k2.n_2
import kotlin.reflect.KClass

object ResultLauncherUtils {
    fun withCallback(base: n_2, callback: l2.a): n_2 {
        return base.d(l2.b_2(callback))
    }

    @Composable
    fun <T : Any> rememberResultLauncher(onResult: (T?) -> Unit): ResultNavigator<T> {
        // The launcher below is built once, so it reaches the newest onResult through this state.
        val currentOnResult = rememberUpdatedState(onResult)
        val navigator = LocalNavigator.currentOrThrow
        val store = rememberResultViewModel<T>()
        return remember {
            ResultNavigator<T>(navigator, DispatchLambda(store, currentOnResult))
        }
    }

    @Composable
    fun <T : Any> rememberResultViewModel(): ResultStore<T> {
        val navigator = LocalNavigator.currentOrThrow
        // Keyed by navigator, so a different navigator gets its own store.
        return remember(navigator) {
            // The key ignores T, so every result type on one navigator shares a single store, cast
            // to the caller's T.
            val key = ResultStore::class
            val stores = v3.a.a
            val navigatorKey = navigator.key
            // One store map per navigator, holding one instance per class
            var perNavigator = stores.q[navigatorKey]
            // The first lookup for a navigator creates its map with the store already inserted, so
            // the check below finds it.
            if (perNavigator == null) {
                val created = p3.a<KClass<*>, Any>()
                created[key] = ResultStore<T>(navigator)
                stores[navigatorKey] = created
                perNavigator = created
            }
            @Suppress("UNCHECKED_CAST")
            val storeMap = perNavigator as MutableMap<KClass<*>, Any>
            var store = storeMap[key]
            if (store == null) {
                store = ResultStore<T>(navigator)
                storeMap[key] = store
            }
            @Suppress("UNCHECKED_CAST")
            store as ResultStore<T>
        }
    }
}
