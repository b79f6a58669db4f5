package app.notes.dao;

import J9.z_2;

import O2.B_2;
import O2.s_2;

import S3.t_2;

import W4.T6_2;

import a5.l0_2;
import a5.q1_2;
import a5.s0_2;
import a5.t0_2;
import a5.y1_2;

import android.database.sqlite.SQLiteConstraintException;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.common.api.internal.C_2;
import com.google.android.gms.common.internal.I_2;
import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.internal.measurement.M1_2;
import com.lanvavia.notes.database.entity.NoteEntity;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Callable whose work is chosen by {@code kind}; {@code owner} and {@code argument} are read per case.
 */
public final class DaoCallable implements Callable {
   /**
    * Selects the branch in call(): values 0 to 9 have their own case, and any other value falls to
    * the default branch.
    */
   public final int kind;
   public Object argument;
   public final Object owner;

   public DaoCallable(int kind, Object owner, Object argument) {
      this.kind = kind;
      this.owner = owner;
      this.argument = argument;
   }

   /**
    * Fixes kind to 4 and leaves argument null, so case 4 receives a null Void[] and never reads
    * from it.
    */
   public DaoCallable(G2.a task) {
      this.kind = 4;
      this.owner = task;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
      case 0: {
         NoteMediaDao dao = (NoteMediaDao) this.owner;
         B_2 statementHolder = dao.updateAdapter;
         s_2 db = dao.database;
         T2.j_2 stmt = statementHolder.a();
         // The string is bound as parameter 1 before the transaction begins, so the statement is
         // always released in the outer finally.
         stmt.d(1, (String) this.argument);
         try {
            db.c();

            try {
               stmt.b();
               // n() is reached only when the statement ran without throwing. j() in the finally
               // runs on every path.
               db.n();
            } finally {
               db.j();
            }
         } finally {
            statementHolder.c(stmt);
         }
         return z_2.a;
      }
      case 1: {
         NoteMediaDao dao = (NoteMediaDao) this.owner;
         s_2 db = dao.database;
         // db and txDb read the same field, so the begin call and the closing calls act on one
         // object.
         s_2 txDb = dao.database;
         db.c();

         try {
            dao.sharedQueries.N((List) this.argument);
            txDb.n();
         } finally {
            txDb.j();
         }

         return z_2.a;
      }
      case 2: {
         NoteRelationsDao dao = (NoteRelationsDao) this.owner;
         s_2 db = dao.database;
         db.c();

         Long rowId;
         try {
            M1_2 upsert = dao.sharedQueries;
            NoteEntity note = (NoteEntity) this.argument;
            long insertedId;

            try {
               // Tries adapter q first. A SQLiteConstraintException from it sends the same note
               // through adapter C instead.
               O2.i_2 insertAdapter = (O2.i_2) upsert.q;
               T2.j_2 stmt = insertAdapter.a();

               try {
                  insertAdapter.d(stmt, note);
                  insertedId = stmt.a();
               } finally {
                  insertAdapter.c(stmt);
               }
            } catch (SQLiteConstraintException error) {
               // Insert hit a constraint: fall back to the update adapter.
               M1_2.w(error);
               O2.i_2 updateAdapter = (O2.i_2) upsert.C;
               T2.j_2 stmt = updateAdapter.a();

               try {
                  updateAdapter.d(stmt, note);
                  stmt.b();
               } finally {
                  updateAdapter.c(stmt);
               }

               // After the fallback update the result is -1, so a negative value tells the caller
               // that no new row id exists.
               insertedId = -1L;
            }

            rowId = insertedId;
            // n() is reached only when the insert or its fallback finished. Any other exception
            // passes through after j().
            db.n();
         } finally {
            db.j();
         }

         return rowId;
      }
      case 3: {
         NoteCacheDao dao = (NoteCacheDao) this.owner;
         s_2 db = dao.database;
         s_2 txDb = dao.database;
         db.c();

         try {
            dao.sharedQueries.N((List) this.argument);
            txDb.n();
         } finally {
            txDb.j();
         }

         return z_2.a;
      }
      case 4: {
         G2.a task = (G2.a) this.owner;
         // F is set before the work starts. E is set only when the work throws. task.a(null) runs
         // exactly once on either path.
         task.F.set(true);

         try {
            // Priority 10 is Android's background thread priority.
            android.os.Process.setThreadPriority(10);
            Void[] params = (Void[]) this.argument;
            task.H.c();
            Binder.flushPendingCommands();
         } catch (Throwable error) {
            try {
               task.E.set(true);
               // The error is rethrown unchanged, and the finally still calls task.a(null) before
               // the error leaves.
               throw error;
            } finally {
               task.a(null);
            }
         }

         task.a(null);
         return null;
      }
      case 5: {
         l0_2 service = (l0_2) this.owner;
         service.d.V();
         return new a5.g_2(service.d.g(((y1_2) this.argument).q));
      }
      case 6: {
         l0_2 service = (l0_2) this.owner;
         service.d.V();
         a5.i_2 store = service.d.D;
         q1_2.m(store);
         return store.f0((String) this.argument);
      }
      case 7: {
         y1_2 appInfo = (y1_2) this.argument;
         String appId = appInfo.q;
         I_2.i(appId);
         q1_2 service = (q1_2) this.owner;
         t0_2 consent = service.D(appId);
         s0_2 analyticsStorage = s0_2.ANALYTICS_STORAGE;
         String instanceId;
         // An id is returned only when both consent checks allow ANALYTICS_STORAGE. Otherwise the
         // denial is logged and null is returned.
         if (consent.i(analyticsStorage) && t0_2.e(100, appInfo.W).i(analyticsStorage)) {
            instanceId = service.d(appInfo).g();
         } else {
            service.f().O.g("Analytics storage consent denied. Returning null app instance id");
            instanceId = null;
         }
         return instanceId;
      }
      case 8: {
         Boolean sendReports = (Boolean) this.argument;
         boolean send = sendReports;
         j3.d_2 continuation = (j3.d_2) this.owner;
         d5.r_2 task;
         // false deletes the cached report files and returns a task already completed with null.
         // true schedules sending on the controller's executor.
         if (!send) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
               Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }

            s6.o_2 controller = (s6.o_2) continuation.C;
            s6.h_2 filter = s6.o_2.r;

            for (File file : (List<File>) x6.c_2.f(((File) controller.g.c).listFiles(filter))) {
               file.delete();
            }

            s6.o_2 reportController = (s6.o_2) continuation.C;
            x6.c_2 reportFiles = ((x6.a) reportController.m.C).b;
            x6.a.a(x6.c_2.f(((File) reportFiles.e).listFiles()));
            x6.a.a(x6.c_2.f(((File) reportFiles.f).listFiles()));
            x6.a.a(x6.c_2.f(((File) reportFiles.g).listFiles()));
            reportController.q.d(null);
            task = T6_2.e(null);
         } else {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
               Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
            }

            // sendAgain holds the same value as send, which is true in this branch.
            boolean sendAgain = sendReports;
            C_2 dataCollection = ((s6.o_2) continuation.C).b;
            if (!sendAgain) {
               throw new IllegalStateException("An invalid data collection token was used.");
            }

            ((d5.j_2) dataCollection.f).d(null);
            Executor executor = (Executor) ((s6.o_2) continuation.C).e.q;
            E_2 sendTask = new E_2(12, this, executor, false);
            task = ((d5.i_2) continuation.q).j(executor, sendTask);
         }
         return task;
      }
      case 9: {
         Boolean flag = Boolean.FALSE;
         s6.o_2.a((s6.o_2) this.owner, (String) this.argument, flag);
         return null;
      }
      // Any kind outside 0 to 9 ends up here.
      default:
         return s6.r_2.a((s6.r_2) this.owner, (t_2) this.argument);
      }
   }
}
