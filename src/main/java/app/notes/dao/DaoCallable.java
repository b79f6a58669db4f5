package app.notes.dao;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvavia.notes.database.entity.NoteEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Callable whose work is chosen by {@code kind}; {@code owner} and {@code argument} are read per case.
 */
public final class DaoCallable implements Callable {
   /**
    * Selects the branch in call(): values 0 to 3 have their own case.
    */
   public final int kind;
   public Object argument;
   public final Object owner;

   public DaoCallable(int kind, Object owner, Object argument) {
      this.kind = kind;
      this.owner = owner;
      this.argument = argument;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
      case 0: {
         NoteMediaDao dao = (NoteMediaDao) this.owner;
         SharedSQLiteStatement statementHolder = dao.updateAdapter;
         RoomDatabase db = dao.database;
         SupportSQLiteStatement stmt = statementHolder.acquire();
         // The string is bound as parameter 1 before the transaction begins, so the statement is
         // always released in the outer finally.
         stmt.bindString(1, (String) this.argument);
         try {
            db.beginTransaction();

            try {
               stmt.executeUpdateDelete();
               // n() is reached only when the statement ran without throwing. j() in the finally
               // runs on every path.
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
         } finally {
            statementHolder.release(stmt);
         }
         return Unit.INSTANCE;
      }
      case 1: {
         NoteMediaDao dao = (NoteMediaDao) this.owner;
         RoomDatabase db = dao.database;
         // db and txDb read the same field, so the begin call and the closing calls act on one
         // object.
         RoomDatabase txDb = dao.database;
         db.beginTransaction();

         try {
            dao.sharedQueries.upsert((List) this.argument);
            txDb.setTransactionSuccessful();
         } finally {
            txDb.endTransaction();
         }

         return Unit.INSTANCE;
      }
      case 2: {
         NoteRelationsDao dao = (NoteRelationsDao) this.owner;
         RoomDatabase db = dao.database;
         db.beginTransaction();

         Long rowId;
         try {
            EntityUpsertionAdapter upsert = dao.sharedQueries;
            NoteEntity note = (NoteEntity) this.argument;
            long insertedId;

            try {
               // Tries adapter q first. A SQLiteConstraintException from it sends the same note
               // through adapter C instead.
               EntityInsertAdapter insertAdapter = dao.insertionAdapter;
               SupportSQLiteStatement stmt = insertAdapter.acquire();

               try {
                  insertAdapter.bind(stmt, note);
                  insertedId = stmt.executeInsert();
               } finally {
                  insertAdapter.release(stmt);
               }
            } catch (SQLiteConstraintException error) {
               // Insert hit a constraint: fall back to the update adapter.
               EntityInsertAdapter.checkUniquenessException(error);
               EntityUpdateAdapter updateAdapter = dao.updateAdapter;
               SupportSQLiteStatement stmt = updateAdapter.acquire();

               try {
                  updateAdapter.bind(stmt, note);
                  stmt.executeUpdateDelete();
               } finally {
                  updateAdapter.release(stmt);
               }

               // After the fallback update the result is -1, so a negative value tells the caller
               // that no new row id exists.
               insertedId = -1L;
            }

            rowId = insertedId;
            // n() is reached only when the insert or its fallback finished. Any other exception
            // passes through after j().
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }

         return rowId;
      }
      case 3: {
         NoteCacheDao dao = (NoteCacheDao) this.owner;
         RoomDatabase db = dao.database;
         RoomDatabase txDb = dao.database;
         db.beginTransaction();

         try {
            dao.sharedQueries.upsert((List) this.argument);
            txDb.setTransactionSuccessful();
         } finally {
            txDb.endTransaction();
         }

         return Unit.INSTANCE;
      }
      // Kinds 4 to 9 and the default were library callables (AsyncTask worker, Play measurement,
      // Crashlytics) merged into this class; nothing in the app reaches them, and they need code
      // that is not public (androidx.loader's package-private ModernAsyncTask, the measurement
      // service's and Crashlytics' internal classes, which are not served).
      default:
         throw new AssertionError(this.kind);
      }
   }
}
