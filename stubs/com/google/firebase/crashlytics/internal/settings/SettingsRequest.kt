// Stand-in for Firebase Crashlytics' internal SettingsRequest (not served): what the settings call
// sends about the app and device.
package com.google.firebase.crashlytics.internal.settings

import com.google.firebase.crashlytics.internal.common.InstallIdProvider

class SettingsRequest(
    @JvmField val googleAppId: String?,
    @JvmField val deviceModel: String?,
    @JvmField val osBuildVersion: String?,
    @JvmField val osDisplayVersion: String?,
    @JvmField val installIdProvider: InstallIdProvider,
    @JvmField val instanceId: String?,
    @JvmField val displayVersion: String,
    @JvmField val buildVersion: String,
    @JvmField val source: Int,
)
