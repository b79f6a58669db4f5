/*
 * Applies one batch delete or update to the given entities inside a single database transaction on
 * the calling thread. setTransactionSuccessful runs only after handleMultiple returns, so if it
 * throws, endTransaction in finally rolls back every row and the exception propagates.
 */
package app.notes.dao

import java.util.concurrent.Callable

public final class EntityWriteTask(
    private val dao: NoteRelationsDao,
    private val entities: ArrayList<*>,
    private val mode: Int, // 0 deletes the rows, anything else updates them in place
) : Callable<Any?> {

    override fun call(): Any? {
        return if (mode == 0) {
            val database = dao.database
            database.beginTransaction()
            try {
                dao.deleteAdapter.handleMultiple(entities)
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
            }
        } else {
            val database = dao.database
            database.beginTransaction()
            try {
                dao.updateAdapter.handleMultiple(entities)
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
            }
        }
    }
}
