package app.retry;

import M6.StatusEntry;

import d5.CompletionSource;

/**
 * Completes the downstream source with the entry's id once its status is 3, 4 or 5.
 */
public final class StatusRetryHandler implements ResultHandler {

	public final CompletionSource downstream;

	public StatusRetryHandler(final CompletionSource downstream) {
		this.downstream = downstream;
	}

	@Override
	public final boolean handleResult(final StatusEntry result) {
		final int statusCode = result.status;
		// Only statuses 3, 4 and 5 complete the source. Any other status returns false, so the
		// entry stays unconsumed.
		if (statusCode == 3 || statusCode == 4 || statusCode == 5) {
			downstream.setResult(result.id);
			return true;
		}
		return false;
	}

	/**
	 * Failures are never consumed here.
	 */
	@Override
	public final boolean handleException(final Exception e) {
		return false;
	}
}
