/*
 * Coroutine that paints the window background of the hosting activity with a solid colour. invoke
 * builds a new instance through create, which keeps the context and colour, and runs invokeSuspend
 * at once with Unit. The activity is found through ContextUtils.findHostContext. If either the
 * activity or its window is null, nothing is changed.
 */
package app.ui.compose;

import kotlin.Unit;

import app.ads.base.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.ui.accent.ThemeValues;

public final class WindowBackgroundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $color;
    public final Context $context;

    public WindowBackgroundCoroutine(Context context, long color, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        WindowBackgroundCoroutine coroutine = (WindowBackgroundCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the context and colour carry over into the new
        // instance.
        return new WindowBackgroundCoroutine(this.$context, this.$color, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in the resume value is rethrown before the window is touched.
        ResultKt.throwOnFailure(obj);
        Activity activityFindHostContext = ContextUtils.findHostContext(this.$context);
        // A null activity and a null window both end up as null here, so the single check that
        // follows covers both cases.
        Window window = activityFindHostContext != null ? activityFindHostContext.getWindow() : null;
        if (window != null) {
            // The long colour goes through toArgb first, because ColorDrawable takes an int.
            window.setBackgroundDrawable(new ColorDrawable(ThemeValues.toArgb(this.$color)));
        }
        return Unit.INSTANCE;
    }
}
