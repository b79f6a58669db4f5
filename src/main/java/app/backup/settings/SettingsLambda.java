/*
 * Captures every argument of DriveBackupScreens.SyncSettingsCard so the call can be replayed:
 * invoke casts its first argument to c0.l as the composer, ignores the second, and returns z_2.a.
 */
package app.backup.settings;

import J9.z_2;

import app.model.BackupOver;

import c0.S0_2;

import kotlinx.datetime.Instant;

public final class SettingsLambda implements W9.e_2 {
	public final boolean enabled, syncing, signedIn;
	public final Instant lastSync;
	public final BackupOver backupOver;
	public final W9.a onToggle, onSignOut, onBackup;
	public final W9.c_2 onSelect;
	public final androidx.compose.ui.g_2 modifier;
	public final int changedBits;

	public SettingsLambda(boolean enabled, boolean syncing, boolean signedIn, Instant lastSync, BackupOver backupOver, W9.a onToggle, W9.a onSignOut, W9.a onBackup, W9.c_2 onSelect, androidx.compose.ui.g_2 modifier, int changedBits) {
		this.enabled = enabled;
		this.syncing = syncing;
		this.signedIn = signedIn;
		this.lastSync = lastSync;
		this.backupOver = backupOver;
		this.onToggle = onToggle;
		this.onSignOut = onSignOut;
		this.onBackup = onBackup;
		this.onSelect = onSelect;
		this.modifier = modifier;
		this.changedBits = changedBits;
	}

	@Override
	public final Object invoke(Object value, Object value2) {
		c0.l composer = (c0.l) value;
		// The stored changedBits always goes through with bit 0 set, so 6 becomes 7 before S0_2.a,
		// while a value that is already odd stays the same.
		int i = S0_2.a(changedBits | 1);
		W9.c_2 onSelect = this.onSelect;
		androidx.compose.ui.g_2 modifier = this.modifier;
		// All captured values go in positionally, so the field order has to match
		// SyncSettingsCard's parameter order.
		DriveBackupScreens.SyncSettingsCard(enabled, syncing, signedIn, lastSync, backupOver, onToggle, onSignOut, onBackup, onSelect, modifier, composer, i);
		return z_2.a;
	}
}
