/*
 * Pairs a string key with a value, where equality needs both parts to match. The hash adds the key
 * text's hash to the value's hash, so it agrees with that equality.
 */
package app.keys

class KeyValuePair(val key: StringKey, val value: Any) {

    override fun equals(other: Any?): Boolean {
        return other is KeyValuePair && key == other.key && value == other.value
    }

    override fun hashCode(): Int {
        return key.text.hashCode() + value.hashCode()
    }

    override fun toString(): String {
        return "(${key.text}, $value)"
    }
}
