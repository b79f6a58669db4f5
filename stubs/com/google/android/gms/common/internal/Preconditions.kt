// Stand-in for Play services' Preconditions (play-services-basement, not served): argument checks.
package com.google.android.gms.common.internal

object Preconditions {
    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessage: Any) {
        if (!expression) throw IllegalArgumentException(errorMessage.toString())
    }
}
