// Merged factories under the names the launcher activity uses.
@file:Suppress("PackageDirectoryMismatch")

package factories

/** DefaultProviderFactory */
internal typealias SingletonFactory = app.notes.voyager.DefaultProviderFactory

/** DispatchLambda as a disposable-effect block */
@Suppress("UNCHECKED_CAST")
fun DisposableCallback(kind: Int, receiver: Any?, argument: Any?) =
    app.notes.voyager.DispatchLambda(kind, receiver, argument) as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult
