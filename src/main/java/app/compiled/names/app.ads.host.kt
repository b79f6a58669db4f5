@file:Suppress("PackageDirectoryMismatch")

package app.ads.host

/** The activity the banner view is shown in */
typealias AdHost = androidx.fragment.app.FragmentActivity
