/*
 * Re-invokes one of two DriveBackupScreens composables with the stored flag and target: invoke
 * uses its first argument as the c0.l composer, ignores the second, and returns z_2.a.
 */
package app.backup.settings;

import J9.z_2;

import c0.S0_2;

public final class ActionLambda implements W9.e_2 {
	public final int kind;
	public final boolean flag;
	public final Object target;
	public final int changedBits;

	public ActionLambda(boolean flag, Object target, int changedBits, int kind) {
		this.kind = kind;
		this.flag = flag;
		this.target = target;
		this.changedBits = changedBits;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		int kind = this.kind;
		c0.l composer = (c0.l) o;
		int i = S0_2.a(changedBits | 1);
		// Kind 0 needs target to be a W9.a; every other kind treats it as a String.
		switch (kind) {
			case 0:
				DriveBackupScreens.SyncActionButton(
					flag,
					(W9.a) target,
					composer,
					i
				);
				break;
			default:
				DriveBackupScreens.StorageUsageText(
					flag,
					(String) target,
					composer,
					i
				);
				break;
		}

		return z_2.a;
	}
}
