// Stand-ins for Play services auth exceptions (not served), as the served google-api-client-android
// credential catches them.
package com.google.android.gms.auth

import android.content.Intent

open class GoogleAuthException(message: String?) : Exception(message)

open class UserRecoverableAuthException(message: String?, val intent: Intent?) : GoogleAuthException(message)

class GooglePlayServicesAvailabilityException(val connectionStatusCode: Int, message: String?, intent: Intent?) :
    UserRecoverableAuthException(message, intent)
