/*
 * Wraps a single object, `target`, whose type is set by the constructor that was called and
 * labelled by the integer `kind`. Each method casts `target` to the type it needs, so a caller may
 * only use the methods that match how the instance was built; any other call ends in a
 * ClassCastException. Consent status maps (kind 19) are written out by toString and read back by
 * fromString. Other instances drive a countdown latch, a ContentInfo builder, ad callback binders,
 * cache sizing, layout measurements, dialog setup, keyboard handling and leveled logging.
 */
package app.wrapper

import actions.LongPressAction
import errors.StateException
import app.cache2.ByteReservoir
import app.cache2.CacheConfig
import app.cache2.MaxCacheSize
import app.cache2.ReservoirOptions
import app.cache2.SizeLimitedSource
import json.JsonConfig
import json.JsonEncoder
import compat.ContentInfoHelper
import recycler.LayoutManagerImpl
import recycler.ScrollingHelper
import recycler.ViewLayoutParams
import tokens.TokenElement
import store.LoadingState
import store.ReadyState
import store.ErrorState
import store.StateValue
import store.StateConstants
import consent.TrackerHost
import consent.ValueMapper
import consent.ConsentStatus
import consent.ConsentPurpose
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.profileinstaller.ProfileInstallReceiver
import app.ads.base.HandlerFactory
import app.ads.base.ImmutableLists
import app.ads.base.WidgetPreconditions
import app.ads.client.BannerCallbackProxy
import app.ads.client.AdapterBinderProxy
import app.ads.client.LogMessenger
import app.ads.client.NativeCallbackProxy
import app.ads.client.ParcelWriter
import app.ads.client.RewardedCallbackProxy
import app.licenses.ValueHolder
import app.ui.result.ViewDecorHelper
import app.view.ContentBuilder
import app.view.ContentBuilderResult
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.gms.internal.play_billing.M0_2
import com.google.gson.internal.ObjectConstructor
import tasks.Completable
import tasks.ItemSource
import tasks.Marker
import tasks.ResultListener
import tasks.ResultSupplier
import sources.ValueSource
import text.EditableFactory
import text.EditTextWatcher
import dialogs.DialogFragmentHost
import flow.FlowUtils
import ja.v0_2
import logging.Logger2
import sinks.ContentSink
import modes.ModeResolver
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.io.IOException
import java.io.Serializable
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.EnumMap
import java.util.concurrent.CountDownLatch

