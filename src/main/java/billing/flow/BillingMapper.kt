/*
 * Acts as a flow collector whose kind chooses how each value is turned into something else and
 * passed to delegate, which is usually the downstream collector. Kind 0 turns preferences into
 * SessionInit and kind 1 turns notes into distinct tool types. Kind 2 turns product details into a
 * BillingPlan with banner text, and kind 3 passes values through while recording downstream
 * failures. Kind 4 sends START once, kind 5 finishes or backgrounds an activity, and any other
 * kind snapshots rich text. state holds what each kind needs. For kinds 3 and 4 it is a Ref shared
 * with the caller, so the caller sees writes made here.
 */
package billing.flow

import android.app.Activity
import androidx.datastore.preferences.core.Preferences
import app.billing3.BillingPlan
import app.billing3.BillingPlanBuilder
import app.calendar.period.DayPeriod
import app.calendar.period.MonthPeriod
import app.calendar.period.UnboundedPeriod
import app.calendar.period.WeekPeriod
import app.calendar.period.YearPeriod
import app.model.MediaType
import app.model.Note
import app.model.ExportType as NoteType
import app.model.Media
import app.notes.ui3.NoteToolType
import app.richtext.StateSnapshot
import app.richtext.UndoManager
import app.wrapper.ConsentKey
import cafe.adriel.voyager.navigator.Navigator as ActivityCounter
import com.lanvavia.notes.R
import com.android.billingclient.api.ProductDetails
import com.norvanex.billing.model.SubscriptionProduct
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import java.util.Locale
import kotlin.jvm.internal.Ref

