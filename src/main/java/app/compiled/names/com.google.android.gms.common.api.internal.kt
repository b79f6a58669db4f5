/*
 * Lets calls to u_2.a() reach TaskApiCall.builder(), with both type parameters as Any?.
 */
@file:Suppress("PackageDirectoryMismatch")

package com.google.android.gms.common.api.internal

/** TaskApiCall: a() = builder() */
object u_2 {
    @JvmStatic fun a(): TaskApiCall.Builder<Any?, Any?> = TaskApiCall.builder()
}
