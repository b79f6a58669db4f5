/*
 * Coroutine body that consumes a pending media list stored under "_delete_media" in a ResultStore
 * and removes matching entries from the view-model state's image list. invoke builds a fresh copy
 * through create and runs invokeSuspend on it directly. Because the body never suspends, the work
 * finishes before invoke returns Unit.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import app.model.Media;
import app.notes.voyager.CallbackDispatcher;
import app.notes.voyager.ResultStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DeleteMediaJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultStore state;
    public final ViewModelState repository;

    public DeleteMediaJob(ResultStore state, ViewModelState repository, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeleteMediaJob job = (DeleteMediaJob)this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeleteMediaJob(this.state, this.repository, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ResultStore store = this.state;
        store.getClass();
        SnapshotStateMap results = store.getResults();
        // The entry is read and then removed, so each stored list is acted on once; a second run
        // finds nothing and does no work.
        Object stored = results.get("_delete_media");
        Object pending = stored == null ? null : stored;
        results.remove("_delete_media");
        List mediaList = (List) pending;
        // A missing entry becomes an empty list, which skips removal. A stored value that is not a
        // List fails the cast above with a ClassCastException.
        if (mediaList == null) {
            mediaList = EmptyList.INSTANCE;
        }

        ViewModelState repository = this.repository;
        repository.getClass();
        if (!mediaList.isEmpty()) {
            Iterable mediaItems = (Iterable) mediaList;
            // collectionSizeOrDefault sizes the list to the media count, falling back to 10 only
            // for an iterable that is not a Collection.
            ArrayList paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mediaItems, 10));
            for (Media media : (Iterable<Media>) mediaItems) {
                paths.add(media.getPath());
            }

            // Collecting the paths into a set collapses duplicates; for example, paths a, b, a
            // give {a, b}. removeAll then deletes every image for which the predicate returns
            // true.
            Set pathSet = CollectionsKt.toSet(paths);
            CallbackDispatcher predicate = new CallbackDispatcher(18, pathSet);
            CollectionsKt.removeAll(repository.getImages(), (kotlin.jvm.functions.Function1) predicate);
        }

        return Unit.INSTANCE;
    }
}
