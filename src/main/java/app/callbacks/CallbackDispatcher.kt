/*
 * Runs one of eight callback behaviours, picked by the integer kind given at construction, over
 * four untyped captured values that each branch casts to its own types. Kind 0 appends text to a
 * string builder and to the span tree of the last paragraph, using a list of open tags and a
 * shared span reference. The other kinds launch sign-in, save a string preference and navigate,
 * load banner and interstitial ads, start speech recognition, store a result and pop a screen, or
 * recolour a pattern lock. Every branch casts its arguments unchecked, so a kind paired with
 * arguments of the wrong types fails with ClassCastException only when invoked.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.callbacks

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import app.ads.base.AdGate
import app.ads.base.AppFlags
import app.ads.base.InterstitialAds
import app.ads.base.NetworkUtils
import app.ads.base.RemoteConfigs
import app.ads.base.logEvent
import app.ads.base.matchScreen
import app.ads.controller.BannerController
import app.ads.core.AdUnitType
import app.ads.core.AdsManager
import app.ads.size.AdSizeSpec
import app.ads.state.AdLoaded
import app.ads.state.AdLoading
import app.ads.state.AdUnavailable
import app.analytics.AnalyticsHelper
import app.common.ReleaseAction
import app.velsanor.PatternLockColors
import app.drawing.ui.ColorCategoryItem
import app.mail.ToggleState
import cafe.adriel.voyager.navigator.Navigator
import app.notes.voyager.InterstitialCallback
import app.notes.voyager.LifecycleEffectOnceScope
import app.notes.voyager.ResultStore
import app.pattern.ArchiveAction
import app.pattern.SetPasswordScreen
import app.preferences.StringPrefUpdate
import app.speech.launchSpeechRecognition
import app.text.TextFormatter
import app.text.paragraph.Paragraph
import app.text.span.TextSpan
import app.text.span.updateText
import app.text.span.let
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import email.EmailScreen
import email.EmailViewModel
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * Shared callback whose behaviour is selected by [kind]; the four captured
 * values are interpreted differently for every kind.
 */
