package billing.flow

import app.backup.DriveUploadCoroutine
import ga.v0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A flow whose operator is chosen by kind. Kinds 0 to 2 wrap the upstream in the BillingMapper of
 * the same kind.
 */
class BillingFlowOperators(
    val kind: Int,
    val upstream: Any?,
    val extra: Any?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                (upstream as Flow<Any?>).collect(BillingMapper(0, collector, extra))
            }
            1 -> {
                (upstream as Flow<Any?>).collect(BillingMapper(1, collector, extra))
            }
            2 -> {
                (upstream as Flow<Any?>).collect(BillingMapper(2, collector, extra))
            }
            3 -> {
                // The handler runs only when a failure comes back. It receives the collector, so
                // it can emit further values.
                val failure = ja.o_2.h(upstream as Flow<Any?>, collector)
                if (failure != null) {
                    (extra as suspend FlowCollector<Any?>.(Throwable) -> Unit)(collector, failure)
                }
            }
            4 -> {
                // Retries while the predicate allows it, otherwise rethrows the failure.
                var attempt = 0L
                var shouldRetry = true
                // Attempt numbers start at 0. Three failures followed by a refusal call the
                // predicate with 0, 1 and 2, then rethrow. A predicate that always allows retries
                // never stops.
                var failure: Throwable? = ja.o_2.h(upstream as Flow<Any?>, collector)
                while (failure != null && shouldRetry) {
                    shouldRetry = (extra as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean)(collector, failure, attempt)
                    if (shouldRetry) {
                        attempt++
                        failure = ja.o_2.h(upstream as Flow<Any?>, collector)
                    } else {
                        throw failure
                    }
                }
            }
            5 -> {
                val transform = DriveUploadCoroutine(
                    null,
                    extra as W9.h_2,
                    2,
                )
                val fastZip = ka.t_2(
                    upstream as Array<Flow<Any?>>,
                    transform,
                    collector,
                    null,
                )
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = v0_2(continuation.context, continuation, 1)
                    W4.N_2.b(scope, scope, fastZip)
                }
            }
            else -> {
                (upstream as Flow<Any?>).collect(BillingMapper(6, collector, extra))
            }
        }
    }
}
