/*
 * Coroutine body that sets the system bar appearance on the window of the activity behind a
 * context. Each invoke builds a fresh copy through create and runs it straight away; invokeSuspend
 * finds the activity, wraps its window in a WindowInsetsControllerCompat and applies the stored
 * flag to both status and navigation bars. It never suspends and returns Unit.
 */
package app.ui.accent;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.ads.base.ContextUtils;
import kotlin.ResultKt;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import kotlinx.coroutines.CoroutineScope;

public final class StatusBarAppearanceEffect extends SuspendLambda implements Function2<Object, Object, Object> {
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
		((StatusBarAppearanceEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new StatusBarAppearanceEffect(context, lightStatusBars, continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		WindowInsetsControllerCompat orientationLock = null;
		CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failed resume result before any window work.
		ResultKt.throwOnFailure(result);
		Activity activity = ContextUtils.findHostContext(context);
		Window window = activity != null ? activity.getWindow() : null;
		if (window != null) {
			orientationLock = new WindowInsetsControllerCompat(window, window.getDecorView());
		}
		boolean flag = lightStatusBars;
		// Both calls pass the inverse of lightStatusBars, so true turns the light appearance off
		// for both bars; with no activity or window neither call runs.
		if (orientationLock != null) {
			orientationLock.setAppearanceLightStatusBars(!flag);
		}
		if (orientationLock != null) {
			orientationLock.setAppearanceLightNavigationBars(!flag);
		}
		return Unit.INSTANCE;
	}
}
