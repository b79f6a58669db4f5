package app.keys

/**
 * Wraps a string with equality, hashing and printing all based on the text, so equal texts give
 * equal keys.
 */
class StringKey(val text: String) {

    override fun equals(other: Any?): Boolean {
        return other is StringKey && text == other.text
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return text
    }
}
