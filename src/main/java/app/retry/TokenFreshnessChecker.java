/*
 * Decides whether a status entry's token counts as due: an entry with no token does, and so does
 * one whose expiry falls less than an hour past the current clock, all compared in seconds.
 */
package app.retry;

import M6.StatusEntry;

import android.text.TextUtils;

import androidx.lifecycle.T_2;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenFreshnessChecker {
	public static TokenFreshnessChecker sharedInstance;
	public static final long MAX_AGE_SECONDS = TimeUnit.HOURS.toSeconds(1);
	public static final Pattern ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

	public final T_2 clock;

	public TokenFreshnessChecker(final T_2 clock) {
		this.clock = clock;
	}

	/**
	 * Returns true when the entry has no token or its token expires within the next hour.
	 */
	public final boolean isFresh(StatusEntry entry) {
		if (TextUtils.isEmpty(entry.token)) return true;
		// Example: issued at 1000 with a lifetime of 3600 gives 4600, which is below now plus 3600
		// as soon as the clock reads more than 1000.
		final long expiredOn = entry.issuedAt + entry.expiresIn;
		return expiredOn < TimeUnit.MILLISECONDS.toSeconds(
			System.currentTimeMillis()) + MAX_AGE_SECONDS;
	}
}
