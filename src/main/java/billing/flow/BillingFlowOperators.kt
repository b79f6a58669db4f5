/*
 * Runs a flow operator chosen by kind over an upstream and an extra argument. Kinds 0, 1 and 2
 * wrap the downstream collector in a BillingMapper of the same kind, and any other unlisted kind
 * uses kind 6. Kind 3 catches failures, kind 4 retries, and kind 5 combines an array of flows.
 * Failures are sorted by catchFailure, which collects through a kind 3 BillingMapper that shares a
 * Ref with it. That lets it tell the upstream's own failures apart from ones thrown downstream.
 */
package billing.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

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
                // Only the upstream's own failure reaches the handler. The handler runs with the
                // collector as its receiver, so it can emit fallback values after the failure.
                val failure = catchFailure(upstream as Flow<Any?>, collector)
                if (failure != null) {
                    (extra as suspend FlowCollector<Any?>.(Throwable) -> Unit)(collector, failure)
                }
            }
            4 -> {
                // Retries while the predicate allows it, otherwise rethrows the failure.
                var attempt = 0L
                // attempt counts the retries already made, so the predicate sees 0 for the first
                // failure and 1 after one retry.
                var shouldRetry = true
                var failure: Throwable? = catchFailure(upstream as Flow<Any?>, collector)
                while (failure != null && shouldRetry) {
                    shouldRetry = (extra as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean)(collector, failure, attempt)
                    if (shouldRetry) {
                        attempt++
                        failure = catchFailure(upstream as Flow<Any?>, collector)
                    } else {
                        throw failure
                    }
                }
            }
            5 -> {
                // The transform reads the first four combined values, so the array must hold at
                // least four flows.
                val transform = extra as suspend (Any?, Any?, Any?, Any?) -> Any?
                collector.emitAll(combine((upstream as Array<Flow<Any?>>).asList()) { transform(it[0], it[1], it[2], it[3]) })
            }
            else -> {
                (upstream as Flow<Any?>).collect(BillingMapper(6, collector, extra))
            }
        }
    }
}

/**
 * Collects the upstream through the kind 3 collector and returns the upstream's own failure, or
 * null; a failure thrown downstream or a cancellation is rethrown.
 */
private suspend fun catchFailure(upstream: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
    // The kind 3 mapper sets this when an emit downstream throws, and the identity check below
    // compares against it.
    val downstream = Ref.ObjectRef<Throwable?>()
    try {
        upstream.collect(BillingMapper(3, collector, downstream))
    } catch (e: Throwable) {
        if (e === downstream.element || e is CancellationException) throw e
        return e
    }
    return null
}