class TaggedHolder : ViewDecorHelper, ContentBuilder, ObjectConstructor<Any?>, Marker, ContentSink, ScrollingHelper, Completable,
    ResultListener, ResultSupplier, Observer<Any?> {

    companion object {
        // Format: '1' followed by one status symbol per purpose.
        fun fromString(raw: String): TaggedHolder {
            // Parses a consent string into a purpose-to-status map. With N purposes the input
            // needs at least N+1 characters, because position 0 holds the leading '1'.
            val records = EnumMap<ConsentPurpose, ConsentStatus>(ConsentPurpose::class.java)
            // A string that is too short, or that starts with anything other than '1', gives an
            // empty kind-19 map rather than an error.
            if (raw.length > ConsentPurpose.entries.size && raw[0] == '1') {
                var cursor = 1
                for (key in ConsentPurpose.entries) {
                    // Symbols are read by position in the purpose enum's declaration order,
                    // starting after the '1'. Extra trailing characters are ignored.
                    val symbol = raw[cursor++]
                    // A symbol that matches no status is stored as UNSET. Every purpose therefore
                    // gets an entry.
                    var found = ConsentStatus.UNSET
                    for (targetStatus in ConsentStatus.entries) {
                        if (targetStatus.symbol == symbol) {
                            found = targetStatus
                            break
                        }
                    }
                    records[key] = found
                }
                return TaggedHolder(records)
            }
            return TaggedHolder(19)
        }
    }

    /**
     * The entries are copied into a new EnumMap, so a later setStatus changes only this holder and
     * not the caller's map.
     */
    constructor(map: EnumMap<ConsentPurpose, ConsentStatus>) {
        kind = 19
        target = EnumMap<ConsentPurpose, ConsentStatus>(ConsentPurpose::class.java).also {
            it.putAll(map)
        }
    }
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }
    /**
     * `target` stays null, so only methods that do not cast `target` are usable on this instance.
     */
    constructor(kind: Int, enabled: Boolean) {
        this.kind = kind
    }
    /**
     * The token getter later reads the first element of this value.
     */
    constructor(entry: ValueHolder) { target = entry.value as M0_2; kind = 8 }
    constructor(data: Set<ConsentRecord>) {
        val track = HashMap<Class<*>, Any?>()
        for (record in data) {
            track[ConsentKey::class.java] = record.value
        }
        target = track
        kind = 0
    }
    constructor(kind: Int) {
        this.kind = kind
        // Kind 22 holds a main-looper handler, 19 an empty consent map and 18 a flow that starts
        // at the initial state. Every other kind gets a latch with count 1, which the signal
        // methods release.
        target = when (kind) {
            22 -> HandlerFactory.create(Looper.getMainLooper())
            19 -> EnumMap<ConsentPurpose, ConsentStatus>(ConsentPurpose::class.java)
            18 -> FlowUtils.create(StateConstants.initial)
            else -> CountDownLatch(1)
        }
    }
    /**
     * The builder stored here is what setExtras, setUri, setFlags and build work on.
     */
    constructor(input: ClipData, state: Int) {
        target = ContentInfoHelper.createBuilder(input, state)
        kind = 9
    }
    constructor(input: EditText) {
        kind = 26
        // A null EditText fails here, before any listener is attached.
        WidgetPreconditions.checkNotNull(input, "editText cannot be null")
        val cache = input
        target = M1_2().also {
            it.q = cache
            val tracker = EditTextWatcher(cache)
            it.C = tracker
            cache.addTextChangedListener(tracker)
            // Double-checked locking: the factory singleton is created at most once, even if
            // several EditTexts are wrapped at the same time.
            if (EditableFactory.instance == null) {
                val cache1 = EditableFactory.lock
                synchronized(cache1) {
                    if (EditableFactory.instance == null) {
                        val cache2 = EditableFactory()
                        try {
                            // Passing `false` loads the class without running its static
                            // initializers. If the lookup fails, the singleton is still created
                            // and installed.
                            EditableFactory.watcherClass =
                                Class.forName(
                                    "android.text.DynamicLayout\$ChangeWatcher",
                                    false,
                                    EditableFactory::class.java.getClassLoader()
                                )
                        } catch (e: Throwable) {
                            // the change watcher class is optional
                        }
                        EditableFactory.instance = cache2
                    }
                }
            }
            // Runs on every construction, so each wrapped EditText uses the shared factory, even
            // when another call created it.
            cache.setEditableFactory(EditableFactory.instance)
        }
    }

    /**
     * Chooses the branch in sendValue and toString. Every other method relies only on the runtime
     * type of `target`.
     */
    val kind: Int
    /**
     * Mutable so that setMaxSizePercent can replace it after construction.
     */
    var target: Any? = null

    /**
     * Only valid on a kind-18 instance. The current flow value is cast to StateValue.
     */
    val state: StateValue
        get() = (target as v0_2<*>).value as StateValue

    /**
     * Reads element 0 of the kind-8 value, so that value must contain at least one element.
     */
    val token: String
        get() = ((target as M0_2).get(0) as TokenElement).value()

    /**
     * This and the two methods below all release the same count-1 latch, so the first of them to
     * run wakes any waiters. A CountDownLatch ignores countDown once it has reached zero.
     */
    override fun signal() {
        (target as CountDownLatch).countDown()
    }

    override fun signalSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun signalFailure(error: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Returns the height minus the bottom padding. For example, a height of 1000 with 40 bottom
     * padding gives 960.
     */
    override fun remainingCapacity(): Int = (target as LayoutManagerImpl).let {
        it.height - it.getPaddingBottom()
    }

    override fun onInstallResult(profileInstallReceiver: Int, message: Serializable?) {
        // Maps a result code to its name for the log. Code 9 and any unknown code log an empty
        // message.
        val msgConst = when (profileInstallReceiver) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only results 6, 7 and 8 are errors. For those, `message` must be a Throwable or null,
        // otherwise the cast throws.
        if (profileInstallReceiver == 6
            || profileInstallReceiver == 7
            || profileInstallReceiver == 8
        ) {
            // Whether the log was an error or a debug line, the code is then forwarded to the
            // receiver.
            Log.e("ProfileInstaller", msgConst, message as Throwable?)
        } else {
            Log.d("ProfileInstaller", msgConst)
        }
        (target as ProfileInstallReceiver).setResultCode(profileInstallReceiver)
    }

    fun setStatusFromCode(purpose: ConsentPurpose, code: Int) {
        var status = ConsentStatus.UNSET
        // Both -20 and 0 map to API. Any code not listed, such as 5, stores UNSET and overwrites
        // an earlier status for that purpose.
        when (code) {
            -20 -> status = ConsentStatus.API
            -10 -> status = ConsentStatus.MANIFEST
            30 -> {
                status = ConsentStatus.INITIALIZATION
            }
            0 -> {
                status = ConsentStatus.API
            }
            -30 -> {
                status = ConsentStatus.TCF
            }
        }
        (target as EnumMap<ConsentPurpose, ConsentStatus>)[purpose] = status
    }

    /**
     * Does nothing when `target` is null. The flags value 0 requests no special hide behaviour.
     */
    fun hideKeyboard() {
        (target as View?).let {
            if (it != null) {
                (it.context.getSystemService("input_method") as InputMethodManager)
                    .hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    /**
     * Replaces any earlier status for the purpose, which toString then reports.
     */
    fun setStatus(purpose: ConsentPurpose, status: ConsentStatus) {
        (target as EnumMap<ConsentPurpose, ConsentStatus>)[purpose] = status
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoHelper.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun build(): ContentBuilderResult {
        return ContentBuilderResult(ValueHolder((target as ContentInfo.Builder).build()))
    }

    override fun setUri(uri: Uri?) {
        ContentInfoHelper.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun setFlags(flags: Int) {
        ContentInfoHelper.setFlags(target as ContentInfo.Builder, flags)
    }

    /**
     * Builds an instance through the stored no-argument constructor.
     */
    override fun construct(): Any? = (target as Constructor<*>).let {
        try {
            it.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $it with no args", e)
        } catch (e: InvocationTargetException) {
            // Unwraps the exception the constructor itself threw, so the caller sees the real
            // cause and not the reflection wrapper.
            throw RuntimeException("Failed to invoke $it with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            // An access failure is raised as an AssertionError instead of a RuntimeException.
            throw AssertionError(e)
        }
    }

    override fun getChildAt(index: Int): View = (target as LayoutManagerImpl).getChildAt(index)

    /**
     * Encodes the object using the stored JsonConfig's indent, separator, HTML escaping and null
     * settings.
     */
    fun toJson(activity: Any?): String {
        return StringWriter().also {
            try {
                val config = target as JsonConfig
                val encoder = JsonEncoder(it, config.indent, config.separator, config.escapeHtml, config.serializeNulls)
                encoder.write(activity)
                encoder.finish()
                encoder.out.flush()
            } catch (e: IOException) {
                // If writing fails, the method still returns whatever had reached the writer up to
                // that point, which may be an empty string.
                return@also
            }
        }.toString()
    }

    override fun sendValue(un: ValueSource) {
        // The kind chooses both the binder type and the transaction code: 13 and 11 send code 3,
        // while 12 and every other kind send code 4. The casts require `target` to match the kind.
        when (kind) {
            13 -> {
                try {
                    val binder = target as NativeCallbackProxy
                    val objWrap = un.wrap()
                    val par = binder.obtainParcel()
                    ParcelWriter.writeInterface(par, objWrap)
                    // A RemoteException is logged as a warning and swallowed, so the caller never
                    // learns that delivery failed.
                    binder.transact(3, par)
                } catch (e: RemoteException) {
                    Logger2.warn("", e)
                }
            }

            11 -> {

                try {
                    val binder = target as BannerCallbackProxy
                    val objWrap = un.wrap()
                    val par = binder.obtainParcel()
                    ParcelWriter.writeInterface(par, objWrap)
                    binder.transact(3, par)
                } catch (e: RemoteException) {
                    Logger2.warn("", e)
                }
            }

            12 -> {

                try {
                    val binder = target as AdapterBinderProxy
                    val objWrap = un.wrap()
                    val par = binder.obtainParcel()
                    ParcelWriter.writeInterface(par, objWrap)
                    binder.transact(4, par)
                } catch (e: RemoteException) {
                    Logger2.warn("", e)
                }
            }

            else -> {

                try {
                    val binder = target as RewardedCallbackProxy
                    val objWrap = un.wrap()
                    val par = binder.obtainParcel()
                    ParcelWriter.writeInterface(par, objWrap)
                    binder.transact(4, par)
                } catch (e: RemoteException) {
                    Logger2.warn("", e)
                }
            }
        }
    }

    /**
     * Requires that setMaxSizePercent ran first. If `target` is null, checkNotNull throws
     * IllegalStateException with the message shown.
     */
    fun createCacheConfig(): CacheConfig {
        val config = ReservoirOptions(0, false)
        val sizeFn = checkNotNull(target as MaxCacheSize?) { "maxSizeBytesFactory == null" }
        val maxSizeBytes = (sizeFn.invoke() as Number).toLong()
        val bounds: ByteReservoir
        // A positive limit gets a size-limited source that enforces that many bytes. Zero or a
        // negative limit uses a different reservoir built from the same options.
        if (maxSizeBytes > 0L) {
            bounds = M1_2()
                .also { res ->
                    res.q = config
                    res.C = SizeLimitedSource(maxSizeBytes, res)
                }
        } else {
            bounds = ValueHolder(4, config)
        }
        return CacheConfig(bounds, config)
    }

    fun setMaxSizePercent(percent: Double, context: Context) {
        // The range is inclusive: both 0.0 and 1.0 pass, while 1.5 throws
        // IllegalArgumentException.
        require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }
        target = MaxCacheSize(percent, context)
    }

    /**
     * The ItemSource argument is not read. The result is an immutable copy of the stored
     * collection, so later changes to it do not show through.
     */
    override fun collectList(input: ItemSource): Any? {
        return ArrayList<Any?>().apply {
            addAll(target as Collection<*>)
        }.let { return ImmutableLists.copyOf(it) }
    }

    override fun logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun getItemCount(): Int {
        return (target as LayoutManagerImpl).getPaddingTop()
    }

    /**
     * Subtracts the decoration inset and the top margin. For example, top 100 with inset 8 and
     * margin 4 gives 88.
     */
    override fun getDecoratedTop(checkedView: View): Int {
        val pad = checkedView.layoutParams as ViewLayoutParams
        return checkedView.top - (checkedView.layoutParams as ViewLayoutParams).decorInsets.top - pad.topMargin
    }

    /**
     * The mirror image of getDecoratedTop: the bottom inset and margin are added, so bottom 200
     * with 8 and 4 gives 212.
     */
    override fun getDecoratedBottom(checkedView: View): Int {
        val father = checkedView.layoutParams as ViewLayoutParams
        return checkedView.getBottom() + (checkedView.layoutParams as ViewLayoutParams).decorInsets.bottom + father.bottomMargin
    }

    /**
     * A null owner does nothing. Otherwise the dialog is set up only when the host shows dialogs.
     */
    override fun onChanged(obj: Any?) {
        if ((obj as LifecycleOwner?) != null) {
            val dialogFragmentHost = target as DialogFragmentHost
            if (dialogFragmentHost.showsDialog) {
                val viewIfDefined = dialogFragmentHost.requireView()
                // The view must not already have a parent, because the dialog is about to become
                // its parent.
                if (viewIfDefined!!.getParent() != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                if (dialogFragmentHost.dialog != null) {
                    // Level 3 is Log.DEBUG, so the message is built only when debug logging is
                    // enabled for that tag.
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Log.d(
                            "FragmentManager",
                            "DialogFragment $this setting the content view on ${dialogFragmentHost.dialog}"
                        )
                    }
                    dialogFragmentHost.dialog.setContentView(viewIfDefined)
                    return
                }
                return
            }
            return
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun updateState(newState: StateValue) {
        // Computes the next state from the current one and retries until k accepts the pair of
        // values that was read. Error and initial states always take the new state. A state of any
        // other type throws StateException.
        do {
            val currentValue = target as v0_2<Any?>
            val flowValue = currentValue.value
            val next = flowValue as StateValue
            // A LoadingState is only replaced by a newer version; a ReadyState is kept.
            val updated = when (next) {
                is ErrorState, StateConstants.initial -> newState
                is LoadingState -> if (newState.version <= next.version) next else newState
                is ReadyState -> next
                else -> throw StateException()
            }
        } while (!currentValue.k(flowValue, updated))
    }

    override fun toString(): String {
        return when (kind) {
            19 -> {
                // Writes a leading '1' and then one symbol per purpose in enum order, with UNSET
                // for missing entries. fromString reads this layout back.
                val value = StringBuilder("1")
                for (status in ConsentPurpose.entries) {
                    value.append(((target as EnumMap<*, *>)[status] as ConsentStatus? ?: ConsentStatus.UNSET).symbol)
                }
                return value.toString()
            }

            else -> super.toString()
        }
    }

    fun showKeyboardOnFocus() {
        val v = target as View? ?: return
        // A view in edit mode or one that edits text is focused directly. Otherwise the currently
        // focused view in the window is used.
        val focus = if (v.isInEditMode || v.onCheckIsTextEditor()) {
            v.requestFocus()
            v
        } else {
            v.getRootView().findFocus()
        }
        // If nothing has focus, the root content view serves as the anchor.
        val anchorView = focus ?: v.getRootView().findViewById<View>(android.R.id.content)
        // The action is posted only while the anchor's window has focus. Otherwise nothing
        // happens.
        if (anchorView != null && anchorView.hasWindowFocus()) {
            anchorView.post(LongPressAction(6, anchorView))
        }
    }

    fun logEvent(r: Int, str: String, list: List<*>, _na: Boolean, secondary: Boolean) {
        // Converts `r` into a log level through the resolver's ordinal and the mapping table.
        // Unmapped levels fall through to the info log.
        val n = ValueMapper.mapping[ModeResolver.ordinal(r)]
        val pin = (target as TrackerHost).logs()
        // For levels 2 and 3, `_na` picks the flagged log. Otherwise `secondary` picks between the
        // plain and unflagged logs: for example, level 3 with `_na` false and `secondary` true
        // uses warningLog.
        val serial: LogMessenger = when (n) {
            1 -> pin.detailLog
            2 -> {
                if (_na) {
                    pin.severeFlaggedLog
                } else {
                    if (!secondary) pin.severeUnflaggedLog else pin.severeLog
                }
            }

            3 -> if (_na) pin.warningFlaggedLog else (if (!secondary) pin.warningUnflaggedLog else pin.warningLog)
            4 -> pin.traceLog
            else -> pin.infoLog
        }
        // Lists of one to three items are passed as arguments. An empty list, or one with more
        // than three items, logs only the string.
        when (list.size) {
            1 -> serial.logWithArg(list[0], str)
            2 -> serial.logWithTwoArgs(list[0], list[1], str)
            // With three arguments the string comes first, unlike the one- and two-argument calls,
            // where it comes last.
            3 -> serial.logWithThreeArgs(str, list[0], list[1], list[2])
            else -> serial.log(str)
        }
    }

}
