/*
 * Appends each value it receives to the shared list, whatever its kind.
 */
package app.richtext

class CollectorFunction(private val kind: Int, private val collected: ArrayList<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> collected.add(value)
            else -> collected.add(value)
        }
    }
}
