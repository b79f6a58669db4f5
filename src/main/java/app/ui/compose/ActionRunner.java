package app.ui.compose;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.lifecycle.LifecycleObserver;

import cafe.adriel.voyager.core.screen.Screen;
import cafe.adriel.voyager.core.stack.StackEvent;
import cafe.adriel.voyager.navigator.Navigator;

import com.lanvavia.notes.ui.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Here $$changed selects the action, not change flags. Value 0 passes the lifecycle object to
 * the activity lifecycle's removeObserver; any other value disposes the screens that left the
 * stack.
 */
public final class ActionRunner implements DisposableEffectResult {
    public final int $$changed;
    public final Object $this_PopContentRestorer;
    public final Object $mainLoop;

    public ActionRunner(int variant, Object obj, Object obj2) {
        this.$$changed = variant;
        this.$this_PopContentRestorer = obj;
        this.$mainLoop = obj2;
    }

    @Override
    public final void dispose() {
        switch (this.$$changed) {
            case 0:
                ((MainActivity) this.$this_PopContentRestorer).getLifecycle().removeObserver((LifecycleObserver) this.$mainLoop);
                return;
            default:
                Navigator navigator = (Navigator) this.$this_PopContentRestorer;
                List<Screen> items = navigator.getItems();
                ArrayList keys = new ArrayList(items.size());
                Iterator<Screen> it = items.iterator();
                while (it.hasNext()) {
                    // The current keys are collected first, so entries still on the stack are not
                    // disposed.
                    keys.add(it.next().getKey());
                }
                Object lastEvent = navigator.getLastEvent();
                // Disposes the earlier entries whose keys are no longer on the stack
                if (Arrays.asList(StackEvent.Pop, StackEvent.Replace).contains(lastEvent)) {
                    Iterable<Object> popEntries = (List<Object>) this.$mainLoop;
                    ArrayList toRestore = new ArrayList();
                    for (Object item : popEntries) {
                        if (!keys.contains(((Screen) item).getKey())) {
                            toRestore.add(item);
                        }
                    }
                    // Missing entries are disposed in the order they have in the earlier list.
                    for (Screen screen : (ArrayList<Screen>) toRestore) {
                        navigator.dispose(screen);
                    }
                    navigator.clearEvent();
                    return;
                }
                return;
        }
    }
}
