/*
 * Bundles up to three captured values and a mode number into one Function1, so one class can serve
 * many Compose and Android callbacks. Each invoke casts p1 and the captured values to the types
 * its mode expects, then runs one of seventeen bodies: modes 0 through 15, plus a fallback for any
 * other number. The values in first, second and third must match those types for the chosen mode,
 * or the casts throw ClassCastException at call time. The secondary constructor builds the mode 8
 * instance.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.editor

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.LifecycleOwner
import app.ads.AdLoader
import app.ads.AdViewState
import app.ads.base.logEvent
import app.ads.base.AppFlags
import app.ads.base.NavigatorExtensions
import app.ads.base.ToastUtils
import app.ads.host.AdHost
import app.ads.size.AdSizeSpec
import app.backup.settings.SettingsViewModel
import app.controls.LifecycleController
import app.controls.SelectionHandler
import app.core.KeySelector
import app.notes.voyager.ResultStore
import app.drive.SignInManager
import app.notes.grid.GridStyle
import app.notes.list.ItemContentLambda
import app.model.Note
import app.notes.model.NoteColor
import app.notes.model.NoteListStyle
import app.model.NoteTask
import app.notes.scroll.ScrollToItemTask
import app.notes.ui.IndexedKey
import app.notes.ui.ItemAccessor
import app.notes.ui.ListEvent
import app.notes.ui.ViewAttachCoroutine
import app.pattern.PatternEntry
import app.permission.SwitchingLifecycleObserver
import app.screens.ResultScreen
import app.screens.ScreenResult
import app.state.VisibilityState
import app.ui.CleanupRunnable
import app.ui.FunctionSwitch
import app.widget.SaveNoteTask
import app.widget.WidgetSetupScreen
import app.widget2.WidgetType
import app.widget2.WidgetUtils
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import app.compiled.names.*
import app.ui.setVisible
import app.controls.onSelected

public final class ComposeCallbackLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val mode: Int,
) : Function1<Any?, Any?> {

    /**
     * Reorders its arguments into the slots mode 8 reads: patterns as first, the flag state as
     * second and the callback as third.
     */
    public constructor(
        onPattern: (String) -> Unit,
        patterns: SnapshotStateList<PatternEntry>,
        useCallback: State<Boolean>,
    ) : this(patterns, useCallback, onPattern, 8)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (mode) {

        0 -> {
            val res = p1 as TextLayoutResult
            val editorState = first as y8.p_2
            val density = second as Density

            // The new layout is stored before the width pass, so the loop below reads this result
            // through layoutState.value.
            val layoutState = editorState.i
            layoutState.value = res

            // Recompute the start text width of every paragraph that has one
            var anySizeChanged = false
            val layout = layoutState.value
            if (layout != null) {
                editorState.b.forEachIndexed { index, item ->
                    val type = (item as z8.a).c
                    if (index + 1 <= Int.MAX_VALUE && type is A8.a) {
                        // Only items with a non-empty e and a range f ending within the laid-out
                        // text are measured; an end past the text length would be out of range for
                        // getHorizontalPosition.
                        if (type.a().e.length > 0 && type.a().f.max <= layout.layoutInput.text.text.length) {
                            val start = layout.getHorizontalPosition(type.a().f.min, true)
                            // The width is the horizontal distance between the range ends,
                            // converted from pixels to sp; at density 2 and font scale 1, ends at
                            // 10 px and 50 px give 40 px, which is 20 sp.
                            val width = with(density) {
                                (layout.getHorizontalPosition(type.a().f.max, true) - start).toSp()
                            }
                            // Only changed widths are written, so a layout pass that changes
                            // nothing leaves anySizeChanged false and skips the F call below.
                            if (type.e() != width) {
                                type.c(width)
                                anySizeChanged = true
                            }
                        }
                    }
                }
            }

            // One F call after the loop covers all changed items, rather than one call per item.
            if (anySizeChanged) {
                editorState.F(editorState.n())
            }

            // The caller's own layout callback gets every result, whether or not any width
            // changed.
            val callback = third as (TextLayoutResult) -> Unit
            callback.invoke(res)
            Unit
        }

        1 -> {
            val ctx = p1 as Context
            val layout = FrameLayout(ctx)
            // The container matches its parent's width and wraps its content in height, since -1
            // and -2 are MATCH_PARENT and WRAP_CONTENT.
            layout.setLayoutParams(FrameLayout.LayoutParams(-1, -2))
            val adState = second as AdViewState
            val host = third as AdHost
            val attach = ViewAttachCoroutine(adState, host, layout)
            (first as CoroutineScope).launch(block = attach)
            // The layout is returned without waiting for the launched coroutine, which works on it
            // through ViewAttachCoroutine.
            layout
        }

        2 -> {
            val result = p1 as Result<GoogleSignInAccount>
            // On success the event is logged, the account is handed over and a sync is started, in
            // that order; a failed result skips all three.
            result.onSuccess { account ->
                (first as analytics.AnalyticsHelper).logEvent("sign_up")
                (second as SignInManager).onSignedIn(account)
                (third as SettingsViewModel).backupRepository.startSync(true)
            }
            val exc = result.exceptionOrNull()
            if (exc != null) {
                // Timber.tag applies only to the next log call, so the tag is set just before e.
                val logger = timber.log.Timber
                logger.tag("NotesSignIn")
                logger.e(exc)
            }
            Unit
        }

        3 -> {
            val configuration = first as Configuration
            // The ad width in dp is the screen height in landscape and the width otherwise, so a
            // 411 by 891 dp phone requests 411 in both orientations.
            val width = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                configuration.screenHeightDp
            } else {
                configuration.screenWidthDp
            }
            // The flag is set before load is called, so it is already true when the request
            // starts.
            AppFlags.adRequested = true
            val size = AdSizeSpec(width, 50)
            (second as AdLoader).load(third as Context, size)
            Unit
        }

        4 -> {
            val event = p1 as ListEvent
            val listState = second as K.k0_2
            val list = third as List<*>
            // Scrolling runs in the captured scope, so this callback returns at once.
            val scroll = ScrollToItemTask(listState, list, event)
            (first as CoroutineScope).launch(block = scroll)
            Unit
        }

        5 -> {
            val listScope = p1 as LazyListScope
            val selector = KeySelector(27)
            val list = first as List<*>
            val size = list.size
            val key = IndexedKey(3, selector, list)
            val contentType = ItemAccessor(2, list)
            val style = second as NoteListStyle
            val callback = third as (Any?) -> Any?
            val itemContent = ItemContentLambda(list, style, callback, 0)
            val content = composableLambdaInstance(-632812321, true, itemContent)
            // The list supplies the item count, IndexedKey supplies the keys and ItemAccessor
            // supplies the content types.
            listScope.items(size, key, contentType, content as (@Composable LazyItemScope.(Int) -> Unit))
            Unit
        }

        6 -> {
            val value = p1 as TextFieldValue
            val text = value.annotatedString
            val task = first as NoteTask
            // Only a text change reaches the update callback, which gets the old and the copied
            // task. Selection or composition changes alone still update the field state below
            // without creating a new task.
            if (text.text != task.text) {
                val updated = task.copy(text = text.text)
                (second as (NoteTask, NoteTask) -> Any?).invoke(task, updated)
            }
            (third as MutableState<TextFieldValue>).value = value
            Unit
        }

        7 -> {
            // The color is stored, the visibility state is made visible and onSelected is called,
            // in that order.
            val color = p1 as NoteColor
            (third as MutableState<NoteColor>).value = color
            (first as VisibilityState).setVisible(true)
            (second as SelectionHandler).onSelected()
            Unit
        }

        8 -> {
            val pattern = p1 as String
            // When the flag is true, the pattern goes to the callback and the list is left alone.
            // Otherwise it is appended as a new PatternEntry, duplicates included.
            if ((second as State<Boolean>).value) {
                (third as (String) -> Unit).invoke(pattern)
            } else {
                val entry = PatternEntry(pattern)
                (first as SnapshotStateList<PatternEntry>).add(entry)
            }
            Unit
        }

        9 -> {
            // A null result does nothing; otherwise the result is stored under the screen's key
            // before e is called on the third value.
            val screenResult = p1 as ScreenResult?
            if (screenResult != null) {
                val key = (second as ResultScreen).key
                (first as ResultStore).setResult(screenResult, key)
                (third as t3.c_2).e()
            }
            Unit
        }

        10 -> {
            // True runs the first callback. False sets the third state to whether the second state
            // holds a non-null value.
            if (p1 as Boolean) {
                (first as () -> Any?).invoke()
            } else {
                val hasValue = (second as MutableState<String?>).value != null
                (third as MutableState<Boolean>).value = hasValue
            }
            Unit
        }

        11 -> {
            val gridScope = p1 as LazyGridScope
            // Follows the same steps as mode 5 but for a grid, with a null span argument.
            val selector = FunctionSwitch(12)
            val list = first as List<*>
            val size = list.size
            val key = IndexedKey(6, selector, list)
            val contentType = ItemAccessor(6, list)
            val style = second as GridStyle
            val callback = third as (Any?) -> Any?
            val itemContent = ItemContentLambda(list, style, callback, 1)
            val content = composableLambdaInstance(699646206, true, itemContent)
            gridScope.items(size, key, null, contentType, content as (@Composable LazyGridItemScope.(Int) -> Unit))
            Unit
        }

        12 -> {
            val note = p1 as Note
            // A note with an empty title, empty content and no items is not saved, and a toast is
            // shown instead; any one non-empty part is enough for a save.
            if (note.title.length == 0 && note.content.length == 0 && note.items.isEmpty()) {
                ToastUtils.showToast(first as Context, 2131820998)
            } else {
                val onSave = third as Function2<Any?, Any?, Any?>
                val save = SaveNoteTask(onSave, note)
                (second as CoroutineScope).launch(block = save)
            }
            Unit
        }

        13 -> {
            val type = p1 as WidgetType
            val sdk = Build.VERSION.SDK_INT
            // Below API 26, on the brands checked below, or when pinning is unsupported, control
            // falls through to making the third visibility state visible.
            if (sdk >= 26) {
                val context = first as Context
                if (sdk >= 26) {
                    val brand = Build.BRAND
                    val locale = Locale.ROOT
                    val brandLower = brand.lowercase(locale)
                    // On these brands the pin request is not attempted and the fallback below runs
                    if (!ea.m_2.o(brandLower, "oppo", false) && !ea.m_2.o(brandLower, "vivo", false)) {
                        val brandLower2 = brand.lowercase(locale)
                        if (!ea.m_2.o(brandLower2, "xiaomi", false) && !ea.m_2.o(brandLower2, "redmi", false)
                            && !ea.m_2.o(brandLower2, "poco", false)
                        ) {
                            // Any RuntimeException from getting the manager or querying support
                            // counts as unsupported.
                            val pinSupported = try {
                                val manager = AppWidgetManager.getInstance(context)
                                manager != null && manager.isRequestPinAppWidgetSupported
                            } catch (e: RuntimeException) {
                                false
                            }
                            if (pinSupported) {
                                // TOOLBAR widgets are pinned at once, while other types open
                                // WidgetSetupScreen first; both paths return early and skip the
                                // fallback.
                                if (type == WidgetType.TOOLBAR) {
                                    WidgetUtils.requestPinWidget(context, type, null)
                                    return Unit
                                }
                                val screen = WidgetSetupScreen(null, type)
                                NavigatorExtensions.pushScreen(second as t3.c_2, screen)
                                return Unit
                            }
                        }
                    }
                }
            }
            (third as VisibilityState).setVisible(true)
            Unit
        }

        14 -> {
            val state = third as MutableState<*>
            val controller = second as LifecycleController
            // The observer is added at once, and the returned CleanupRunnable holds the same
            // controller, owner and observer as this mode's result.
            val observer = SwitchingLifecycleObserver(2, controller, state)
            val owner = first as LifecycleOwner
            owner.lifecycle.addObserver(observer)
            CleanupRunnable(controller, owner, observer, 2)
        }

        15 -> {
            val item = p1 as ya.j_2
            // The result is true only when the i function accepts the dragging and candidate
            // rectangles, r holds the candidate's l value, and the extra predicate accepts the
            // item; && stops at the first false, so later checks run only after earlier ones pass.
            val reorderState = first as app.animation.B_2
            val draggingItemRect = second as Rect
            val additionalPredicate = third as (ya.j_2) -> Boolean
            val info = item as app.animation.E_2
            val offset = info.b()
            // The candidate's rectangle is built from its integer offset b() and its size c(),
            // both converted to floats.
            val itemRect = Rect(Offset(offset.x.toFloat(), offset.y.toFloat()), info.c().toSize())
            (reorderState.i.invoke(draggingItemRect, itemRect) as Boolean)
                && reorderState.r.contains((info.a as G.G_2).l)
                && additionalPredicate.invoke(item)
        }

        else -> {
            var state = p1 as y3.k
            // An i_2 state is rebuilt around the first value. An h_2 state keeps its result and
            // takes the second value when result.c is an H3.m_2, or the third value otherwise. A
            // null replacement, or any other state type, returns the input unchanged.
            if (state is y3.i_2) {
                val replacement = first as A0.b_2?
                if (replacement != null) {
                    state = y3.i_2(replacement)
                }
            } else if (state is y3.h_2) {
                val errorState = state
                val result = errorState.b
                if (result.c is H3.m_2) {
                    val replacement = second as A0.b_2?
                    if (replacement != null) {
                        state = y3.h_2(replacement, result)
                    }
                } else {
                    val replacement = third as A0.b_2?
                    if (replacement != null) {
                        state = y3.h_2(replacement, result)
                    }
                }
            }
            state
        }
    }
}
