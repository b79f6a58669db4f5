// Stand-in for Play services' OAuth scope value (com.google.android.gms.common.api.Scope; not served):
// equal when the scope URIs are equal.
package com.google.android.gms.common.api

class Scope(val scopeUri: String) {
    override fun equals(other: Any?): Boolean = other is Scope && scopeUri == other.scopeUri

    override fun hashCode(): Int = scopeUri.hashCode()

    override fun toString(): String = scopeUri
}
