/*
 * Supplies carousel offsets in two modes. Type 0 uses the first formula in each getter and gives
 * the base orientation 1. Every other type uses the default formulas, and only type 1 gives
 * orientation 0.
 */
package carousel.layout;

import recycler.LayoutManagerImpl;

import orientation.OffsetProvider;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOffsetProvider extends OffsetProvider {
	
	public final int type;
	public final CarouselLayoutManager manager;
 
	// type 1 passes orientation 0 to the base, any other type passes 1
	public CarouselOffsetProvider(CarouselLayoutManager m, int t) {
		super(t == 1 ? 0 : 1);
		type = t;
		manager = m;
	}
	 
	@Override
	public final int getMaxOffset() {
		switch(type) {
			case 0:
				return manager.o;
				default:
				LayoutManagerImpl m = manager;
				// Gives the manager's `o` minus `D()`; for example, o=1000 and D()=40 give 960.
				return m.o - m.D();
		}
	}
	 
	@Override
	public final int getMinOffset() {
		switch(type) {
			case 0:
				return manager.E();
				default:
				return 0;
		}
	}

	@Override
	public final int getEndPadding() {
		switch(type) {
			case 0:
				LayoutManagerImpl m = manager;
				return m.n - m.F();
				default:
				return manager.n;
		}
	}

	@Override
	public final int getStartPadding() {
		switch(type) {
			case 0:
				return 0;
				default:
				CarouselLayoutManager m = manager;
				// Non-zero only when `F0()` is true, in which case it is the manager's `n`.
				return m.F0() ? m.n : 0;
		}
	}

	@Override
	public final int getItemSpacing() {
		switch(type) {
			case 0:
				return 0;
				default:
				return manager.G();
		}
	}
}
