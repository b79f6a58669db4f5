/*
 * A coroutine block with no suspension points: when it runs, it calls `onEmpty` if `items` is
 * empty at that moment.
 */
package app.imageviewer;

import continuations.ContinuationHandle;

import core.EmptyResult;

import coroutines.SuspendBlock;

import functions.Action;
import functions.BiCallback;

import app.ads.base.ResultWrapper;

import scopes.TaskScope;

import suspension.CoroutineState;

import java.util.List;

public final class ClearIfEmptyCoroutine extends SuspendBlock implements BiCallback {
	public final List items;
	public final Action onEmpty;

	public ClearIfEmptyCoroutine(List items, Action onEmpty, ContinuationHandle completion) {
		super(2, completion);
		this.items = items;
		this.onEmpty = onEmpty;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// Each invocation builds a new copy bound to the continuation `p2` and runs it at once.
		// The scope `p1` is passed along, but `create` ignores it.
		ClearIfEmptyCoroutine completion = (ClearIfEmptyCoroutine) create((ContinuationHandle) p2, (TaskScope) p1);
		EmptyResult unit = EmptyResult.INSTANCE;
		completion.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final ContinuationHandle create(ContinuationHandle completion, Object param) {
		return new ClearIfEmptyCoroutine(this.items, this.onEmpty, completion);
	}

	@Override
	public final Object invokeSuspend(Object paramObject) {
		CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
		ResultWrapper.unwrap(paramObject);
		// The shared list is checked when the block runs, not when it is built, so changes made in
		// between count.
		if (this.items.isEmpty()) {
			this.onEmpty.invoke();
		}
		return EmptyResult.INSTANCE;
	}
}
