package app.ads.base

/** Flags of the app lock, set around activities the app starts itself. */
object SettingsFlags {
    /**
     * The app sent the user to another app (camera, picker, scanner) and waits for its result:
     * returning from it asks for no unlock. Cleared when the result comes back (LaunchState).
     */
    @JvmField var externalLaunch = false

    /** The same flag under the name the camera and scan actions set. */
    var pending: Boolean
        get() = externalLaunch
        set(value) { externalLaunch = value }

    /** The password check before leaving a locked note is off. */
    @JvmField var passwordDisabled = false
}
