// Fake names in package app.activity (AndroidX activity's back dispatch), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package app.activity

import android.window.OnBackInvokedDispatcher
import androidx.annotation.RequiresApi
import androidx.activity.OnBackPressedDispatcher

/** OnBackPressedDispatcher */
typealias BackDispatcher = OnBackPressedDispatcher

/** OnBackPressedDispatcher's back-invoked dispatcher: private invokedDispatcher; set = setOnBackInvokedDispatcher */
var OnBackPressedDispatcher.backInvokedDispatcher: OnBackInvokedDispatcher?
    get() = OnBackPressedDispatcher::class.java.getDeclaredField("invokedDispatcher").also { it.isAccessible = true }.get(this) as OnBackInvokedDispatcher?
    @RequiresApi(33) set(value) = setOnBackInvokedDispatcher(value!!)

/** OnBackPressedDispatcher.hasEnabledCallbacks() */
val OnBackPressedDispatcher.activationState: Boolean get() = hasEnabledCallbacks()

/** OnBackPressedDispatcher.updateBackInvokedCallbackState(shouldBeRegistered) (private) */
fun OnBackPressedDispatcher.activate(shouldBeRegistered: Boolean) {
    // The parameter type must be the primitive java.lang.Boolean.TYPE, since getDeclaredMethod
    // matches exact types and the boxed Boolean class would not find the method; invoke unboxes
    // the argument to match.
    OnBackPressedDispatcher::class.java.getDeclaredMethod("updateBackInvokedCallbackState", java.lang.Boolean.TYPE).also { it.isAccessible = true }.invoke(this, shouldBeRegistered)
}

/** ComponentActivity.Api33Impl.getOnBackInvokedDispatcher(activity) = Activity.getOnBackInvokedDispatcher() */
object BackInvokedDispatcherProvider {
    /**
     * Limited to API 33 because Activity.getOnBackInvokedDispatcher only exists from Android 13;
     * the result is the kind of dispatcher the backInvokedDispatcher setter accepts.
     */
    @RequiresApi(33) fun dispatcherOf(activity: android.app.Activity): OnBackInvokedDispatcher = activity.onBackInvokedDispatcher
}
