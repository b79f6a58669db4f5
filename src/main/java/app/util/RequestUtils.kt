/*
 * Groups small helpers: string joining, PathBuilder shapes wrapped in CompiledPath, Color pairs,
 * map copies and status names. Several wrappers place a Compose read or a lambda call between
 * starting a replace group and ending it. The private Composer extensions choose how a group ends:
 * endNode when the flag is true and endReplaceGroup otherwise, so each start must meet exactly one
 * end.
 */
package app.util

import androidx.compose.material3.Typography
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import app.compiled.CompiledPath
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.PropertyReference1Impl as q_2
import androidx.compose.runtime.Composer as ComposerImpl

object RequestUtils {

    fun concat(a: String, b: String): String = a + b

    /**
     * The Int is turned into its decimal text, so "x", 3, "y" gives "x3y".
     */
    fun concatInt(a: String, b: Int, c: String): String = a + b + c

    fun concat3(a: String, b: String, c: String): String = a + b + c

    @JvmStatic
    fun newBuilder(initial: String): StringBuilder = StringBuilder().append(initial)

    @JvmStatic
    fun pointOf(x: Float, y: Float): CompiledPath {
        // The path holds only a moveTo, so it marks a single point and draws nothing.
        val p = PathBuilder()
        p.moveTo(x, y)
        return CompiledPath(p)
    }

    @JvmStatic
    fun rectOf(l: Float, top: Float, r: Float, b: Float): CompiledPath {
        // Only one segment from (l, top) to (r, b) is drawn, not the four sides of a rectangle.
        val p = PathBuilder()
        p.moveTo(l, top)
        p.lineTo(r, b)
        return CompiledPath(p)
    }

    /**
     * Compose's Color(Int, Int, Int) reads each component as 0 to 255, and targetTime becomes the
     * pair's first element.
     */
    fun createDuration(r: Int, g: Int, b: Int, targetTime: String): Pair<String, Color> =
        Pair(targetTime, Color(r, g, b))

    fun runAndRestore(m: ComposerImpl, slot: Int, theme: ComposerImpl, changed: Boolean): Typography {
        // The typography read happens inside a replace group keyed by slot, and changed decides
        // whether that group is ended as a node.
        m.startGroup(slot)
        val snapshot = ComposeReads.typography(theme)
        m.endGroup(changed)
        return snapshot
    }

    @JvmStatic
    fun invokeAndGet(m: ComposerImpl, id: Boolean, defaults: Int): Any? {
        // The caller's open group is closed before the new one is opened, and the new group stays
        // open for the caller to end after using the remembered value.
        m.endGroup(id)
        m.startGroup(defaults)
        return m.nextSlot()
    }
    fun formatPair(a: Int, b: Int, prefix: String, sep: String): String =
        StringBuilder(prefix).append(a).append(sep).append(b).toString()
    fun formatWithScope(m: ComposerImpl, resId: Int, count: Int, scope: ComposerImpl, changed: Boolean): String {
        m.startGroup(resId)
        val s = ComposeReads.string(count, scope)
        m.endGroup(changed)
        return s
    }

    /**
     * The map is copied first, so later changes to the argument do not show through the returned
     * view.
     */
    fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> =
        java.util.Collections.unmodifiableMap(java.util.HashMap(map))

    fun createQueryKey(cls: Class<*>, rawType: String, identifier: String, flags: Int, extra: Any): q_2 {
        val key = q_2(cls, rawType, identifier, flags)
        extra.javaClass
        return key
    }

    fun requireNonNull(obj: Int, message: String?) {
        // A zero value counts as missing; a null message turns into the text "null" through
        // toString.
        if (obj == 0) throw NullPointerException(message.toString())
    }

    fun invokeWithFlag(flag: Int, lambda: ComposableLambda, m: ComposerImpl, changed: Boolean) {
        // Nothing here starts a group, so the caller must already have opened the one that
        // endGroup closes.
        lambda.invoke(m, flag)
        m.endGroup(changed)
    }

    fun copyUnmodifiable(map: HashMap<Any?, Any?>) {
        java.util.Collections.unmodifiableMap(java.util.HashMap(map))
    }

    /**
     * Codes 1 to 17 map to names in order, so 5 gives DEADLINE_EXCEEDED; any other code throws
     * NullPointerException.
     */
    fun statusName(code: Int): String = when (code) {
        1    -> "OK"
        2    -> "CANCELLED"
        3    -> "UNKNOWN"
        4    -> "INVALID_ARGUMENT"
        5    -> "DEADLINE_EXCEEDED"
        6    -> "NOT_FOUND"
        7    -> "ALREADY_EXISTS"
        8    -> "PERMISSION_DENIED"
        9    -> "RESOURCE_EXHAUSTED"
        10   -> "FAILED_PRECONDITION"
        11   -> "ABORTED"
        12   -> "OUT_OF_RANGE"
        13   -> "UNIMPLEMENTED"
        14   -> "INTERNAL"
        15   -> "UNAVAILABLE"
        16   -> "DATA_LOSS"
        17   -> "UNAUTHENTICATED"
        else -> throw NullPointerException()
    }

    /**
     * Int arithmetic wraps on overflow; acc 1 with "a" (hash 97) and n 31 gives (97 + 1) * 31 =
     * 3038.
     */
    fun hashCombine(acc: Int, str: String, n: Int): Int = (str.hashCode() + acc) * n

    /** ComposerImpl.end(isNode): endNode() closes a node group, endReplaceGroup() any other. */
    private fun ComposerImpl.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

    /** ComposerImpl.startReplaceGroup and rememberedValue, by the names the outlines use. */
    private fun ComposerImpl.startGroup(key: Int) = startReplaceGroup(key)

    private fun ComposerImpl.nextSlot(): Any? = rememberedValue()

}
