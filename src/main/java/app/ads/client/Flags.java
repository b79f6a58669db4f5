/*
 * Resolves Flag values at run time, waiting for initialization first. getFlagValue blocks up to
 * five seconds on initLatch, then returns the flag's own default unless remote data is ready,
 * preferences are set and defaults are not forced. Past that, index 2 flags read from bundleFlags,
 * index 1 flags from jsonFlags when the key is present, and everything else, including index 1
 * flags missing from the JSON, from preferences. As a preference listener it reloads jsonFlags
 * whenever the flag_configuration key changes, and lock guards the readiness checks.
 */
package app.ads.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.StrictMode;

import org.json.JSONException;
import org.json.JSONObject;

public final class Flags implements SharedPreferences.OnSharedPreferenceChangeListener {
    public Context context;
    public final Object lock = new Object();
    public final ConditionVariable initLatch = new ConditionVariable();
    public volatile boolean remoteReady = false;
    public volatile boolean initialized = false;
    public SharedPreferences preferences = null;
    public Bundle bundleFlags = new Bundle();
    public JSONObject jsonFlags = new JSONObject();
    public boolean flagsDirty = false;
    public boolean useDefaults = false;

    public final Object getFlagValue(Flag flag) {
        // A timeout alone is not fatal: if initialized is set but the latch never opened, reading
        // continues; only an uninitialized instance throws.
        boolean timedOut = !this.initLatch.block(5000L);
        if (timedOut) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    throw new IllegalStateException("Flags.initialize() was not called!");
                }
            }
        }
        // Checked again under the lock before falling back to defaults
        if (!this.remoteReady || this.preferences == null || this.useDefaults) {
            synchronized (this.lock) {
                boolean shouldUseDefaults = !this.remoteReady || this.preferences == null || this.useDefaults;
                if (shouldUseDefaults) {
                    return flag.getValue();
                }
            }
        }
        int flagType = 2;
        int index = flag.index;
        if (index == flagType) {
            Bundle bundle = this.bundleFlags;
            if (bundle == null) {
                return flag.getValue();
            }
            return flag.readFromBundle(bundle);
        }
        int flagType2 = 1;
        int index2 = flag.index;
        if (index2 == flagType2 && this.jsonFlags.has(flag.key)) {
            return flag.readFromJson(this.jsonFlags);
        }
        // SharedPreferences reads may touch disk, so the thread policy is loosened for this read
        // and restored in finally even if it throws.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy).permitDiskReads().permitDiskWrites().build());
            return flag.readFromPreferences(this.preferences);
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    public final void loadJsonFromPreferences(SharedPreferences preferences) {
        if (preferences == null) {
            return;
        }
        try {
            String jsonValue = (String) LoaderRunner.run(new PreferenceJsonLoader(preferences));
            // Malformed JSON is swallowed below, leaving the previous jsonFlags in place.
            this.jsonFlags = new JSONObject(jsonValue);
        } catch (JSONException e) {
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        boolean initialized = "flag_configuration".equals(key);
        if (initialized) {
            loadJsonFromPreferences(preferences);
        }
    }
}