class CallbackDispatcher(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds a kind 0 callback, placing the paragraph list in arg2 and the builder in arg3 to
     * match the casts in branch 0.
     */
    constructor(
        openedTags: ArrayList<*>,
        builder: StringBuilder,
        paragraphs: ArrayList<*>,
        currentSpan: Ref.ObjectRef<*>,
    ) : this(openedTags, paragraphs, builder, currentSpan, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val it = p1 as String
                // The tag context is the first component of the last entry in the open-tag list;
                // an empty list gives null, which passes the filter below.
                val lastTag = (arg1 as List<Pair<String?, *>>).lastOrNull()?.first
                // Text inside list containers or skipped tags is ignored
                if (lastTag != "ul" && lastTag != "ol" && lastTag !in HtmlTags.skippedTags) {
                    val sb = arg3 as StringBuilder
                    // Leading whitespace is dropped at the start or after a space / line break
                    val trimStart = sb.lastOrNull() == null ||
                        sb.lastOrNull() == ' ' ||
                        sb.lastOrNull() == '\n'

                    // Newlines become spaces, whitespace runs collapse to one space, and leading
                    // space is removed when trimStart holds; then the converter runs. Example: "
                    // Hi\n  there" after a builder ending in a space becomes "  Hi   there", then
                    // " Hi there", then "Hi there".
                    val processedText = it
                        .replace('\n', ' ')
                        .let { text -> Pattern.compile("\\s+").matcher(text).replaceAll(" ") }
                        .run { if (trimStart) trimStart() else this }
                        .let { text -> TextFormatter.converter.convert(text) }

                    // Blank output appends nothing to the builder and leaves the span tree
                    // untouched.
                    if (!processedText.isBlank()) {
                        sb.append(processedText)

                        // Requires at least one paragraph; the text is always attached to the last
                        // one.
                        val techNode = (arg2 as List<Paragraph>).last()
                        val spanRef = arg4 as Ref.ObjectRef<TextSpan?>
                        val currentLeaf = spanRef.element ?: TextSpan(techNode)

                        // A leaf without children takes the text into its own text; once it has
                        // children, the text goes into a new child span appended after them.
                        when {
                            currentLeaf.children.isEmpty() -> currentLeaf.updateText(currentLeaf.text + processedText)
                            else -> TextSpan(techNode).let { newLeaf ->
                                newLeaf.text = processedText
                                currentLeaf.children.add(newLeaf)
                            }
                        }

                        // A span created in this call is stored in the shared reference and added
                        // to the paragraph once; later calls reuse it until the reference is set
                        // back to null.
                        if (spanRef.element == null) {
                            spanRef.element = currentLeaf
                            techNode.children.add(currentLeaf)
                        }
                    }
                }
            }
            1 -> {
                val isConnected = NetworkUtils.isConnected(arg1 as Context)
                val account = arg4 as State<GoogleSignInAccount?>
                // The launcher receives arg3 as its input only when the device is online and no
                // account is signed in; otherwise the call does nothing.
                if (isConnected && account.value == null) {
                    (arg2 as ActivityResultLauncher<Any?>).launch(arg3)
                }
            }
            2 -> {
                val it = p1 as String
                val viewModel = arg1 as EmailViewModel
                val prefDataSource = viewModel.prefDataSource
                // p1 is saved as a string preference, then a true result is stored under the
                // screen's key before the navigator is matched to the screen.
                prefDataSource.updatePreferences(StringPrefUpdate(it, 1))
                val screen = arg3 as EmailScreen
                val resultStore = arg2 as ResultStore
                resultStore.storeResult(true, screen.key)
                matchScreen(arg4 as Navigator, screen)
            }
            3 -> {
                val scope = p1 as LifecycleEffectOnceScope
                val config = arg1 as Configuration
                // Landscape uses screenHeightDp as the banner width; every other orientation uses
                // screenWidthDp.
                val screenWidth = if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    config.screenHeightDp
                } else {
                    config.screenWidthDp
                }
                // The flag is set before load is called on the banner controller.
                AppFlags.isBannerInitialized = true
                val adSize = AdSizeSpec(screenWidth, 65)
                val adManager = arg2 as BannerController
                val context = arg3 as Context
                adManager.load(context, adSize)

                val manager = arg4 as AdsManager
                val state = manager.noteInterstitial()
                // backCount is compared with a remotely configured count. Example: threshold 3 and
                // backCount 2 give remainder 2, so the count becomes 3; on the next call 3 % 3 is
                // 0, the interstitial path runs and the count is not incremented.
                val threshold = RemoteConfigs.instance().getLong("note_back_inter_count").toInt()
                val onBackCount = manager.backCount
                if (onBackCount % threshold == 0) {
                    val adState = state.adState.value
                    // Skip when an interstitial is already loading or loaded
                    if (adState !is AdLoading && adState !is AdLoaded) {
                        // When the gate refuses, the state is marked AdUnavailable instead of
                        // loading.
                        if (!AdGate.canShow(context, true)) {
                            state.mutableAdState.value = AdUnavailable
                        } else {
                            val adType = AdUnitType.INTER_NOTE
                            InterstitialAds.load(
                                context,
                                state.adUnitId,
                                state.adName,
                                state.useTestAds,
                                InterstitialCallback(13, state),
                            )
                        }
                    }
                } else {
                    manager.backCount = onBackCount + 1
                }

                // Ties the banner controller's release to the disposal of the effect scope passed
                // in as p1.
                scope.onDispose = ReleaseAction(6, adManager)
            }
            4 -> {
                val context = arg1 as Context
                val permissionState =
                    ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                // Without RECORD_AUDIO granted nothing happens; no permission request is made
                // here.
                if (permissionState == PackageManager.PERMISSION_GRANTED) {
                    launchSpeechRecognition(
                        arg2 as ActivityResultLauncher<Any?>,
                        arg3 as ToggleState,
                        arg4 as MutableState<String>,
                        context,
                    )
                }
            }
            5 -> {
                // A null or false p1 only pops; true first stores arg3 under the password screen's
                // key.
                if ((p1 as Boolean?) == true) {
                    val resultStore = arg1 as ResultStore
                    val screen = arg2 as SetPasswordScreen
                    resultStore.storeResult(arg3 as ArchiveAction, screen.key)
                    (arg4 as Navigator).pop()
                } else {
                    (arg4 as Navigator).pop()
                }
            }
            6 -> {
                // The save event is logged only for a non-null result, but the result, null
                // included, is always stored under the screen key before popping.
                if (p1 != null) {
                    (arg1 as AnalyticsHelper).logEvent("drawing_save")
                }
                val resultStore = arg2 as ResultStore
                val screen = arg3 as ColorCategoryItem
                resultStore.storeResult(p1, screen.key)
                (arg4 as Navigator).pop()
            }
            else -> {
                // Any kind outside 0 to 6 lands here: true applies the selected colours, false the
                // wrong-pattern colours, each built from its value converted with toULong.
                val it = p1 as Boolean
                val colors = arg1 as PatternLockColors
                val dotColorState = arg2 as MutableState<Color>
                val patternColorState = arg3 as MutableState<Color>
                val containerColorState = arg4 as MutableState<Color>
                if (it) {
                    dotColorState.value = Color(colors.selectedDotColor.toULong())
                    patternColorState.value = Color(colors.patternColor.toULong())
                    containerColorState.value = Color(colors.selectedDotContainer.toULong())
                } else {
                    dotColorState.value = Color(colors.wrongDotColor.toULong())
                    patternColorState.value = Color(colors.wrongPatternColor.toULong())
                    containerColorState.value = Color(colors.wrongSelectedDotContainer.toULong())
                }
            }
        }
        // Every kind returns Unit, so callers get no branch-specific value.
        return Unit
    }
}
