/*
 * Keeps an absolute rectangle for each layout node in a flat packed store and batches the redraw
 * work that follows. placeNode, updatePosition, updateNodeBounds and updateChildren work out a
 * node's bounds. They use integer offsets when every layer transform allows it and otherwise map a
 * float rectangle through the layer matrices, then rewrite or append the node's span, mark it
 * changed and set hasPendingDraw. removeNode only marks a span and leaves compaction for later.
 * scheduleDraw posts invalidateAction on a handler at least 16 ms ahead, and processPending
 * consumes the flags in a fixed order: pending actions, changed-span reporting, clearing changed
 * bits, compaction, then the deadline walk.
 */
package app.layout;

import N0.I_2;
import N0.K0_2;
import N0.O_2;
import N0.p0_2;
import N0.s0_2;

import O0.u_2;

import android.os.Handler;

import app.units.n_2;
import app.units.o_2;

import s.E_2;
import s.l;

import app.cache.actions.U_2;
import app.cache.actions.V_2;

/**
 * Keeps every node's bounds in {@link PackedSpanList}: three longs per node
 * (top-left, bottom-right, metadata). The metadata holds the 26-bit node id,
 * the 26-bit parent id from bit 26, a 9-bit child count from bit 52 and a
 * changed flag at bit 61.
 */
public final class LayoutTreeUpdater {
    /**
     * When true, processPending passes every value in the tracker map to a3.a.v and then clears
     * it.
     */
    public boolean hasPendingClear;
    /**
     * Set by every span write, by scheduleDraw and by removeNode; processPending then runs
     * pendingActions and reports changed spans.
     */
    public boolean hasPendingDraw;
    /**
     * time is a millisecond deadline: processPending walks the map once it has passed and resets
     * it to -1, and scheduleDraw never posts earlier than it.
     */
    public final ExpiryTracker expiryMap;
    /**
     * Scratch rectangle reused by every updateNodeBounds call instead of allocating; its fields
     * only mean something during that call.
     */
    public final u0.c_2 boundsRect;
    /**
     * The last runnable posted by scheduleDraw, kept so a reschedule can remove it from the
     * handler first.
     */
    public Object pendingRunnable;
    /**
     * spans is the live array and ids a same-sized spare: compaction copies into ids and swaps the
     * two, and placeNode uses ids as its descendant stack.
     */
    public final PackedSpanList nodeStore;
    /**
     * PositionedDispatch bound to this updater; scheduleDraw wraps it in a new u_2 for each post.
     */
    public final W9.a invalidateAction;
    /**
     * Run in insertion order at the start of each pending-draw pass in processPending.
     */
    public final E_2 pendingActions;
    /**
     * Absolute time in milliseconds of the last posted callback, -1 before the first post.
     */
    public long nextScheduledTime;
    /**
     * Set by removeNode so that processPending drops spans carrying the removal marker.
     */
    public boolean needsCompaction;

    public LayoutTreeUpdater() {
        PackedSpanList packedSpanList = new PackedSpanList();
        // 192 longs hold 64 spans of three longs each; both arrays start at the same size, and
        // compaction swaps them.
        packedSpanList.spans = new long[192];
        packedSpanList.ids = new long[192];
        this.nodeStore = packedSpanList;
        this.expiryMap = new ExpiryTracker();
        this.pendingActions = new E_2();
        this.nextScheduledTime = -1L;
        this.invalidateAction = new PositionedDispatch(this);
        this.boundsRect = new u0.c_2();
    }

