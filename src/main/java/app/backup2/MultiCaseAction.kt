/*
 * MultiCaseAction is a zero-argument function object whose invoke runs one of several UI handlers,
 * chosen by selector. The handlers cover confirming a picked date and time, checking a link
 * dialog, confirming a typed title, logging out, selecting a calendar day, taking a photo,
 * starting the document scanner, moving a sheet, routing an alarm permission result, handling a
 * back-style dismissal, and building a CalendarWeek. Each secondary constructor stores its
 * arguments in the primary…quinary slots, often in a different order from its parameter list. Each
 * branch then casts the slots back to the types that its constructor put there. Cases 5 and 6 also
 * write the shared SettingsFlags.pending and AppFlags.pending flags, and case 6 updates
 * DocumentScanner.initialized and DocumentScanner.requestCounter.
 */
package app.backup2

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.webkit.URLUtil
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ads.base.AppFlags
import app.ui.addInitialTask
import app.ui.focus.tryMove
import app.ui.focus.clear
import app.ads.base.PendingIntentFlags
import app.ui.RouteHelpers
import app.ads.base.ScanInfo
import app.ads.base.ScannerErrorCode
import app.ads.base.ScannerEventType
import app.ads.base.SettingsFlags
import app.ads.base.TaskResults
import app.ads.base.findContext
import app.ads.base.getFileUri
import app.util.showToastRes
import analytics.AnalyticsHelper
import app.backup.settings.LogoutCoroutine
import app.backup.settings.SettingsViewModel
import app.drawing.ui.isChecked
import app.drive.SignInManager
import app.gms.ApiFeature
import app.gms.GmsAvailability
import app.gms.features.InstallFeatures
import app.gms.install.FeatureComparator
import app.gms.install.FeatureRequest
import app.gms.install.InstallApiClient
import app.gms.install.call.AvailabilityCall
import app.gms.install.result.AvailabilityResponse
import app.model.ExportType
import app.notes.actions.ScanResultAction
import app.notes.calendar.WeekScrollCoroutine
import androidx.compose.foundation.text.input.TextFieldState as NoteHolder
import app.ui.current
import app.notes.voyager.PendingAction
import app.mail.ToggleState
import app.permission.PermissionGranted
import app.permission.PermissionResult
import androidx.compose.material3.TimePickerState as TimeOfDay
import androidx.compose.material3.DatePickerState as ValueProvider
import app.ui.get
import app.scanlog.LogEventBuilder
import app.scanlog.event.LogEvent
import app.scanlog.info.ScanInfoBuilder
import app.scanner.DocumentScanner
import app.scanner.ScannerCallbacks
import app.scanner.api.ScannerFeatures
import app.scanner.api.ScannerInitListener
import app.scanner.api.ScannerModuleApi
import app.scanner.error.ScannerException
import app.scanner.result.SuccessCallback
import app.settings.FlagHolder
import app.tasks.PendingTask
import app.tasks.ScanTask
import app.tasks.TaskRunners
import app.time.toLocalDate
import app.ui.NoteEditorMarker
import app.ui.canScheduleExactAlarms2
import app.ui.focus.SheetActions
import app.ui.focus.SheetController
import calendar.CalendarWeek
import calendar.core.CalendarDay
import calendar.core.CalendarMonth
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity
import java.io.File
import java.time.DayOfWeek
import java.time.LocalTime
import java.util.Collections
import java.util.TreeSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toKotlinLocalTime
import kotlinx.datetime.toLocalDateTime
import app.compiled.names.*
import app.ui.isActive
import app.ui.dismiss

/**
 * The private primary constructor takes the selector and five untyped slots. Only the secondary
 * constructors decide which value goes into which slot, so every constructor must agree with the
 * casts in the matching branch of invoke.
 */
