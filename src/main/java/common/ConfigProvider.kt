/*
 * Gives the app one access point to the Firebase Remote Config singleton.
 */
package common

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's remote config. */
object ConfigProvider {
    @JvmStatic
    fun get(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