    /**
     * Walks the chain from chain.b up to but excluding chain.c, adding each node's offset Y before
     * applying that node's layer matrix to the running offset. As soon as a matrix cannot be
     * folded into an offset it returns 9223372034707292159L, which callers test for with n_2.b.
     * Otherwise the final value goes through o_2.c.
     */
    public static long computeOffset(I_2 node) {
        p0_2 chain = node.f0;
        s0_2 chainNodeTail = chain.c;
        s0_2 current = chain.b;
        long offset = 0L;
        while (current != null && current != chainNodeTail) {
            K0_2 layer = current.h0;
            offset = o_2.b(offset, current.Y);
            current = current.P;
            if (layer != null) {
                float[] m = layer.getUnderlyingMatrix_sQKQjiQ();
                int cls = MatrixChecks.classify(m);
                // Class 3 leaves the offset as it is; the pointer has already advanced, so
                // continue just moves to the next node.
                if (cls == 3) {
                    continue;
                }
                if ((cls & 2) == 0) {
                    // the transform cannot be applied to a plain offset
                    return 9223372034707292159L;
                }
                // Classes other than 3 that have bit 1 set are applied to the packed offset by
                // U_2.b.
                offset = U_2.b(offset, m);
            }
        }
        return o_2.c(offset);
    }

