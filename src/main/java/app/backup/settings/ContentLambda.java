/*
 * Stores the arguments for one of four calls that take a composer and replays the call on invoke,
 * choosing it by kind. The first argument becomes the c0.l composer, the second is ignored, and
 * the result is always z_2.a. The Object-typed slots hold a different type and role for each kind,
 * so whoever builds an instance must fill them in the order that kind's branch casts them.
 */
package app.backup.settings;

import J9.z_2;

import K.k0_2;

import c0.S0_2;

import calendar.CalendarKt;

import app.notes.calendar.CalendarPageContent;

import kotlinx.datetime.LocalDate;

import java.util.List;
import java.util.Map;

public final class ContentLambda implements W9.e_2 {
	public final int kind;
	public final Object items, value, callback, modifier;
	public final Comparable date;
	public final J9.c_2 handler;
	public final int changedBits;

	public ContentLambda(Object items, Object value, LocalDate date, W9.c_2 callback, W9.c_2 handler, androidx.compose.ui.g_2 modifier, int changedBits, int kind) {
		this.kind = kind;
		this.items = items;
		this.value = value;
		this.date = date;
		this.callback = callback;
		this.handler = handler;
		this.modifier = modifier;
		this.changedBits = changedBits;
	}

	/**
	 * Takes modifier before handler and leaves every slot untyped, so the casts in invoke are the
	 * only type check, and a mismatch fails there with ClassCastException.
	 */
	public ContentLambda(Object items, Object value, Comparable date, Object callback, Object modifier, J9.c_2 handler, int changedBits, int kind) {
		this.kind = kind;
		this.items = items;
		this.value = value;
		this.date = date;
		this.callback = callback;
		this.modifier = modifier;
		this.handler = handler;
		this.changedBits = changedBits;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		c0.l composer = (c0.l) o;
		int i = S0_2.a(changedBits | 1);
		switch (kind) {
			case 0:
				DriveBackupScreens.SettingsItem(
					(B0.e_2) items,
					(String) value,
					(String) date,
					(W9.a) callback,
					(androidx.compose.ui.g_2) modifier,
					(W9.f_2) handler,
					composer,
					i
				);
				break;
			case 1:
				// In the month grid, callback holds a LocalDate and modifier holds a W9.c_2.
				CalendarKt.monthGrid(
					(Map) items,
					(r8.l) value,
					(LocalDate) date,
					(LocalDate) callback,
					(W9.c_2) modifier,
					(W9.c_2) handler,
					composer,
					i
				);
				break;
			case 2:
				CalendarKt.weekView(
					(r8.l) items,
					(LocalDate) value,
					(LocalDate) date,
					(W9.c_2) callback,
					(W9.c_2) handler,
					(androidx.compose.ui.g_2) modifier,
					composer,
					i
				);
				break;
			default:
				CalendarPageContent.PagesPager(
					(List) items,
					(k0_2) value,
					(LocalDate) date,
					(W9.c_2) callback,
					(W9.c_2) handler,
					(androidx.compose.ui.g_2) modifier,
					composer,
					i
				);
				break;
		}

		return z_2.a;
	}
}
