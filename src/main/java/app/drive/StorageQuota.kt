package app.drive

/**
 * The signed-in account's Drive storage quota. The app never asks Drive for it, so the account card
 * shows the account's e-mail in its place.
 */
object StorageQuota