    /**
     * Each flag-driven phase clears its flag before doing its work, so a flag set again during the
     * phase survives for the next call.
     */
    public final void processPending() {
        Handler handler = o0.b_2.a;
        long clockCurrentMillis = System.currentTimeMillis();
        boolean pendingDraw = this.hasPendingDraw;
        ExpiryTracker tracker = this.expiryMap;
        PackedSpanList store = this.nodeStore;
        if (pendingDraw) {
            this.hasPendingDraw = false;
            E_2 actions = this.pendingActions;
            Object[] actionList = actions.a_3;
            int actionCount = actions.b;
            // All pending actions run before the changed-span scan, so spans they mark in this
            // pass are reported too.
            for (int i = 0; i < actionCount; i++) {
                ((W9.a) actionList[i]).invoke();
            }
            long[] spans = store.spans;
            int count = store.size;
            for (int i = 0; i < spans.length - 2 && i < count; i += 3) {
                long meta = spans[i + 2];
                // bit 61 marks a changed span
                if (((int) (meta >> 61) & 1) != 0) {
                    long topLeft = spans[i];
                    long bottomRight = spans[i + 1];
                    // The low 26 bits of the metadata are the node id, used as the tracker map
                    // key.
                    a3.a.v(tracker.map.b((int) meta & 0x3ffffff));
                }
            }
            // Bit 61 is cleared on every live span only after the report loop, so each changed
            // span is reported once per pass.
            long[] clearedSpans = store.spans;
            int clearedCount = store.size;
            for (int i = 0; i < clearedSpans.length - 2 && i < clearedCount; i += 3) {
                clearedSpans[i + 2] &= 0xdfffffffffffffffL;
            }
        }
        if (this.hasPendingClear) {
            this.hasPendingClear = false;
            l map = tracker.map;
            Object[] values = map.c;
            long[] control = map.a_3;
            // Control words hold one status byte per slot, eight slots per long; the walk covers
            // words 0 through length - 2.
            int lastGroup = control.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = control[group];
                    // skip groups without any occupied slot
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Gives 8 slots for each group before the last and 7 for the last: with
                        // lastGroup 2, group 0 gives 8 - (~(-2) >>> 31) = 8 and group 2 gives 8 -
                        // (~0 >>> 31) = 7.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // A control byte below 128 (high bit clear) marks an occupied slot,
                            // whose value sits at index group * 8 + slot.
                            if ((word & 0xffL) < 128L) {
                                a3.a.v(values[(group << 3) + slot]);
                            }
                            // Shifting right by one byte brings the next slot's control byte into
                            // the low 8 bits.
                            word >>= 8;
                        }
                        // Only the last group scans fewer than 8 slots, so this ends the walk
                        // after it.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        if (this.needsCompaction) {
            this.needsCompaction = false;
            long[] spans = store.spans;
            int count = store.size;
            long[] target = store.ids;
            int written = 0;
            // Spans whose metadata equals the removal marker written by removeNode are dropped,
            // and the rest are copied into ids in their original order, stopping at ids' capacity.
            for (int i = 0; i < spans.length - 2 && written < target.length - 2 && i < count; i += 3) {
                int metaIndex = i + 2;
                if (spans[metaIndex] != 2305843009213693951L) {
                    target[written] = spans[i];
                    target[written + 1] = spans[i + 1];
                    target[written + 2] = spans[metaIndex];
                    written += 3;
                }
            }
            store.size = written;
            // The compacted array becomes the live store and the old one becomes the spare, so
            // nothing is allocated.
            store.spans = target;
            store.ids = spans;
        }
        // Visits every tracker value the same way as the pending-clear walk, then resets time to
        // -1.
        if (tracker.time <= clockCurrentMillis) {
            l map = tracker.map;
            Object[] values = map.c;
            long[] control = map.a_3;
            int lastGroup = control.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = control[group];
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((word & 0xffL) < 128L) {
                                a3.a.v(values[(group << 3) + slot]);
                            }
                            word >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
            tracker.time = -1L;
        }
    }

    /**
     * Builds float bounds from position (x in the high 32 bits, y in the low 32) and the measured
     * size. For example, x 10, y 20 and a size of 100×50 start the rectangle as (10, 20, 110, 70).
     * It then adds each chain node's offset and maps the rectangle through any layer matrix that
     * V_2.a does not exclude. Without force it rewrites the span with this node id; otherwise, or
     * when there is none, it appends a span with the parent's id or -1.
     */
    public final void updateNodeBounds(I_2 node, long position, boolean force) {
        s0_2 boundsNode = node.f0.c;
        O_2.b_2 size = node.g0.s;
        int width = size.Z();
        int height = size.X();
        int x = (int) (position >> 32);
        int y = (int) (position & 0xffffffffL);
        u0.c_2 rect = this.boundsRect;
        rect.a = x;
        rect.b = y;
        rect.c = x + width;
        rect.d = y + height;
        while (boundsNode != null) {
            K0_2 layer = boundsNode.h0;
            long nodeOffset = boundsNode.Y;
            // The float conversions only turn the two int halves of the offset into floats: an
            // offset of x 5, y -3 adds 5.0 and -3.0 to both corners.
            long packedOffset = (long) Float.floatToRawIntBits((int) (nodeOffset >> 32)) << 32
                    | Float.floatToRawIntBits((int) (nodeOffset & 0xffffffffL)) & 0xffffffffL;
            float offsetX = Float.intBitsToFloat((int) (packedOffset >> 32));
            float offsetY = Float.intBitsToFloat((int) (packedOffset & 0xffffffffL));
            rect.a += offsetX;
            rect.b += offsetY;
            rect.c += offsetX;
            rect.d += offsetY;
            boundsNode = boundsNode.P;
            if (layer != null) {
                float[] matrix = layer.getUnderlyingMatrix_sQKQjiQ();
                if (!V_2.a(matrix)) {
                    U_2.c(matrix, rect);
                }
            }
        }

        // The int casts truncate toward zero, so -2.7 becomes -2 and 2.7 becomes 2.
        x = (int) rect.a;
        y = (int) rect.b;
        int right = (int) rect.c;
        int bottom = (int) rect.d;
        int nodeId = node.C;

        // force skips the lookup, so a forced call appends a new span even when one with this id
        // already exists.
        if (!force) {
            int searchId = nodeId & 0x3ffffff; // 26-bit mask
            PackedSpanList store = this.nodeStore;

            long[] specs = store.spans;
            int totalSpans = store.size;

            for (int i = 0; i < specs.length - 2 && i < totalSpans; i += 3) {
                long packed = specs[i + 2];
                int storedId = (int) packed & 0x3ffffff; // same 26-bit mask

                if (storedId == searchId) {
                    specs[i] = (long) x << 32 | y & 0xffffffffL;
                    specs[i + 1] = (long) right << 32 | bottom & 0xffffffffL;
                    // set bit 61 (1L << 61)
                    specs[i + 2] = 0x2000000000000000L | packed;
                    this.hasPendingDraw = true;
                    return;
                }
            }
        }

        // -1 is passed as the parent id when t() returns null.
        I_2 parent = node.t();
        int parentInt = parent != null ? parent.C : -1;
        PackedSpanList.addSpan(this.nodeStore, nodeId, x, y, right, bottom, parentInt);
        this.hasPendingDraw = true;
    }

    /**
     * Depth-first pre-order recursion: each child gets non-forced bounds from its own chain offset
     * before its children are visited, so the recursion depth equals the tree depth.
     */
    public final void updateChildren(I_2 layoutNode) {
        e0.b_2 children = layoutNode.w();
        Object[] content = children.q;
        int childCount = children.D;
        for (int i = 0; i < childCount; i++) {
            I_2 child = (I_2) content[i];
            updateNodeBounds(child, child.f0.c.Y, false);
            updateChildren(child);
        }
    }

    /**
     * Marks the first span carrying this node's id as changed, then posts invalidateAction unless
     * the already posted callback is kept.
     */
    public final void scheduleDraw(I_2 layoutNode) {
        this.hasPendingDraw = true;
        int searchId = layoutNode.C & 0x3ffffff;
        PackedSpanList store = this.nodeStore;
        long[] spans = store.spans;
        int count = store.size;
        int hasRunnable = 0;
        for (int i = 0; i < spans.length - 2 && i < count; i += 3) {
            int metaIndex = i + 2;
            long packed = spans[metaIndex];
            if (((int) packed & 0x3ffffff) == searchId) {
                spans[metaIndex] = 0x2000000000000000L | packed;
                break;
            }
        }
        Object runnable = this.pendingRunnable;
        if (runnable != null) {
            hasRunnable = 1;
        }
        long expiry = this.expiryMap.time;
        // keep an already posted callback while the deadline is unset or unchanged
        if ((expiry >= 0L || hasRunnable == 0) && (this.nextScheduledTime != expiry || hasRunnable == 0)) {
            // The previous runnable is removed before posting, so at most one callback posted by
            // this updater stays queued.
            if (runnable != null) {
                Handler handler = o0.b_2.a;
                if ((runnable instanceof Runnable ? (Runnable) runnable : null) != null) {
                    o0.b_2.a.removeCallbacks((Runnable) runnable);
                }
            }
            Handler mainHandler = o0.b_2.a;
            long now = System.currentTimeMillis();
            // Posts at the later of the tracker deadline and now + 16 ms: with now 1000, a
            // deadline of -1 gives 1016 (delay 16), and a deadline of 1100 gives a delay of 100.
            long delay = (this.nextScheduledTime = Math.max(expiry, 16 + now)) - now;
            W9.a action = this.invalidateAction;
            u_2 delayedRunnable = new u_2(1, action);
            o0.b_2.a.postDelayed(delayedRunnable, delay);
            this.pendingRunnable = delayedRunnable;
        }
    }

    /**
     * When computeOffset succeeds, the offset is cached in G with H cleared, each direct child is
     * placed non-forced from its own chain offset, and a draw is scheduled; deeper descendant
     * spans are shifted inside placeNode. If a transform blocks the offset, updateChildren
     * recomputes every descendant's float bounds instead.
     */
    public final void updatePosition(I_2 layoutNode) {
        long offset = computeOffset(layoutNode);
        if (!n_2.b(offset, 9223372034707292159L)) {
            layoutNode.G = offset;
            layoutNode.H = false;
            e0.b_2 children = layoutNode.w();
            Object[] content = children.q;
            int childCount = children.D;
            for (int i = 0; i < childCount; i++) {
                I_2 child = (I_2) content[i];
                placeNode(child, child.f0.c.Y, false);
            }
            scheduleDraw(layoutNode);
        } else {
            updateChildren(layoutNode);
        }
    }

    /**
     * Works out the node's absolute position and stores it with its size in E and F, returning
     * early when a non-forced call finds both unchanged. A moved node's span is rewritten, every
     * descendant span found after it is shifted by the same delta, and a missing span is appended.
     * When no integer position can be formed, it falls back to updateNodeBounds with the original
     * arguments.
     */
    public final void placeNode(I_2 layoutNode, long position, boolean force) {
        O_2.b_2 size = layoutNode.g0.s;
        int width = size.Z();
        int height = size.X();
        I_2 parent = layoutNode.t();
        long currentPosition = layoutNode.E;
        long currentSize = layoutNode.F;
        // Despite their names, currentLeft and currentTop are the previously stored width and
        // height, unpacked from F.
        int currentLeft = (int) (currentSize >> 32);
        int currentTop = (int) (currentSize & 0xffffffffL);
        boolean offsetEqualsInvalid;
        long newPosition;

        if (parent != null) {
            // parent.H marks the cached offset G as stale; it is recomputed once here and then
            // reused for later siblings.
            boolean parentDirty = parent.H;
            long parentPos = parent.E;
            long parentOffsetCache = parent.G;

            if (!n_2.b(parentPos, 9223372034707292159L)) {
                if (parentDirty) {
                    parentOffsetCache = computeOffset(parent);
                    parent.G = parentOffsetCache;
                    parent.H = false;
                }

                // A parent offset equal to the sentinel also sends the call to the
                // updateNodeBounds fallback, even though newPosition is still computed.
                offsetEqualsInvalid = n_2.b(parentOffsetCache, 9223372034707292159L);
                // n_2.d combines the parent's position, its cached offset and the local position
                // into this node's position.
                newPosition = n_2.d(n_2.d(parentPos, parentOffsetCache), position);
            } else {
                // Without a usable parent position, the node's own chain is walked from f0.c until
                // null, treating matrix classes as computeOffset does.
                s0_2 walker = layoutNode.f0.c;
                long accumPacked = 0L;

                while (true) {
                    if (walker == null) {
                        newPosition = o_2.c(accumPacked);
                        break;
                    }
                    K0_2 layer = walker.h0;
                    accumPacked = o_2.b(accumPacked, walker.Y);
                    walker = walker.P;

                    if (layer != null) {
                        float[] matrix = layer.getUnderlyingMatrix_sQKQjiQ();
                        int cls = MatrixChecks.classify(matrix);
                        if (cls != 3) {
                            if ((cls & 2) == 0) {
                                newPosition = 9223372034707292159L;
                                break;
                            }
                            accumPacked = U_2.b(accumPacked, matrix);
                        }
                    }
                }
                offsetEqualsInvalid = false;
            }
        } else {
            // A node without a parent uses the given position directly.
            newPosition = position;
            offsetEqualsInvalid = false;
        }

        if (!offsetEqualsInvalid && !n_2.b(newPosition, 9223372034707292159L)) {
            layoutNode.E = newPosition;
            layoutNode.F = (long) width << 32 | height & 0xffffffffL;

            int newX = (int) (newPosition >> 32);
            int newY = (int) (newPosition & 0xffffffffL);
            int newLeft = newX + width;
            int newTop = newY + height;

            // Non-forced calls stop here when position, width and height all match the previous
            // values, leaving the store untouched.
            if (!force && n_2.b(newPosition, currentPosition) && currentLeft == width && currentTop == height) {
                return;
            }

            int nodeId = layoutNode.C;

            if (!force) {
                int effectiveId = nodeId & 0x3ffffff;
                PackedSpanList store = this.nodeStore;
                long[] spans = store.spans;
                int count = store.size;

                for (int i = 0; i < spans.length - 2 && i < count; i += 3) {
                    int metaIndex = i + 2;
                    long packed = spans[metaIndex];
                    int storedId = (int) packed & 0x3ffffff;

                    if (storedId == effectiveId) {
                        long originalPacked = spans[i];

                        spans[i] = newY & 0xffffffffL | (long) newX << 32;
                        spans[i + 1] = (long) newLeft << 32 | newTop & 0xffffffffL;
                        spans[metaIndex] = packed | 0x2000000000000000L;

                        // The delta compares the new top-left with the span's old one; for
                        // example, (10, 20) moved to (15, 18) gives deltaX 5 and deltaY -2.
                        int deltaX = newX - (int) (originalPacked >> 32);
                        int deltaY = newY - (int) originalPacked;

                        if (((deltaX != 0 ? 1 : 0) | (deltaY != 0 ? 1 : 0)) != 0) {
                            // shift all descendants by the same delta, walking the tree with an explicit stack
                            long[] allSpans = store.spans;
                            long[] stack = store.ids;
                            int spanCount = store.size;
                            // Stack entries reuse the metadata layout, with the parent field (bits
                            // 26 to 51) replaced by the index just after the span, where the child
                            // search starts; the low 26 bits keep the node id and bits 52 to 60
                            // keep the child count.
                            stack[0] = packed & ~0xffffffc000000L | (long) (i + 3 & 0x3ffffff) << 26;
                            int stackSize = 1;

                            while (stackSize > 0) {
                                stackSize--;
                                long entry = stack[stackSize];
                                int parentIndex = (int) entry & 0x3ffffff;
                                int start = (int) (entry >> 26) & 0x3ffffff;
                                int childCount = (int) (entry >> 52) & 0x1ff;
                                // The scan runs from start up to start plus the stored count, or
                                // up to size when the count field holds 511.
                                int end = childCount == 511 ? spanCount : childCount + start;
                                if (start < 0) {
                                    break;
                                }
                                for (; start < allSpans.length - 2 && start < end; start += 3) {
                                    int childMeta = start + 2;
                                    long childPacked = allSpans[childMeta];
                                    // A span counts as a child when its parent field equals the
                                    // popped node id; only spans stored after the parent's span
                                    // are checked.
                                    if (((int) (childPacked >> 26) & 0x3ffffff) == parentIndex) {
                                        long topLeft = allSpans[start];
                                        int bottomRightIndex = start + 1;
                                        long bottomRight = allSpans[bottomRightIndex];
                                        // Both corners shift by the delta: for delta (5, -2), a
                                        // child at (12, 30)-(40, 50) becomes (17, 28)-(45, 48).
                                        allSpans[start] = (int) topLeft + deltaY & 0xffffffffL | (long) ((int) (topLeft >> 32) + deltaX) << 32;
                                        allSpans[bottomRightIndex] = (int) bottomRight + deltaY & 0xffffffffL | (long) ((int) (bottomRight >> 32) + deltaX) << 32;
                                        allSpans[childMeta] = childPacked | 0x2000000000000000L;
                                        // Only children with a nonzero child count are pushed, so
                                        // leaves are shifted without a stack entry.
                                        if (((int) (childPacked >> 52) & 0x1ff) > 0) {
                                            stack[stackSize] = childPacked & ~0xffffffc000000L | (long) (start + 3 & 0x3ffffff) << 26;
                                            stackSize++;
                                        }
                                    }
                                }
                            }
                        }
                        this.hasPendingDraw = true;
                        return;
                    }
                }
            }

            I_2 parentNode = layoutNode.t();
            int parentId = parentNode != null ? parentNode.C : -1;

            PackedSpanList.addSpan(this.nodeStore, nodeId, newX, newY, newLeft, newTop, parentId);
            this.hasPendingDraw = true;
            return;
        }
        // Reached when either the computed position or the parent offset is the sentinel;
        // updateNodeBounds then maps a float rectangle through the transforms.
        this.updateNodeBounds(layoutNode, position, force);
    }

    /**
     * Marks only the first span carrying this node's id and leaves descendant spans as they are.
     * Both flags are set even when no span matched, so the next processPending still runs its draw
     * and compaction phases.
     */
    public final void removeNode(I_2 layoutNode) {
        int searchId = layoutNode.C & 0x3ffffff;
        PackedSpanList store = this.nodeStore;
        long[] spans = store.spans;
        int count = store.size;
        for (int i = 0; i < spans.length - 2 && i < count; i += 3) {
            int metaIndex = i + 2;
            if (((int) spans[metaIndex] & 0x3ffffff) == searchId) {
                spans[i] = -1L;
                spans[i + 1] = -1L;
                // marks the span as removed until the next compaction
                spans[metaIndex] = 2305843009213693951L;
                break;
            }
        }

        this.hasPendingDraw = true;
        this.needsCompaction = true;
    }
}
