package app.ui.accent;

import J9.Unit;

import O9.CoroutineSuspended;

import N9.Continuation;

import P1.OrientationLock;

import P9.SuspendBlock;

import W9.BiCallback;

import W4.ContextUtils;
import W4.ResultWrapper;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import ga.CoroutineScope;

public final class StatusBarAppearanceEffect extends SuspendBlock implements BiCallback {
	public final Context context;
	public final boolean lightStatusBars;

	public StatusBarAppearanceEffect(Context context, boolean lightStatusBars, Continuation continuation) {
		super(2, continuation);
		this.context = context;
		this.lightStatusBars = lightStatusBars;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		Unit unit = Unit.INSTANCE;
		((StatusBarAppearanceEffect) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Continuation continuation, Object value) {
		return new StatusBarAppearanceEffect(context, lightStatusBars, continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		OrientationLock orientationLock = null;
		CoroutineSuspended coroutineSuspended = CoroutineSuspended.COROUTINE_SUSPENDED;
		ResultWrapper.throwOnFailure(result);
		// If context leads to no Activity or window, nothing changes and the block still completes
		// normally.
		Activity activity = ContextUtils.findHostContext(context);
		Window window = activity != null ? activity.getWindow() : null;
		if (window != null) {
			orientationLock = new OrientationLock(window, window.getDecorView());
		}
		// The flag is inverted: lightStatusBars true turns light appearance off for both status
		// and navigation bars.
		boolean flag = lightStatusBars;
		if (orientationLock != null) {
			orientationLock.setLightStatusBars(!flag);
		}
		if (orientationLock != null) {
			orientationLock.impl.setLightNavigationBars(!flag);
		}
		return Unit.INSTANCE;
	}
}
