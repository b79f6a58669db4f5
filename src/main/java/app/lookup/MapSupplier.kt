package app.lookup

/**
 * Every call returns a new KeyTable backed by a fresh empty map.
 */
internal object MapSupplier : () -> KeyTable {

    override fun invoke(): KeyTable = KeyTable(mutableMapOf())
}