class BillingMapper(
    val kind: Int,
    val delegate: Any?,
    val state: Any?
) : FlowCollector<Any?> {

    /**
     * Builds a kind 4 mapper. The flag becomes its state and can be shared with other collectors.
     */
    constructor(started: Ref.BooleanRef, collector: FlowCollector<Any?>) : this(4, collector, started)

    override suspend fun emit(v: Any?) {
        when (kind) {
            0 -> {
                // A missing key gives a null id, which is still wrapped and emitted.
                val id = (v as Preferences)[SessionConstants.SESSION_ID_KEY]
                (delegate as FlowCollector<Any?>).emit(SessionInit(id))
            }
            1 -> {
                val items = v as List<Note>
                // Each note adds up to three types, in the order recording, checklist, then
                // drawing or photo.
                val tools = ArrayList<NoteToolType>(items.size)
                for (note in items) {
                    val types = ArrayList<NoteToolType>()
                    // Drawing is matched by "Drawing" in the attachment's file path; audio and image are
                    // matched by media type.
                    val hasDrawing = note.mediaList.any { it.path.contains("Drawing", false) }
                    val hasAudio = note.attachments.any { it.mediaType == MediaType.AUDIO }
                    val hasImage = note.attachments.any { it.mediaType == MediaType.IMAGE }
                    val isTask = note.type == NoteType.TASK
                    if (hasAudio) {
                        types.add(NoteToolType.RECORDING)
                    }
                    if (isTask) {
                        types.add(NoteToolType.CHECKLIST)
                    }
                    // Drawing takes precedence over photo, so a note with both an image and a
                    // drawing adds only DRAWING.
                    if (hasDrawing) {
                        types.add(NoteToolType.DRAWING)
                    } else if (hasImage) {
                        types.add(NoteToolType.PHOTO)
                    }
                    tools.addAll(types)
                }
                // Drops duplicates and keeps the first-seen order. For example, a task with audio
                // followed by an audio note gives [RECORDING, CHECKLIST, RECORDING], which becomes
                // [RECORDING, CHECKLIST].
                val out = tools.toMutableSet().toList()
                (delegate as FlowCollector<Any?>).emit(out)
            }
            2 -> {
                val r = v as ProductDetails?
                val helper = state as BillingPlanBuilder
                // This default is used when there are no details, or when a subscription has no
                // offer.
                var product = SubscriptionProduct(YearPeriod(1), "$20", DayPeriod(7))
                if (r != null) {
                    // A one-time purchase has an unbounded period and no trial. Its price is empty
                    // when there are no one-time offer details.
                    val found: SubscriptionProduct? = if (r.productType == "inapp") {
                        val purchase = r.oneTimePurchaseOfferDetails
                        val price = purchase?.formattedPrice ?: ""
                        SubscriptionProduct(UnboundedPeriod.INSTANCE, price)
                    } else {
                        // Only the first subscription offer is read. With no offers the result is
                        // null and the default product stays.
                        r.subscriptionOfferDetails?.getOrNull(0)?.let { o ->
                            val phases = o.pricingPhases.pricingPhaseList
                            // A phase priced at zero is the free trial; the first other phase is the paid one.
                            val freePhase = phases.firstOrNull { it != null && it.priceAmountMicros == 0L }
                            // A null phase counts as paid here. If no phase qualifies, the price
                            // is empty and toPeriod gets null.
                            val paidPhase = phases.firstOrNull { !(it != null && it.priceAmountMicros == 0L) }
                            val trialPeriod = ConsentKey.toPeriod(freePhase)
                            val paidPeriod = ConsentKey.toPeriod(paidPhase)
                            val price = paidPhase?.formattedPrice ?: ""
                            SubscriptionProduct(paidPeriod, price, trialPeriod)
                        }
                    }
                    if (found != null) {
                        product = found
                    }
                }
                val context = helper.context
                // An unbounded period means a one-time purchase, so the basic banner text shows
                // only the price.
                val plan = if (product.originalOfferPeriod is UnboundedPeriod) {
                    BillingPlan(
                        formattedPrice = product.originalOfferPrice,
                        fullText = context.getString(R.string.pro_banner_text_basic, product.originalOfferPrice),
                        hasFreeTrial = false
                    )
                } else {
                    val originalPeriod = product.originalOfferPeriod
                    val offerN = originalPeriod.count
                    val originalPrice = product.originalOfferPrice
                    // The count picks the singular or plural string. Any period type not listed
                    // gives null.
                    val offerUnitRes = when (originalPeriod) {
                        is DayPeriod -> if (offerN > 1) R.string.day_s else R.string.day
                        is WeekPeriod -> if (offerN > 1) R.string.week_s else R.string.week
                        is MonthPeriod -> if (offerN > 1) R.string.month_s else R.string.month
                        is YearPeriod -> if (offerN > 1) R.string.year_s else R.string.year
                        else -> null
                    }
                    // A null unit makes the !! throw, so the offer text falls back to "". For
                    // example, a price of "$5" with three months gives "$5/3 " followed by the
                    // lowercased plural month string, while one year gives "$20/" followed by the
                    // year string.
                    val offerStr = runCatching {
                        buildString {
                            append("$originalPrice/")
                            if (offerN > 1) append("$offerN ")
                            append(context.getString(offerUnitRes!!).lowercase(Locale.ROOT))
                        }
                    }.getOrDefault("")
                    val trialPeriod = product.freeTrialPeriod
                    val trialUnitRes = when (trialPeriod) {
                        is DayPeriod -> if (trialPeriod.count > 1) R.string.day_s else R.string.day
                        is WeekPeriod -> if (trialPeriod.count > 1) R.string.week_s else R.string.week
                        is MonthPeriod -> if (trialPeriod.count > 1) R.string.month_s else R.string.month
                        is YearPeriod -> if (trialPeriod.count > 1) R.string.year_s else R.string.year
                        else -> null
                    }
                    // The trial text keeps the unit string's own case, unlike the offer text. It
                    // is also "" when the unit is unknown.
                    val trialStr = runCatching {
                        "${trialPeriod.count} ${context.getString(trialUnitRes!!)}"
                    }.getOrDefault("")
                    // The template with both the trial and offer texts is used only when the
                    // product reports a free trial.
                    val text = if (product.isFreeTrialAvailable) {
                        context.getString(R.string.pro_banner_text_with_trial, trialStr, offerStr)
                    } else {
                        context.getString(R.string.pro_banner_text, offerStr)
                    }
                    BillingPlan(
                        formattedPrice = product.originalOfferPrice,
                        fullText = text,
                        hasFreeTrial = product.isFreeTrialAvailable
                    )
                }
                (delegate as FlowCollector<Any?>).emit(plan)
            }
            // catchFailure compares the recorded exception by identity to tell a downstream
            // failure from an upstream one.
            3 -> {
                // Remembers a failure thrown downstream before passing it on.
                try {
                    (delegate as FlowCollector<Any?>).emit(v)
                } catch (e: Throwable) {
                    (state as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }
            4 -> {
                // Each value must be a Number. It is read as a subscriber count.
                emitStartIfFirst((v as Number).toInt())
            }
            5 -> {
                // False values do nothing. With more than one screen on the counter the task moves
                // to the back, otherwise the activity finishes. A null activity is skipped either
                // way.
                if (v as Boolean) {
                    val counter = delegate as ActivityCounter
                    val activity = state as Activity?
                    if (counter.count() > 1) {
                        activity?.moveTaskToBack(true)
                    } else {
                        activity?.finish()
                    }
                }
            }
            else -> {
                val noteManager = state as UndoManager
                // Empty text gives "" rather than the HTML of an empty state.
                val text = if (noteManager.state.isEmpty()) "" else noteManager.state.getText()
                val selection = noteManager.state.selection
                (delegate as FlowCollector<Any?>).emit(StateSnapshot(text, selection))
            }
        }
    }

    // Sends START once, as soon as the first subscriber appears.
    suspend fun emitStartIfFirst(index: Int) {
        // A count of 0 never starts sharing. The first count above 0 sets the shared flag and
        // emits START, and later counts do nothing. For example, the counts 0, 1, 0, 2 emit START
        // once, at 1.
        if (index > 0) {
            val flag = state as Ref.BooleanRef
            if (!flag.element) {
                flag.element = true
                (delegate as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }
}

// The note's attachments and their kinds, and the screens counted on the navigator, as kind 1 and
// kind 5 read them.
private val Note.attachments: List<Media> get() = mediaList
private val Media.mediaType: MediaType get() = type
private fun ActivityCounter.count() = size

// The rich text as the last kind reads it: empty when it has no text, else its HTML.
private fun com.mohamedrejeb.richeditor.model.RichTextState.isEmpty() = annotatedString.text.isEmpty()
private fun com.mohamedrejeb.richeditor.model.RichTextState.getText() = toHtml()
