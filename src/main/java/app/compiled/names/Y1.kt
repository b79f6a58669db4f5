// Compiled (R8) names in package Y1 (DataStore), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package Y1

/** DataStore of the user preferences */
typealias k = androidx.datastore.core.DataStore<app.preferences.UserPreferences>
/** DataStoreFactory: b(serializer, produceFile) = create */
typealias l = app.compiled.names.CompiledDataStoreFactory
