/*
 * Launches a request through a shared j_2 registry under a fixed key, and can later pass that key
 * to the registry's e method. launch2 needs the key to be present in the registry's b map, or it
 * throws IllegalStateException that names the contract and input.
 */
package app.activity.result;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import d.j_2;
import h.a;

public final class ActivityResultLauncherImpl extends ActivityLauncher {
    public final a contract;
    public final String key;
    public final j_2 registry;

    public ActivityResultLauncherImpl(j_2 registry, String key, a contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override // app.activity.result.ActivityLauncher
    public final void launch2(Object obj) {
        LinkedHashMap keyToRequestCode = this.registry.b;
        Object obj2 = keyToRequestCode.get(this.key);
        if (obj2 == null) {
            String str = "Attempting to launch an unregistered ActivityResultLauncher with contract " + this.contract + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
            throw new IllegalStateException(str.toString());
        }
        int requestCode = ((Number) obj2).intValue();
        ArrayList launchedKeys = this.registry.d;
        // The key is added to list d before the b call runs. If b throws, the key is taken out
        // again and the exception is rethrown, so a failed launch leaves the key out of the list.
        launchedKeys.add(this.key);
        try {
            this.registry.b(requestCode, this.contract, obj);
        } catch (Exception e) {
            launchedKeys.remove(this.key);
            throw e;
        }
    }

    @Override // app.activity.result.ActivityLauncher
    public final void unregister() {
        this.registry.e(this.key);
    }
}
