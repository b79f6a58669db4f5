package app.lookup

/**
 * Builds the default LocalDefaultsKey from two stateless selector objects. Each selector passes
 * its input through unchanged.
 */
object LocalDefaults {

    private object SecondArgSelector : (DefaultsScope, Any?) -> Any? {
        /**
         * Ignores the scope and returns the second argument as it is.
         */
        override fun invoke(defaultsKey: DefaultsScope, arg: Any?): Any? = arg
    }

    private object IdentitySelector : (Any?) -> Any? {
        override fun invoke(value: Any?): Any? = value
    }

    val defaultLocals = LocalDefaultsKey(
        defaultProvider = SecondArgSelector,
        defaultKeyProvider = IdentitySelector
    )
}
