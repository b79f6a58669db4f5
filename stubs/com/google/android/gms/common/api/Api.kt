// Stand-in for Play services' Api (play-services-base, not served): a named client API and its
// options.
package com.google.android.gms.common.api

class Api<O : Api.ApiOptions>(val name: String) {
    interface ApiOptions {
        class NoOptions internal constructor() : ApiOptions

        companion object {
            @JvmField
            val NO_OPTIONS = NoOptions()
        }
    }
}
