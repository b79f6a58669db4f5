/*
 * Draws debug lines over a carousel. For each entry in `items`, it colors the paint and draws one
 * line along an axis edge. The axis depends on the layout manager's `E0()`, and the end points
 * come from that manager's offset provider `q`.
 */
package carousel.layout;

import colors.ColorMath;

import recycler.NavTab;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CarouselDebugDecoration extends NavTab {
	public final Paint debugPaint = new Paint();
	/**
	 * An unmodifiable view over a new list, so any attempt to add or remove through `items`
	 * throws.
	 */
	public final List items = Collections.unmodifiableList(new ArrayList());

	public CarouselDebugDecoration() {
		this.debugPaint.setStrokeWidth(5.0f);
		// -65281 is the ARGB int 0xFFFF00FF, which is opaque magenta.
		this.debugPaint.setColor(-65281);
	}

	@Override
	public final void onDraw(Canvas c, RecyclerView recyclerView) {
		// On every draw, a dimension resource replaces the 5px stroke set in the constructor.
		this.debugPaint.setStrokeWidth(recyclerView.getResources().getDimension(2131165445));
		Iterator it = this.items.iterator();
		while (it.hasNext()) {
			// An entry of another type throws `ClassCastException`. The later `getClass()` calls
			// throw on a null entry.
			ReviewClickLambda keylineState = (ReviewClickLambda) it.next();
			Paint paint = this.debugPaint;
			keylineState.getClass();
			ThreadLocal buffer = ColorMath.buffer;
			// blend of magenta and blue at fraction 0
			float f3 = 0.0f;
			// With fraction 0, every channel takes the full magenta value: alpha = 0·255 + 1·255 =
			// 255, red 255, green 0, blue 255. The blue at -16776961 (0xFF0000FF) has no effect.
			float f4 = (f3 * Color.alpha(-16776961)) + ((1.0f - f3) * Color.alpha(-65281));
			float f5 = 0.0f;
			paint.setColor(Color.argb((int) f4, (int) ((f5 * Color.red(-16776961)) + ((1.0f - f5) * Color.red(-65281))), (int) ((f5 * Color.green(-16776961)) + ((1.0f - f5) * Color.green(-65281))), (int) ((f5 * Color.blue(-16776961)) + ((1.0f - f5) * Color.blue(-65281)))));
			// When `E0()` is true, a vertical line is drawn at x=0 from `getItemSpacing` to
			// `getMaxOffset`. Otherwise a horizontal line is drawn at y=0 from `getMinOffset` to
			// `getEndPadding`.
			if (((CarouselLayoutManager) recyclerView.getLayoutManager()).E0()) {
				float g = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getItemSpacing();
				float c6 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getMaxOffset();
				keylineState.getClass();
				c.drawLine(0.0f, g, 0.0f, c6, this.debugPaint);
			} else {
				float d = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getMinOffset();
				float e = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getEndPadding();
				keylineState.getClass();
				c.drawLine(d, 0.0f, e, 0.0f, this.debugPaint);
			}
		}
	}
}
