@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compiled.names

import androidx.activity.enableEdgeToEdge
import app.compiled.call
import androidx.activity.result.ActivityResult
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.raed.rasmview.brushtool.StampShape
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import sh.calvin.reorderable.LazyCollectionItemInfo

// Member names of the tables G8, K8, v0, g, l1, v, w, sa, ua, ya, app.animation (the merged
// callbacks in app/notes/voyager spell them), each pointing at the real member.

/** ColorKt: j(color) = toArgb. */
object CompiledColorKt {
    fun j(color: Color): Int = color.toArgb()
}

/** IntOffset(packed): the packed value's high 32 bits are x, the low ones y. */
object CompiledIntOffset {
    operator fun invoke(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())

    /** An IntOffset passed as it is (the boxed value). */
    operator fun invoke(value: IntOffset): IntOffset = value
}

/** StampShape.b: the default (circle) stamp. */
val StampShape.Companion.b: StampShape get() = StampShape.CIRCLE

/** GraphicsLayerScope.e(v): scaleY. */
fun GraphicsLayerScope.e(value: Float) {
    scaleY = value
}

/** ActivityResult.C: the result intent. */
val ActivityResult.C get() = data

/** Density.b0(dp): toPx of a Dp passed as its Float value. */
fun Density.b0(dp: Float): Float = Dp(dp).toPx()

/** Dp.q: its value. */
val Dp.q: Float get() = value

/** Animatable.e(): its value. */
fun Animatable<*, *>.e(): Any? = value

/** ScrollState.f(): its value. */
fun ScrollState.f(): Int = value

/** SerialDescriptor: f = element names, g = element descriptors, e = element names, f(i) = element descriptor i, a() = serial name. */
val SerialDescriptor.f: List<String> get() = List(elementsCount) { getElementName(it) }
val SerialDescriptor.g: List<SerialDescriptor> get() = List(elementsCount) { getElementDescriptor(it) }
val SerialDescriptor.e: List<String> get() = f
fun SerialDescriptor.f(index: Int): SerialDescriptor = getElementDescriptor(index)
fun SerialDescriptor.a(): String = serialName

/** ClassSerialDescriptorBuilder.b: its annotations. */
@Suppress("UNCHECKED_CAST")
var ClassSerialDescriptorBuilder.b: List<Any?>
    get() = annotations
    set(value) { annotations = value as List<Annotation> }

/** LazyCollectionItemInfo.a(): its key. */
internal fun LazyCollectionItemInfo<*>.a(): Any = key

/** EnterExitTransitionKt by compiled names (spec and value are the defaults the mask selects). */
object CompiledEnterExit {
    fun g(spec: Nothing?, scale: Float, mask: Int): androidx.compose.animation.EnterTransition = androidx.compose.animation.scaleIn()
    fun e(spec: Nothing?, alpha: Float, mask: Int): androidx.compose.animation.EnterTransition = androidx.compose.animation.fadeIn()
    fun h(): androidx.compose.animation.ExitTransition = androidx.compose.animation.scaleOut()
    fun f(spec: Nothing?, mask: Int): androidx.compose.animation.ExitTransition = androidx.compose.animation.fadeOut()
}

/** Transitions combined: a(other) = plus. */
fun androidx.compose.animation.EnterTransition.a(other: androidx.compose.animation.EnterTransition) = this + other
fun androidx.compose.animation.ExitTransition.a(other: androidx.compose.animation.ExitTransition) = this + other

/** AnimatedContentKt: b = the SizeTransform class. */
object CompiledAnimatedContent {
    val b = androidx.compose.animation.SizeTransform::class
}

/** Coil's internal toImmutableList: an unmodifiable copy. */
object CompiledImmutableLists {
    fun <T> toImmutableList(list: List<T>): List<T> = java.util.Collections.unmodifiableList(list.toList())
}

/** DiskCache.Builder.directory = path: directory(path) (write-only). */
var coil3.disk.DiskCache.Builder.directory: okio.Path
    get() = error("write-only")
    set(value) { directory(value) }

/** FirebaseCrashlytics.getInstance (a()), recordException (a(e)). */
object CompiledCrashlytics {
    fun a(): com.google.firebase.crashlytics.FirebaseCrashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
}
fun com.google.firebase.crashlytics.FirebaseCrashlytics.a(e: Throwable) = recordException(e)

