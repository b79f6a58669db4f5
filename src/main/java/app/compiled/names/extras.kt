// Fake names in package extras (lifecycle view-model creation extras), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package extras

/** CreationExtras */
typealias CreationData = androidx.lifecycle.viewmodel.CreationExtras
/** CreationExtras.Empty */
object EmptyCreationData { val INSTANCE: CreationData get() = androidx.lifecycle.viewmodel.CreationExtras.Empty }
