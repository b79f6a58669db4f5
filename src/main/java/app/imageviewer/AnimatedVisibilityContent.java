/*
 * Acts as the body of a composable lambda. When Compose allows it, the work is skipped. Otherwise
 * it reads `visibleState`, passes the negation of that boolean to `VisibilityTransitions.animate`
 * along with transitions built from `v_2`, and hands the content to a `ContentComposer`. That
 * composer receives every other captured field, including the separate `visible` flag.
 */
package app.imageviewer;

import core.EmptyResult;

import functions.Action;
import functions.BiCallback;

import scroll.ScrollModel;

import androidx.compose.animation.v_2;

import lambdas.ComposableLambdas;

import runtime.MutableState3;
import runtime.UiComposer;
import runtime.UiComposerImpl;

import java.util.List;

import transitions.VisibilityTransitions;

public final class AnimatedVisibilityContent implements BiCallback {
	
	public final MutableState3 visibleState;
	public final ScrollModel animationScope;
	public final List items;
	public final app.mail.ToggleState onItemClick;
	public final boolean visible;
	public final app.mail.ComposeContextHolder onDismiss;
	public final Action onHidden;
	
	public AnimatedVisibilityContent(MutableState3 visibleState, ScrollModel animationScope, List items, app.mail.ToggleState onItemClick, boolean visible, app.mail.ComposeContextHolder onDismiss, Action onHidden) {
		this.visibleState = visibleState;
		this.animationScope = animationScope;
		this.items = items;
		this.onItemClick = onItemClick;
		this.visible = visible;
		this.onDismiss = onDismiss;
		this.onHidden = onHidden;
	}
	
	@Override
	public final Object invoke(Object p1, Object p2) {
		UiComposer composer = (UiComposer) p1;
		UiComposerImpl composerImpl;
		// The body is skipped only when the low two bits of the changed flags equal 2 and the
		// composer also reports that it can skip. If either test fails, the animation call runs
		// again.
		if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).canSkip()) {
		composerImpl.skipRest();
		} else {
		boolean hidden = !((Boolean) visibleState.getValue()).booleanValue();
		// `ContentComposer` is wrapped as a composable lambda under the fixed key -244333055. The
		// lambda, the transitions and the composer are then passed to the animation call.
		VisibilityTransitions.animate(hidden, null, v_2.n(null, null, 3).a(v_2.e(null, 0.0F, 3)), v_2.o(null, null, 3).a(v_2.f(null, 3)), null, ComposableLambdas.create(-244333055, new ContentComposer(animationScope, items, onItemClick, visible, onDismiss, onHidden), composer), composer, 200064, 18);
	}
		return EmptyResult.INSTANCE;
}
}
