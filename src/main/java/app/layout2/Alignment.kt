/*
 * Pairs a horizontal value of type a with a vertical value of type b_2. Two instances are equal
 * only when both parts are equal, and hashCode combines the two parts with a multiplier of 31.
 */
package app.layout2

class Alignment(val horizontal: a, val vertical: b_2) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Alignment) return false

        return horizontal == other.horizontal &&
            vertical == other.vertical
    }

    override fun hashCode(): Int {
        var result = horizontal.hashCode()
        result = 31 * result + vertical.hashCode()
        return result
    }

    override fun toString(): String {
        return "Alignment(" +
            "horizontal=$horizontal, " +
            "vertical=$vertical" +
            ")"
    }

    /**
     * The shared instances are c with (0, 0), d with (0, 1) and e with (1, 1); there is no
     * prebuilt (1, 0).
     */
    companion object {
        val c = Alignment(a(0), b_2(0))
        val d = Alignment(a(0), b_2(1))
        val e = Alignment(a(1), b_2(1))
    }
}
