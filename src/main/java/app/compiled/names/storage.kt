// The ad manager under the name the launcher activity uses.
@file:Suppress("PackageDirectoryMismatch")

package storage

/** AdManager */
typealias AppStorage = app.ads.AdManager
