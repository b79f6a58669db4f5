package app.util

import builders.AdBuilder
import builders.ListenerId
import checks.Checks
import codes.ResponseCode
import app.cache.actions.ColorFactory
import app.cache.actions.ColorFilter2
import com.google.android.gms.internal.measurement.M1_2
import common.EventParam
import composable.ColorSpec
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.D_2
import kotlin.jvm.internal.q_2
import material.MaterialTheme
import material.ThemeSnapshot
import modes.ModeResolver
import path.PathBuilder
import resources.StringResources
import results.RequestResult
import runtime.AnimationHandle
import runtime.AnimationSource
import runtime.ComposerImpl

object RequestUtils {

    fun concat(a: String, b: String): String = a + b

    /**
     * concatInt("a", 5, "b") gives "a5b".
     */
    fun concatInt(a: String, b: Int, c: String): String = a + b + c

    fun concat3(a: String, b: String, c: String): String = a + b + c

    fun newBuilder(initial: String): StringBuilder = StringBuilder().append(initial)

    fun findByCode(n:Int): ResponseCode? = ResponseCode.byKey[ModeResolver.keyOf(n)] as ResponseCode?

    fun pointOf(x: Float, y: Float): PathBuilder {
        val p = PathBuilder()
        p.moveTo(x, y)
        return p
    }

    /**
     * The path holds one segment from (l, top) to (r, b).
     */
    fun rectOf(l: Float, top: Float, r: Float, b: Float): PathBuilder {
        val p = PathBuilder()
        p.moveTo(l, top)
        p.lineTo(r, b)
        return p
    }

    fun executeRequest(serverId: Int, params: M1_2): RequestResult {
        // The listener id is handed to params before v() produces the result.
        params.O(ListenerId(serverId))
        return params.v()
    }

    fun createDuration(r: Int, g: Int, b: Int, targetTime: String): EventParam =
        AdBuilder.create(targetTime, ColorFilter2.of(ColorFactory.rgb(r, g, b)))

    fun wrapInstance(map: HashMap<Any?, Any?>, serverId: Int): ListenerId {
        Collections.unmodifiableMap(HashMap(map))
        return ListenerId(serverId)
    }

    fun runAndRestore(m: ComposerImpl, slot: Int, theme: ComposerImpl, changed: Boolean): ThemeSnapshot {
        // The theme is read between opening group slot and closing it with changed.
        m.startGroup(slot)
        val snapshot = MaterialTheme.current(theme)
        m.endGroup(changed)
        return snapshot
    }

    fun createAnimation(spec: Long, label: AnimationSource): AnimationHandle =
        label.animate(ColorFilter2(spec))

    fun invokeAndGet(m: ComposerImpl, id: Boolean, defaults: Int): Any? {
        // Closes the current group before opening the defaults group, then returns the next slot.
        m.endGroup(id)
        m.startGroup(defaults)
        return m.nextSlot()
    }
    /**
     * formatPair(3, 4, "(", ", ") gives "(3, 4"; nothing is appended after b.
     */
    fun formatPair(a: Int, b: Int, prefix: String, sep: String): String =
        StringBuilder(prefix).append(a).append(sep).append(b).toString()
    fun formatWithScope(m: ComposerImpl, resId: Int, count: Int, scope: ComposerImpl, changed: Boolean): String {
        m.startGroup(resId)
        val s = StringResources.stringOf(count, scope)
        m.endGroup(changed)
        return s
    }

    fun singletonMap(key: Class<*>, value: ListenerId): HashMap<Any?, Any?> =
        hashMapOf(key to value)

    /**
     * The map is copied first, so later changes to the argument do not show through the returned
     * view.
     */
    fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> =
        java.util.Collections.unmodifiableMap(java.util.HashMap(map))

    fun createQueryKey(cls: Class<*>, rawType: String, identifier: String, flags: Int, extra: D_2): q_2 {
        val key = q_2(cls, rawType, identifier, flags)
        extra.javaClass
        return key
    }

    fun checkAll(a: Int, b: Int, c: Int, d: Int, e: Int) {
        Checks.verify(a)
        Checks.verify(b)
        Checks.verify(c)
        Checks.verify(d)
        Checks.verify(e)
    }

    fun requireNonNull(obj: Int, message: String?) {
        // Zero counts as null; a null message becomes the text "null".
        if (obj == 0) throw NullPointerException(message.toString())
    }

    fun invokeWithFlag(flag: Int, lambda: ColorSpec, m: ComposerImpl, changed: Boolean) {
        lambda.invoke(m, flag)
        m.endGroup(changed)
    }

    fun copyUnmodifiable(map: HashMap<Any?, Any?>) {
        java.util.Collections.unmodifiableMap(java.util.HashMap(map))
    }

    /**
     * Codes 1 to 17 have names; anything else, 0 included, throws NullPointerException.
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
     * Int arithmetic wraps on overflow; hashCombine(1, "a", 31) is (97 + 1) * 31 = 3038.
     */
    fun hashCombine(acc: Int, str: String, n: Int): Int = (str.hashCode() + acc) * n

}
