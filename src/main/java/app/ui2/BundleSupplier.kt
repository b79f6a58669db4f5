package app.ui2

import android.os.Bundle

/**
 * Supplies a new empty [Bundle] or [Unit], depending on the kind.
 */
public class BundleSupplier private constructor(private val kind: Int) : () -> Any {
    /**
     * Each call builds a new Bundle, so callers never share one instance.
     */
    override fun invoke(): Any = when (kind) {
        BUNDLE -> Bundle()
        else -> Unit
    }

    public companion object {
        public val BUNDLE_PROVIDER: BundleSupplier = BundleSupplier(BUNDLE)
        public val UNIT_PROVIDER: BundleSupplier = BundleSupplier(UNIT)

        private const val BUNDLE = 0
        private const val UNIT = 1
    }
}
