package app.ui.compose;

import c0.A1_2;
import c0.S_2;
import c0.t0_2;

import com.lanvavia.notes.ui.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Here $$changed selects the action, not change flags. Value 0 passes the lifecycle object to
 * MainActivity.q.f; any other value restores popped entries.
 */
public final class ActionRunner implements S_2 {
    public final int $$changed;
    public final Object $this_PopContentRestorer;
    public final Object $mainLoop;

    public ActionRunner(int variant, Object obj, Object obj2) {
        this.$$changed = variant;
        this.$this_PopContentRestorer = obj;
        this.$mainLoop = obj2;
    }

    @Override
    public final void a() {
        switch (this.$$changed) {
            case 0:
                ((MainActivity) this.$this_PopContentRestorer).q.f((androidx.lifecycle.t_2) this.$mainLoop);
                return;
            default:
                t3.c_2 navigator = (t3.c_2) this.$this_PopContentRestorer;
                Iterable<r3.a> items = (Iterable<r3.a>) navigator.b();
                ArrayList keys = new ArrayList(K9.r_2.o(items, 10));
                Iterator<r3.a> it = items.iterator();
                while (it.hasNext()) {
                    // The current keys are collected first, so entries still on the stack are not
                    // added twice.
                    keys.add(it.next().getKey());
                }
                Object lastEvent = navigator.c();
                // Re-adds the popped entries whose keys are no longer on the stack
                if (u3.d_2.a_3.contains(lastEvent)) {
                    Iterable<Object> popEntries = (List<Object>) this.$mainLoop;
                    ArrayList toRestore = new ArrayList();
                    for (Object item : popEntries) {
                        if (!keys.contains(((r3.a) item).getKey())) {
                            toRestore.add(item);
                        }
                    }
                    // Missing entries are re-added in the order they have in the popped list.
                    for (r3.a screen : (ArrayList<r3.a>) toRestore) {
                        navigator.a(screen);
                    }
                    I8.a stack = navigator.F;
                    ((A1_2) (t0_2) stack.C).setValue(s3.d_2.Idle);
                    return;
                }
                return;
        }
    }
}
