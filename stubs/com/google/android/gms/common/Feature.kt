// Stand-in for Play services' Feature (play-services-basement, not served): a named, versioned
// feature of a Play services API.
package com.google.android.gms.common

class Feature(val name: String, val version: Long) {
    override fun toString() = "Feature{name=$name, version=$version}"
}