@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
class MultiCaseAction private constructor(
    val selector: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val quinary: Any?,
) : () -> Any? {

    /**
     * Uses selector 7. exportType goes to primary, selection to secondary, editor to tertiary,
     * onSelect to quaternary and sheet to quinary.
     */
    constructor(
        exportType: ExportType,
        selection: List<*>,
        editor: NoteEditorMarker,
        onSelect: (Int?) -> Unit,
        sheet: SheetActions,
    ) : this(7, exportType, selection, editor, onSelect, sheet)

    /**
     * Uses selector 8, and the slots do not follow the parameter order. alarmSettingsDialog goes
     * to secondary, context to tertiary, deniedDialog to quaternary and grantedDialog to quinary.
     */
    constructor(
        permission: PermissionResult,
        context: Context,
        grantedDialog: ToggleState,
        alarmSettingsDialog: ToggleState,
        deniedDialog: ToggleState,
    ) : this(8, permission, alarmSettingsDialog, context, deniedDialog, grantedDialog)

    /**
     * Uses selector 1. onSave lands in quaternary and the dialog in quinary, and the context sits
     * in tertiary so the validation toast can use it.
     */
    constructor(
        urlState: NoteHolder,
        titleState: NoteHolder,
        onSave: (String, String) -> Unit,
        dialog: ToggleState,
        context: Context,
    ) : this(1, urlState, titleState, context, onSave, dialog)

    /**
     * The selector is chosen by the caller. onClick goes to primary, first to secondary, context
     * to tertiary, third to quaternary and second to quinary. Cases 5 and 6 rely on this layout:
     * they call primary and read the Context from tertiary.
     */
    constructor(
        onClick: () -> Any?,
        context: Context,
        first: Any?,
        second: Any?,
        third: Any?,
        selector: Int,
    ) : this(selector, onClick, first, context, third, second)

    /**
     * Uses selector 3. scope goes to primary, signInManager to secondary, context to tertiary,
     * analytics to quaternary and viewModel to quinary.
     */
    internal constructor(
        scope: CoroutineScope,
        signInManager: SignInManager,
        viewModel: SettingsViewModel,
        context: Context,
        analytics: AnalyticsHelper,
    ) : this(3, scope, signInManager, context, analytics, viewModel)

    /**
     * The selector is chosen by the caller. callback goes to quaternary, third to quinary and
     * fourth to tertiary. Cases 0 and 9 invoke quaternary as a function, so this is the layout
     * they expect.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        callback: Function<*>,
        fourth: Any?,
        selector: Int,
    ) : this(selector, first, second, fourth, callback, third)

    /**
     * The selector is chosen by the caller. fourth and fifth are swapped, so fifth goes to
     * quaternary and fourth to quinary.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        selector: Int,
    ) : this(selector, first, second, third, fifth, fourth)

    /**
     * Uses selector 4. date goes to primary, scope to secondary, week to tertiary, onDateSelected
     * to quaternary and selectedState to quinary.
     */
    constructor(
        date: LocalDate,
        onDateSelected: (LocalDate) -> Unit,
        scope: CoroutineScope,
        week: CalendarWeek,
        selectedState: MutableState<*>,
    ) : this(4, date, scope, week, onDateSelected, selectedState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                // A null selection means the date picker has no date, and in that case the branch
                // does nothing at all.
                val selectedMillis = (primary as ValueProvider).get()
                if (selectedMillis != null) {
                    val selectedDate = Instant.fromEpochMilliseconds(
                        selectedMillis,
                    ).toLocalDate()

                    val timeOfDay = secondary as TimeOfDay
                    // Only the hour and minute are kept, so the combined value always has zero
                    // seconds.
                    val selectedTime = LocalTime.of(timeOfDay.hour, timeOfDay.minute).toKotlinLocalTime()

                    val systemTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                    // The check uses the system default zone, and an equal time counts as past.
                    // For example, picking 10:30 today at 10:30:15 compares 10:30:00 against
                    // 10:30:15 and shows the toast instead of saving.
                    if (LocalDateTime(selectedDate, selectedTime) <= systemTime) {
                        showToastRes(
                            tertiary as Context,
                            2131820999,
                        )
                    } else {
                        (quinary as ToggleState).setState(false)

                        // The dialog is closed before the callback receives the chosen date and
                        // time.
                        val localDateTime = LocalDateTime(
                            selectedDate,
                            selectedTime,
                        )
                        (quaternary as (LocalDateTime) -> Unit).invoke(localDateTime)
                    }
                }
                return Unit
            }

            1 -> {
                val url =
                    (primary as NoteHolder).current().text.toString()

                var title = (secondary as NoteHolder).current().text.toString()
                if (title.isEmpty()) {
                    title = url
                }

                if (url.isEmpty() || !URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
                    showToastRes(
                        tertiary as Context,
                        2131820762,
                    )
                } else {
                    (quaternary as (String, String) -> Unit)(title, url)
                    (quinary as ToggleState).setState(false)
                }
                return Unit
            }

            2 -> {
                // The typed title must equal primary exactly, including case. On a match, quinary
                // runs before quaternary; otherwise a toast is shown.
                val title = (secondary as NoteHolder).current().text.toString()
                if (
                    (primary as String?) == title
                ) {
                    (quinary as () -> Any?)()

                    (quaternary as () -> Any?)()
                } else {
                    showToastRes(
                        tertiary as Context,
                        2131820712,
                    )
                }
                return Unit
            }

            3 -> {
                val context = tertiary as Context
                val analytics = quaternary as AnalyticsHelper
                val signInManager = secondary as SignInManager
                val viewModel = quinary as SettingsViewModel
                // The logout work is launched in the given scope, so invoke returns before the
                // logout finishes.
                val logout = LogoutCoroutine(signInManager, viewModel, context, analytics)
                (primary as CoroutineScope).launch { logout(this) }
                return Unit
            }

            4 -> {
                val onDateSelected = quaternary as (LocalDate) -> Unit
                val date = primary as LocalDate
                // The selection callback runs synchronously. Only the week scroll is launched as a
                // coroutine afterwards.
                onDateSelected.invoke(date)
                val week = tertiary as CalendarWeek
                val selectedState = quinary as MutableState<*>
                val scrollJob = WeekScrollCoroutine(week, date, selectedState, null)
                (secondary as CoroutineScope).launch(block = scrollJob as suspend CoroutineScope.() -> Unit)
                return Unit
            }

            5 -> {
                val context = tertiary as Context
                // primary is called before any file or camera work starts.
                val launcher = secondary as ActivityLauncher
                (primary as () -> Any?)()

                var photoUri: Uri? = null

                // The outer runCatching catches failures from launching. The inner one turns a
                // failure to create the temp file or its Uri into null, and a null Uri means no
                // launch and no toast.
                val outcome = runCatching {
                    val uri = runCatching {
                        // createTempFile adds its own random part to the name, so two files cannot
                        // collide even if nanoTime repeats. The file is placed in the cache
                        // directory.
                        val file = File.createTempFile("Image_" + System.nanoTime(), ".jpg", context.cacheDir)
                        context.getFileUri(file)
                    }.getOrNull()

                    // photoUri is assigned before the launch, so the Uri is still published to
                    // quaternary when the launch throws.
                    photoUri = uri
                    if (uri != null) {
                        launcher.launch(uri)

                        // This flag is set only after launch returns without throwing.
                        SettingsFlags.pending = true
                    }
                }

                val failure = outcome.exceptionOrNull()
                if (failure != null) {
                    // A missing camera activity gets its own toast, and any other exception gets a
                    // different one.
                    if (failure is ActivityNotFoundException) {
                        showToastRes(
                            context,
                            2131820946,
                        )
                    } else {
                        showToastRes(
                            context,
                            2131821012,
                        )
                    }
                }

                (quaternary as MutableState<Uri?>).value = photoUri

                // AppFlags.pending is set on every path, whether or not the camera was launched.
                AppFlags.pending = true

                RouteHelpers.logEvent(
                    quinary as AnalyticsHelper,
                    "note_take_photo_click",
                )
                return Unit
            }

            6 -> {
                (primary as () -> Any?)()

                val context = tertiary as Context
                // When no suitable context is found, scanning is skipped. The flags and the
                // analytics event after this block still run.
                val scannerContext = context.findContext()

                if (scannerContext != null) {
                    val scanner = secondary as DocumentScanner

                    // Both the elapsed-realtime clock and the wall clock are captured once and
                    // passed to every reportError call on the failure paths.
                    val startElapsed = SystemClock.elapsedRealtime()
                    val startMillis = System.currentTimeMillis()

                    val appContext = scannerContext.applicationContext

                    // The UI-create event is logged before any of the memory or version checks, so
                    // it is recorded even when scanning then fails.
                    val eventBuilder = LogEventBuilder()
                    val infoBuilder = ScanInfoBuilder(3, false)
                    infoBuilder.options = scanner.optionsInfo
                    eventBuilder.scanInfo = ScanInfo(infoBuilder)
                    val uiCreateEvent = LogEvent(eventBuilder)
                    scanner.logger.log(uiCreateEvent, ScannerEventType.ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE)

                    val activityManager =
                        appContext.getSystemService(Context.ACTIVITY_SERVICE)
                            as ActivityManager?

                    // Stays null when the scanner activity can be started.
                    var task: ScanTask? = run check@{
                        if (activityManager != null) {
                            val memoryInfo = ActivityManager.MemoryInfo()
                            activityManager.getMemoryInfo(memoryInfo)
                            // totalMem is in bytes and is divided by 1024 three times. For
                            // example, 1610612736 bytes gives 1.5, which is below 1.7, so
                            // LOW_MEMORY is reported.
                            val totalMemGb =
                                memoryInfo.totalMem / 1024.0F / 1024.0F / 1024.0F
                            val msg = "total RAM (GB) = $totalMemGb"
                            if (Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG)) {
                                Log.d("GmsDocumentScannerImpl", msg)
                            }
                            if (totalMemGb < 1.7F) {
                                scanner
                                    .reportError(
                                        ScannerErrorCode.LOW_MEMORY,
                                        startElapsed,
                                        startMillis,
                                    )

                                // Returning a failed task from the run block skips the remaining
                                // checks and the intent construction.
                                return@check TaskResults.failed(
                                    ScannerException(
                                        "Device RAM is below the minimal requirement for this feature: 1.7 GB",
                                    ),
                                )
                            }
                        }

                        // The one-time module-availability request is guarded by a static flag.
                        // The flag is set right after the request is dispatched, without waiting
                        // for it to complete, so later calls never repeat the request.
                        if (!DocumentScanner.initialized) {
                            val scanFeature: ApiFeature = ScannerFeatures.DOCUMENT_SCAN
                            val apis = ArrayList<com.google.android.gms.common.api.p_2>()
                            apis.add(ScannerModuleApi(scanner.features))
                            com.google.android.gms.common.internal.I_2.a("APIs must not be empty.", !apis.isEmpty())
                            val apiOptions = com.google.android.gms.common.api.e_2.o
                            val clientSettings = com.google.android.gms.common.api.k.c
                            val installApi = InstallApiClient.API
                            val client = InstallApiClient(appContext, null, installApi, apiOptions, clientSettings)
                            // The TreeSet, ordered by FeatureComparator, removes duplicate
                            // features collected from all the APIs.
                            val featureSet = TreeSet<ApiFeature>(FeatureComparator.INSTANCE)
                            for (api in apis) {
                                Collections.addAll(featureSet, *api.a())
                            }
                            val request = FeatureRequest(ArrayList(featureSet), true, null, null)
                            val availabilityTask: PendingTask =
                                if (request.features.isEmpty()) {
                                    TaskResults.succeeded(AvailabilityResponse(0, false))
                                } else {
                                    val callBuilder = com.google.android.gms.common.api.internal.u_2.a()
                                    callBuilder.features = arrayOf<ApiFeature>(InstallFeatures.AVAILABILITY)
                                    callBuilder.autoResolve = true
                                    callBuilder.methodKey = 27304
                                    callBuilder.runner = AvailabilityCall(client, request)
                                    client.doRead(callBuilder.build())
                                }

                            (availabilityTask as ScanTask).addCompletionListener(
                                TaskRunners.MAIN,
                                ScannerInitListener.INSTANCE,
                            )

                            DocumentScanner.initialized = true
                        }

                        // The Play services APK version decides whether the system scanning
                        // activity is even looked up.
                        val gmsVersion = GmsAvailability.apkVersion(appContext)
                        val msg = "gmsVersion=$gmsVersion"
                        if (Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG)) {
                            Log.d("GmsDocumentScannerImpl", msg)
                        }

                        // At versions of 233900000 or higher, the code checks whether an activity
                        // resolves for the scan action. A resolvable activity yields null, which
                        // means the scan may proceed.
                        if (gmsVersion >= 233900000) {
                            val packageManager = appContext.packageManager
                            val isDocScanActivityAvailable =
                                Intent()
                                    .setPackage("com.google.android.gms")
                                    .setAction("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT")
                                    .resolveActivity(packageManager) != null
                            val m = "isDocScanActivityAvailable=$isDocScanActivityAvailable"
                            if (Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG)) {
                                Log.d("GmsDocumentScannerImpl", m)
                            }
                            if (isDocScanActivityAvailable) {
                                return@check null
                            }
                        }

                        // This path is reached both when the version is below the threshold and
                        // when no scanning activity resolves. Both cases report the same too-old
                        // error.
                        scanner
                            .reportError(
                                ScannerErrorCode
                                    .GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD,
                                startElapsed,
                                startMillis,
                            )

                        TaskResults.failed(
                            ScannerException(
                                "Feature not available in the current version of the Google Play services",
                            ),
                        )
                    }

                    if (task == null) {
                        // The callbacks binder is wrapped in a Bundle and attached to the intent
                        // under the same key used for the bundle.
                        val callbacks = ScannerCallbacks(3)
                        callbacks.attachInterface(
                            callbacks,
                            "com.google.mlkit.vision.docscan.ui.aidls.IDocumentScannerCallbacks",
                        )
                        val fragmentBundle = Bundle()
                        fragmentBundle.putBinder("bundle_binder_extra_callbacks", callbacks)

                        // The intent explicitly targets the delegate activity class, which gives
                        // it the component that the later check requires.
                        val delegateIntent =
                            Intent(
                                scannerContext,
                                GmsDocumentScanningDelegateActivity::class.java,
                            ).putExtra(
                                // Always request uris in the result intent.
                                "boolean_extra_request_uris_in_result_intent",
                                true,
                            )
                        // This intent only collects extras. Its extras are merged into the
                        // delegate intent below.
                        val captureExtras =
                            Intent()
                                .putParcelableArrayListExtra(
                                    "uri_array_extra_initial_image_uris",
                                    null,
                                )
                                .putExtra(
                                    "int_extra_default_capture_mode",
                                    1,
                                ).putExtra(
                                    "boolean_extra_flash_mode_change_allowed",
                                    true,
                                )
                        // The result formats and the filter, shadow, stain and new-feature
                        // switches come from the scanner's options. The other extras are fixed
                        // values.
                        val options = scanner.options
                        var documentScanningIntent =
                            delegateIntent.putExtras(
                                captureExtras.putExtra("boolean_extra_gallery_import_allowed", true)
                                    .putExtra("int_extra_page_limit_max", -1)
                                    .putExtra("boolean_extra_page_edit_listener_enabled", false)
                                    .putExtra("int_array_extra_result_formats", options.resultFormats)
                                    .putExtra("boolean_extra_enable_all_new_features_by_default", options.enableAllNewFeatures)
                                    .putExtra("boolean_extra_filter_allowed", options.filterAllowed)
                                    .putExtra("boolean_extra_shadow_removal_allowed", options.shadowRemovalAllowed)
                                    .putExtra("boolean_extra_stain_removal_allowed", options.stainRemovalAllowed),
                            ).setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                .putExtra("bundle_binder_extra_callbacks", fragmentBundle)

                        // When the calling app is the Play services package itself, the intent's
                        // component is replaced with DocumentScanningActivity.
                        if (appContext.packageName == "com.google.android.gms") {
                            documentScanningIntent =
                                GmsDocumentScanningDelegateActivity.w(
                                    appContext,
                                    documentScanningIntent,
                                ).setComponent(
                                    ComponentName(
                                        "com.google.android.gms",
                                        "com.google.android.gms.mlkit.docscan.ui.DocumentScanningActivity",
                                    ),
                                )
                        }

                        // The post-increment gives each call a new request code, so PendingIntents
                        // from different calls do not share a request code.
                        val requestIdCounter =
                            DocumentScanner.requestCounter++

                        val emptyClipData: ClipData = PendingIntentFlags.EMPTY_CLIP_DATA
                        // A PendingIntent must have an explicit component, so the code throws
                        // before trying to create one.
                        if (documentScanningIntent.component == null) {
                            throw IllegalArgumentException("Must set component on Intent.")
                        }
                        // These checks compare fixed flag values and throw
                        // IllegalArgumentException before any PendingIntent is created if the
                        // mutability rules are not met.
                        if (PendingIntentFlags.isSet(0, 1)) {
                            if (PendingIntentFlags.isSet(PendingIntent.FLAG_IMMUTABLE, PendingIntent.FLAG_IMMUTABLE)) {
                                throw IllegalArgumentException(
                                    "Cannot set mutability flags if PendingIntent.FLAG_IMMUTABLE is set.",
                                )
                            }
                        } else if (!PendingIntentFlags.isSet(PendingIntent.FLAG_IMMUTABLE, PendingIntent.FLAG_IMMUTABLE)) {
                            throw IllegalArgumentException(
                                "Must set PendingIntent.FLAG_IMMUTABLE for SDK >= 23 if no parts of intent are mutable.",
                            )
                        }

                        // The target is copied, so the fill-ins below do not change
                        // documentScanningIntent.
                        val pendingTarget = Intent(documentScanningIntent)
                        // Under this condition, any missing package, action, category, data or
                        // clip data is filled with a placeholder value.
                        if (!PendingIntentFlags.isSet(PendingIntent.FLAG_IMMUTABLE, PendingIntent.FLAG_IMMUTABLE)) {
                            if (pendingTarget.getPackage() == null) {
                                pendingTarget.setPackage(pendingTarget.component!!.packageName)
                            }
                            if (!PendingIntentFlags.isSet(0, 3) && pendingTarget.action == null) {
                                pendingTarget.action = ""
                            }
                            if (!PendingIntentFlags.isSet(0, 9) && pendingTarget.categories == null) {
                                pendingTarget.addCategory("")
                            }
                            if (!PendingIntentFlags.isSet(0, 5) && pendingTarget.data == null) {
                                pendingTarget.setDataAndType(Uri.EMPTY, "*/*")
                            }
                            if (!PendingIntentFlags.isSet(0, 17) && pendingTarget.clipData == null) {
                                pendingTarget.clipData = PendingIntentFlags.EMPTY_CLIP_DATA
                            }
                        }

                        // The PendingIntent is requested as immutable and uses the per-call
                        // request code. A null result is handled below.
                        val pendingIntent: PendingIntent? =
                            PendingIntent.getActivity(
                                scannerContext,
                                requestIdCounter,
                                pendingTarget,
                                PendingIntent.FLAG_IMMUTABLE,
                            )

                        // When the PendingIntent exists, its IntentSender becomes the task's
                        // success value. Otherwise the code reports UNKNOWN_ERROR and fails the
                        // task.
                        task =
                            if (
                                pendingIntent == null
                            ) {
                                scanner.reportError(
                                    ScannerErrorCode.UNKNOWN_ERROR,
                                    startElapsed,
                                    startMillis,
                                )

                                TaskResults.failed(
                                    ScannerException("Failed to create IntentSender"),
                                )
                            } else {
                                TaskResults.succeeded(
                                    pendingIntent.intentSender,
                                )
                            }
                    }

                    // quinary must be the launcher, matching the layout of the constructor that
                    // accepts a selector argument.
                    val launcher = quinary as ActivityLauncher
                    val resultAction = ScanResultAction(10, launcher, context)
                    val listener = SuccessCallback(resultAction)
                    // Only a success listener is attached. The failed tasks from the memory,
                    // version or PendingIntent checks therefore launch nothing beyond the errors
                    // already reported.
                    task.addSuccessListener(TaskRunners.MAIN, listener)
                }

                // Both flags and the analytics event run even when no scanner context was found.
                SettingsFlags.pending = true

                AppFlags.pending = true

                RouteHelpers.logEvent(
                    quaternary as AnalyticsHelper, "note_scan_docs_click",
                )
                return Unit
            }

            7 -> {
                // The initial-task path is taken only for TASK exports with an empty selection.
                // Every other combination falls through to the sheet move.
                if ((primary as ExportType?) == ExportType.TASK) {
                    val selection = secondary as List<*>
                    if (selection.isEmpty()) {
                        addInitialTask(tertiary as app.ui.ViewModelState)
                        // firstOrNull on the empty list yields null, and that null is passed to
                        // onSelect.
                        val index = selection.firstOrNull() as Int?
                        (quaternary as (Int?) -> Unit)(index)
                        return Unit
                    }
                }

                val sheet = quinary as SheetController
                // If the sheet cannot move to 6, it is cleared instead.
                if (!sheet.tryMove(6)) {
                    sheet.clear(8, true, true)
                }
                return Unit
            }

            8 -> {
                val status = (primary as PermissionResult).status
                // Three outcomes are possible. A granted permission with exact alarms allowed
                // opens grantedDialog (quinary). A granted permission without exact alarms opens
                // alarmSettingsDialog (secondary). Any other status opens deniedDialog
                // (quaternary).
                if (status == PermissionGranted) {
                    if (canScheduleExactAlarms2(tertiary as Context)) {
                        (quinary as ToggleState).setState(true)
                    } else {
                        (secondary as ToggleState).setState(true)
                    }
                } else {
                    (quaternary as ToggleState).setState(true)
                }
                return Unit
            }

            9 -> {
                // Only the first matching step runs, in this order: close an open dialog, dismiss
                // an active pending action, show the confirmation dialog when the flag's State is
                // true, or call the callback with null.
                val dialogState = tertiary as MutableState<Boolean>
                if (dialogState.isChecked) {
                    dialogState.value = false
                } else {
                    val action = primary as PendingAction
                    if (action.isActive()) {
                        action.dismiss()
                    } else if (((secondary as FlagHolder).flag as State<*>).value as Boolean) {
                        (quinary as ToggleState).setState(true)
                    } else {
                        (quaternary as (Any?) -> Unit)(null)
                    }
                }
                // Every branch of case 9 falls through to this single return.
                return Unit
            }

            else -> return CalendarWeek(
                primary as CalendarMonth,
                secondary as CalendarMonth,
                tertiary as DayOfWeek,
                quinary as CalendarMonth,
                quaternary as CalendarDay,
                null,
            )
        }
    }
}
