/*
 * Listens for layout changes on a view. When the view's bounds change, it queues a
 * `LongPressAction` with code 14 and the carousel layout manager.
 */
package carousel.layout;

import actions.LongPressAction;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
	
	public final CarouselLayoutManager layoutManager;
	
	public CarouselLayoutListener(CarouselLayoutManager m) {
		layoutManager = m;
	}
	
	@Override
	public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		CarouselLayoutManager m = layoutManager;
		// Fails fast with `NullPointerException` if the manager was null, even when the bounds did
		// not change.
		m.getClass();
		// only re-post when the bounds actually changed
		if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
			// `post` runs the action later on the view's UI thread, after the current layout
			// callback returns, not inside it.
			v.post(new LongPressAction(14, m));
		}
	}
}
