/*
 * Forwards I_2.a(message, expression) to Preconditions.checkArgument, swapping its two arguments
 * so the expression comes first.
 */
@file:Suppress("PackageDirectoryMismatch")

package com.google.android.gms.common.internal

/** Preconditions: a(message, expression) = checkArgument */
object I_2 {
    @JvmStatic fun a(message: Any, expression: Boolean) = Preconditions.checkArgument(expression, message)
}
