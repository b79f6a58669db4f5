/*
 * Lets `MappingCollector.collect` resume. Each resumption stores the result and re-enters
 * `collect`, passing this continuation back.
 */
package app.imageviewer;

import continuations.ContinuationHandle;

import coroutines.ContinuationBase;

import app.notes.sync.MappingCollector;

public final class ResultContinuation extends ContinuationBase {
	public final MappingCollector owner;
	public Object result;
	public int resultLabel;

	public ResultContinuation(MappingCollector mappingCollector, ContinuationHandle completion) {
		super(completion);
		this.owner = mappingCollector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets only the high bit and keeps the lower bits, so a label of 1 becomes 0x80000001.
		this.resultLabel |= Integer.MIN_VALUE;
		return this.owner.collect(null, this);
	}
}
