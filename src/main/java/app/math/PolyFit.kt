/*
 * Feeds pointer frame positions into a tracker and fits low-degree polynomials to sampled values.
 * applyState pushes a change's history, then its current position, into the tracker and stores the
 * change time as lastTime for the next call's gap check. polyFit builds a power-basis matrix from
 * times, orthonormalizes its rows into q with r holding the projections, then back-substitutes to
 * get the coefficients.
 */
package app.math

import kotlin.math.sqrt
import pointer.FrameState
import pointer.FrameUtils
import precondition.Preconditions

object PolyFit {
    // Feeds a change and its history into the tracker; an end that comes more than 40 ms after the last sample resets it.
    fun applyState(tracker: ReviewClickLambda, change: FrameState) {
        if (FrameUtils.startsGesture(change)) {
            tracker.reset()
        }
        val ended = FrameUtils.endsGesture(change)
        val time = change.uptime
        if (!ended) {
            val history = change.history ?: emptyList()
            for (i in 0 until history.size) {
                val entry = history[i]
                tracker.addPosition(entry.time, entry.position)
            }
            tracker.addPosition(time, change.position)
        }
        if (FrameUtils.endsGesture(change) && time - tracker.lastTime > 40L) {
            tracker.reset()
        }
        // This runs after the end check, so the 40 ms gap is measured from the previous change and
        // not from this one.
        tracker.lastTime = time
    }

    fun dot(
        q  : FloatArray,
        r : FloatArray
    ): Float {
        var sum = 0f
        // The loop runs over q's length, so r must be at least as long as q.
        for (i in q.indices) {
            sum += q[i] * r[i]
        }
        return sum
    }

    // Least-squares fit of a polynomial of degree at most 2 via QR decomposition; coefficients are written to out.
    fun polyFit(
        times  : FloatArray,
        values : FloatArray,
        count  : Int,
        out    : FloatArray
    ) {
        if (count == 0) Preconditions.fail("At least one point must be provided")

        // Degree is count - 1 capped at 2: one point gives a constant, two give a line, three or
        // more give a parabola.
        val deg = if (2 >= count) count - 1 else 2
        val rows = deg + 1
        val matrix = Array(rows) { FloatArray(count) }
        for (i in 0..count - 1) {
            matrix[0][i] = 1f
            // Row j holds times[i] raised to the power j, so a time of 2 gives the column 1, 2, 4.
            for (j in 1..rows - 1) matrix[j][i] = matrix[j - 1][i] * times[i]
        }

        val q = Array(rows) { FloatArray(count) }
        val r = Array(rows) { FloatArray(rows) }

        for (col in 0..rows - 1) {
            val qc = q[col]
            matrix[col].copyInto(qc, 0, 0, count)
            for (prev in 0..col - 1) {
                val qp = q[prev]
                // Each projection uses the partly reduced qc rather than the original row, so
                // earlier subtractions feed into later ones.
                val d = dot(qc, qp)
                for (i in 0..count - 1) {
                    qc[i] -= qp[i] * d
                }
            }
            var norm = sqrt(dot(qc, qc))
            // The floor stops division by zero when a row is already spanned by earlier ones, for
            // example when all times are equal.
            if (norm < 1.0E-6f) norm = 1.0E-6f
            val inv = 1f / norm
            for (i in 0..count - 1) {
                qc[i] *= inv
            }
            val rc = r[col]
            for (j in 0..rows - 1) {
                // r is upper triangular: entries left of the diagonal are zero and the others are
                // dot products of qc with the basis rows.
                rc[j] = if (j < col) 0f else dot(qc, matrix[j])
            }
        }

        // Coefficients are solved from the highest degree down, because row i needs out[j] for
        // every j above i; out needs deg + 1 slots.
        for (i in deg downTo 0) {
            var sum = dot(q[i], values)
            val row = r[i]
            if (i + 1 <= deg) {
                for (j in deg downTo i + 1) {
                    sum -= row[j] * out[j]
                }
            }
            out[i] = sum / row[i]
        }
    }
}
