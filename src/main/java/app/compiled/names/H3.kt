@file:Suppress("PackageDirectoryMismatch")

package H3

/** NullRequestDataException */
typealias m_2 = coil3.request.NullRequestDataException
