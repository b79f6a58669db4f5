// Stand-in for Firebase Crashlytics' internal InstallIdProvider (not served): gives the ids of this
// installation.
package com.google.firebase.crashlytics.internal.common

fun interface InstallIdProvider {
    fun getInstallIds(): InstallIds

    class InstallIds(val crashlyticsInstallId: String)
}
