/*
 * Captures the arguments of DriveBackupScreens.BackupContent, including two changed-bit words, and
 * replays that call on invoke. The first argument becomes the c0.l composer, the second is
 * ignored, and z_2.a is returned.
 */
package app.backup.settings;

import J9.z_2;

import app.model.BackupOver;
import app.state.LoadState;

import c0.S0_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import kotlinx.datetime.Instant;

public final class SyncStatusLambda implements W9.e_2 {
	public final LoadState state;
	public final Instant lastSync;
	public final GoogleSignInAccount account;
	public final boolean autoSync;
	public final BackupOver backupOver;
	public final W9.a onToggle, onSignOut, onBackup;
	public final W9.c_2 onSelect;
	public final W9.a onRetry, onDismiss;
	public final int changedBits, changedBits2;

	public SyncStatusLambda(LoadState state, Instant lastSync, GoogleSignInAccount account, boolean autoSync, BackupOver backupOver, W9.a onToggle, W9.a onSignOut, W9.a onBackup, W9.c_2 onSelect, W9.a onRetry, W9.a onDismiss, int changedBits, int changedBits2) {
		this.state = state;
		this.lastSync = lastSync;
		this.account = account;
		this.autoSync = autoSync;
		this.backupOver = backupOver;
		this.onToggle = onToggle;
		this.onSignOut = onSignOut;
		this.onBackup = onBackup;
		this.onSelect = onSelect;
		this.onRetry = onRetry;
		this.onDismiss = onDismiss;
		this.changedBits = changedBits;
		this.changedBits2 = changedBits2;
	}

	@Override
	public final Object invoke(Object value, Object value2) {
		c0.l composer = (c0.l) value;
		// Only the first word has bit 0 forced on, so 4 becomes 5; changedBits2 goes to S0_2.a
		// unchanged.
		int changed = S0_2.a(changedBits | 1);
		int changed2 = S0_2.a(changedBits2);
		// The values go in positionally, so they must line up with the eleven parameters
		// BackupContent takes before the composer.
		DriveBackupScreens.BackupContent(state, lastSync, account, autoSync, backupOver, onToggle, onSignOut, onBackup, onSelect, onRetry, onDismiss, composer, changed, changed2);
		return z_2.a;
	}
}
