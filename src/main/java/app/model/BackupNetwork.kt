package app.model

/**
 * Which connections a backup may use.
 */
enum class BackupNetwork {
    WIFI,
    CELLULAR,
    ALL
}
