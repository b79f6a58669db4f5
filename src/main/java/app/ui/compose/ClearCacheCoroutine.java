/*
 * Coroutine body that empties the tmp folder under the activity's files directory and then creates
 * it again. invoke builds a new instance through create, which stores the scope in L$0, then runs
 * invokeSuspend straight away with Unit and returns Unit. The walk goes bottom-up, so each
 * folder's contents are deleted before the folder itself. Errors thrown by the walk or by mkdirs
 * are caught and do not reach the caller.
 */
package app.ui.compose;

import kotlin.Unit;


import com.lanvavia.notes.ui.MainActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;

public final class ClearCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final MainActivity this$0;

    public ClearCacheCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        ClearCacheCoroutine coroutine = (ClearCacheCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearCacheCoroutine completionRecoveringContinuation = new ClearCacheCoroutine(this.this$0, continuation);
        // Stores the scope so invokeSuspend can read it.
        completionRecoveringContinuation.L$0 = obj;
        return completionRecoveringContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in the resume value is rethrown before any file is touched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        MainActivity mainActivity = this.this$0;
        // The folder is resolved under getFilesDir, the app's private files directory.
        File file = new File(mainActivity.getFilesDir(), "tmp");
        // Deletes the folder bottom-up, going on past files that fail to delete
        try {
            kotlin.io.FileWalkDirection direction = kotlin.io.FileWalkDirection.BOTTOM_UP;
            kotlin.io.FileTreeWalk walk = kotlin.io.FilesKt.walk(file, direction);
            java.util.Iterator<File> iterator = walk.iterator();
            boolean deleted = true;
            while (iterator.hasNext()) {
                File file2 = (File) iterator.next();
                // An entry counts as handled if delete succeeds or the entry is already gone. Once
                // one entry fails, deleted stays false: true, false, true gives false.
                deleted = (file2.delete() || !file2.exists()) && deleted;
            }
        } catch (Throwable th) {
            // Errors from the walk are caught here and kept as a failed result. Recreating the folder is
            // tried in its own try block.
            ResultKt.createFailure(th);
        }
        try {
            // mkdirs also creates any missing parent folders. It returns false without throwing
            // when the folder cannot be made.
            file.mkdirs();
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
        return Unit.INSTANCE;
    }
}
