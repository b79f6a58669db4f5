/*
 * Keeps one DataStore per file path and serves reads, updates and deletions of state through it. A
 * single mutex guards the cache, so getDataStore builds a path's store only when none is cached.
 * readState and updateState use the returned store after the lock is released. deleteState drops
 * the cached entry and deletes the file under that same lock.
 */
package app.glance.state

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex

public object GlanceStateStore : StateAccess {
  private val mutex: Mutex = Mutex()

  private val cache: MutableMap<String, DataStore<*>> = mutableMapOf()

  public override suspend fun deleteState(
    context: Context,
    storage: StateStorage,
    filePath: String,
  ) {
    mutex.lock(null)
    try {
      // Dropping the entry first means the next read or update builds a new DataStore instead of
      // reusing the one for the deleted file.
      cache.remove(filePath)
      storage.file(context, filePath).delete()
    } finally {
      mutex.unlock(null)
    }
  }

  private suspend fun <T> getDataStore(
    context: Context,
    storage: StateStorage,
    filePath: String,
  ): DataStore<T> {
    mutex.lock(null)
    try {
      var result = cache.get(filePath)
      if (result == null) {
        result = storage.createDataStore(context, filePath) as DataStore<*>
        cache.put(filePath, result)
      }
      // The cast is not checked at runtime, so T must match the type the store for this path was
      // created with.
      @Suppress("UNCHECKED_CAST")
      return result as DataStore<T>
    } finally {
      mutex.unlock(null)
    }
  }

  public override suspend fun <T> readState(
    context: Context,
    storage: StateStorage,
    filePath: String,
  ): T {
    val dataStore: DataStore<T> = getDataStore(context, storage, filePath)
    // first() returns the current value of the data flow and stops collecting.
    return dataStore.data.first()
  }

  public override suspend fun <T> updateState(
    context: Context,
    storage: StateStorage,
    filePath: String,
    transform: suspend (T) -> T,
  ): T {
    val dataStore: DataStore<T> = getDataStore(context, storage, filePath)
    return dataStore.updateData(transform)
  }
}
