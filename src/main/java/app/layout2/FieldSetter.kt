/*
 * A two-argument setter that writes value into one field of target. kind selects both the target
 * type (j_2, k or l) and the field. For kinds 3, 4, 6 and 7 the field a of the a or b_2 value is
 * stored instead of the value itself.
 */
package app.layout2

import k2.n_2
import kotlin.jvm.internal.Lambda

class FieldSetter(val kind: Int) : Lambda<Any>(2), (Any?, Any?) -> Any {
    override fun invoke(target: Any?, value: Any?): Any {
        // Any kind above 6 falls through to the last branch and writes l.e; a target or value of
        // the wrong type throws ClassCastException.
        when (kind) {
            0 -> (target as j_2).d = value as n_2
            1 -> (target as j_2).e = value as Alignment
            2 -> (target as k).d = value as n_2
            3 -> (target as k).f = (value as a).a
            4 -> (target as k).e = (value as b_2).a
            5 -> (target as l).d = value as n_2
            6 -> (target as l).f = (value as b_2).a
            else -> (target as l).e = (value as a).a
        }
        return Unit
    }

    /**
     * Each shared instance fixes one kind from 0 to 7; go by the kind number, not the property
     * name, to see which field is written.
     */
    companion object {
        val setModifier = FieldSetter(0)
        val setContent = FieldSetter(1)
        val setPadding = FieldSetter(2)
        val setFlags = FieldSetter(3)
        val setWidth = FieldSetter(4)
        val setHeight = FieldSetter(5)
        val setWeight = FieldSetter(6)
        val setAlignment = FieldSetter(7)
    }
}
