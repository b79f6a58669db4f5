package app.retry;

import M6.StatusEntry;

/**
 * Receives entry updates and failures.
 */
public interface ResultHandler {
	/**
	 * Handle an entry update
	 *
	 * @param result the entry to handle
	 * @return true if the handler consumed the entry, or false if it didn't
	 */
	boolean handleResult(StatusEntry result);

	/**
	 * Handle a failure
	 *
	 * @param e the exception caught
	 * @return true if the handler consumed the failure, or false if it didn't
	 */
	boolean handleException(Exception e);
}
