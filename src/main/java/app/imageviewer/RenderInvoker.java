/*
 * Re-runs `ImageViewerKt.PageCounter` with arguments captured at construction, so Compose can call
 * it again during recomposition.
 */
package app.imageviewer;

import core.EmptyResult;

import functions.Action;
import functions.BiCallback;

import runtime.ChangedFlags;
import runtime.UiComposer;

public final class RenderInvoker implements BiCallback {
	public final int $changed;
	public final int index;
	public final int kind;
	public final Action content;
	public final Action header;
	public final Action footer;
	public final boolean enabled;

	public RenderInvoker(int k, int idx, boolean b, Action cnt, Action hdr, Action ftr, int c) {
		this.kind = k;
		this.index = idx;
		this.enabled = b;
		this.content = cnt;
		this.header = hdr;
		this.footer = ftr;
		this.$changed = c;
	}

	@Override
	public final Object invoke(Object a, Object b) {
		UiComposer composer = (UiComposer) a;
		((Integer) b).intValue();
		// The low bit is ORed into the captured flags before the call; for example, 6 becomes 7.
		ImageViewerKt.PageCounter(this.kind, this.index, this.enabled, this.content, this.header, this.footer, composer, ChangedFlags.of(this.$changed | 1));
		return EmptyResult.INSTANCE;
	}
}