/** SystemBarStyle's default dark-mode check: the configuration's night mode is on. */
object CompiledSystemBarStyles {
    val D: (android.content.res.Resources) -> Boolean = {
        (it.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
    }
}

/** EdgeToEdge.enable. */
object CompiledEdgeToEdge {
    fun a(activity: androidx.activity.ComponentActivity, statusBarStyle: androidx.activity.SystemBarStyle, navigationBarStyle: androidx.activity.SystemBarStyle) =
        activity.enableEdgeToEdge(statusBarStyle, navigationBarStyle)
}

/** The Navigator composable: a(screens, disposeBehavior, content). */
object CompiledNavigator {
    @androidx.compose.runtime.Composable
    fun a(
        screens: List<cafe.adriel.voyager.core.screen.Screen>,
        disposeBehavior: cafe.adriel.voyager.navigator.NavigatorDisposeBehavior,
        content: @androidx.compose.runtime.Composable (cafe.adriel.voyager.navigator.Navigator) -> Unit,
    ) = cafe.adriel.voyager.navigator.Navigator(screens, disposeBehavior = disposeBehavior, content = content)
}

/** ComponentActivity by compiled names: m(listener) = addOnContextAvailableListener, b() = onBackPressedDispatcher, f() = defaultViewModelCreationExtras. */
fun androidx.activity.ComponentActivity.m(listener: androidx.activity.contextaware.OnContextAvailableListener) = addOnContextAvailableListener(listener)
fun androidx.activity.ComponentActivity.b(): androidx.activity.OnBackPressedDispatcher = onBackPressedDispatcher
fun androidx.activity.ComponentActivity.f(): androidx.lifecycle.viewmodel.CreationExtras = defaultViewModelCreationExtras

/** OnBackPressedDispatcher.b(callback): addCallback. */
fun androidx.activity.OnBackPressedDispatcher.b(callback: androidx.activity.OnBackPressedCallback) = addCallback(callback)

/** SplashScreen.t(condition): setKeepOnScreenCondition. */
fun androidx.core.splashscreen.SplashScreen.t(condition: androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition) = setKeepOnScreenCondition(condition)

/** GoogleSignInAccount.E: its e-mail; GoogleSignInClient.c(): its sign-in intent. */
val com.google.android.gms.auth.api.signin.GoogleSignInAccount.E get() = email
fun com.google.android.gms.auth.api.signin.GoogleSignInClient.c(): android.content.Intent = signInIntent

/** ActivityComponentManager.c(): its SavedStateHandleHolder. */
fun dagger.hilt.android.internal.managers.ActivityComponentManager.c() = savedStateHandleHolder

/**
 * SavedStateHandleHolder.C, the creation extras it holds: null until set (isInvalid), and setting
 * null clears it.
 */
var dagger.hilt.android.internal.managers.SavedStateHandleHolder.C: androidx.lifecycle.viewmodel.CreationExtras?
    get() = if (isInvalid) null else androidx.lifecycle.viewmodel.CreationExtras.Empty
    set(value) { if (value == null) clear() else setExtras(value) }

/** CoroutineContext.plus. */
object CompiledCoroutineContexts {
    fun c(a: kotlin.coroutines.CoroutineContext, b: kotlin.coroutines.CoroutineContext) = a + b
}

/** CoroutineScope(context) (b) and SupervisorJob() (d). */
object CompiledCoroutineScopes {
    fun b(context: kotlin.coroutines.CoroutineContext) = kotlinx.coroutines.CoroutineScope(context)
    fun d() = kotlinx.coroutines.SupervisorJob()
}

/** Dispatchers.Default (a). */
object CompiledDefaultDispatcher {
    val a get() = kotlinx.coroutines.Dispatchers.Default
}

/** Dispatchers.IO (D). */
object CompiledIoDispatcher {
    val D get() = kotlinx.coroutines.Dispatchers.IO
}

/** Room.databaseBuilder (a); RoomDatabase.Builder.b() = build. */
object CompiledRoom {
    fun <T : androidx.room.RoomDatabase> a(context: android.content.Context, klass: Class<T>, name: String) = androidx.room.Room.databaseBuilder(context, klass, name)
}
fun <T : androidx.room.RoomDatabase> androidx.room.RoomDatabase.Builder<T>.b(): T = build()

/** Preconditions.checkNotNullFromProvides (a). */
object CompiledPreconditions {
    fun <T> a(value: T): T = dagger.internal.Preconditions.checkNotNullFromProvides(value)
}

/** AnalyticsHolder by compiled names: a = the instance, b = the lock. */
var analytics.AnalyticsHolder.a: com.google.firebase.analytics.FirebaseAnalytics?
    get() = analytics
    set(value) { analytics = value }
val analytics.AnalyticsHolder.b: Any get() = lock

/** FirebaseApp.getInstance (c); a() = checkNotDeleted (the stand-in app is never deleted); a_3 = applicationContext. */
object CompiledFirebaseApps {
    fun c() = com.google.firebase.FirebaseApp.getInstance()
}
fun com.google.firebase.FirebaseApp.a() = Unit
val com.google.firebase.FirebaseApp.a_3: android.content.Context get() = applicationContext

/** DataStoreFactory.create(serializer, produceFile) (b). */
object CompiledDataStoreFactory {
    @Suppress("UNCHECKED_CAST")
    fun <T> b(serializer: androidx.datastore.core.Serializer<T>, produceFile: Any) =
        androidx.datastore.core.DataStoreFactory.create(serializer, produceFile = produceFile as () -> java.io.File)
}

/** ApplicationContextModule.a_3: its context. */
val dagger.hilt.android.internal.modules.ApplicationContextModule.a_3: android.content.Context
    get() = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this)

/** Unit (a). */
object CompiledUnit {
    val a = Unit
}

/** LocalTextSelectionColors (a_3). */
object CompiledTextSelection {
    val a_3 get() = androidx.compose.foundation.text.selection.LocalTextSelectionColors
}

/** ColumnScopeInstance (a). */
object CompiledColumnScopes {
    val a: androidx.compose.foundation.layout.ColumnScope get() = ComposeInternals.COLUMN_SCOPE
}

/** CompositionLocalProvider(provided, content) called with the composer. */
object CompiledCompositionLocalProvider {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(provided: androidx.compose.runtime.ProvidedValue<*>, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.call { androidx.compose.runtime.CompositionLocalProvider(provided, content = content as @androidx.compose.runtime.Composable () -> Unit) }
}

/** ColumnScope.AnimatedVisibility(visible, content) called with the composer; the null arguments take their defaults. */
object CompiledAnimatedVisibility {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        scope: androidx.compose.foundation.layout.ColumnScope, visible: Boolean, modifier: Any?, enter: Any?, exit: Any?, label: Any?,
        content: Any, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composer.call {
        with(scope) {
            androidx.compose.animation.AnimatedVisibility(visible, content = content as @androidx.compose.runtime.Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit)
        }
    }
}
