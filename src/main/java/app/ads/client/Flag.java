/*
 * Describes one typed configuration setting and resolves its value from JSON, a Bundle or
 * SharedPreferences, falling back to a mode-dependent default. Every constructor path runs through
 * the four-argument constructor, which appends the new instance to the shared registry list, so
 * creating a Flag always has that global side effect. valueKind selects the type: 0 boolean, 1
 * int, 2 long, 3 float, anything else string. getValue returns overrideValue while the shared
 * settings' debugMode is on and defaultValue otherwise, and each read method uses that result as
 * its fallback.
 */
package app.ads.client;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

import app.ads.internal.FlagsHolder;

public final class Flag {
    public final int index;
    public final String key;
    public final Object defaultValue;
    public final Object overrideValue;
    /**
     * Not final because the chaining constructors assign it after this(...); the four-argument
     * constructor leaves it at 0, which the read methods treat as boolean.
     */
    public int valueKind;

    public Flag(int index, String key, Object defaultValue, Object overrideValue, int valueKind) {
        this(index, key, defaultValue, overrideValue);
        this.valueKind = valueKind;
    }

    public Flag(int index, String key, Object defaultValue, Object overrideValue) {
        this.index = index;
        this.key = key;
        this.defaultValue = defaultValue;
        this.overrideValue = overrideValue;
        FlagsHolder.instance.registry.allFlags.add(this);
    }

    /**
     * String flag with index 1; valueKind 4 lands in the string default branch of every read
     * method.
     */
    public Flag(String key, String defaultValue, String overrideValue) {
        this(1, key, defaultValue, overrideValue);
        this.valueKind = 4;
    }

    /**
     * Argument order is default value, then key, then override value; both numbers are boxed as
     * Integer for the int branches to unbox.
     */
    public static Flag intFlag(int defaultValue, String key, int overrideValue) {
        return new Flag(1, key, Integer.valueOf(defaultValue), Integer.valueOf(overrideValue), 1);
    }

    public static void longFlag(String key, long defaultValue, long overrideValue) {
        new Flag(1, key, Long.valueOf(defaultValue), Long.valueOf(overrideValue), 2);
    }

    /**
     * The experiment id flag ends up in both the general list, through the constructor, and the
     * experiment list; its null values make getValue return null.
     */
    public static void registerExperimentFlags() {
        Flag experimentId = new Flag(1, "gads:sdk_core_constants:experiment_id", null, null, 4);
        FlagsHolder.instance.registry.experimentFlags.add(experimentId);
    }

    public final Object readFromJson(JSONObject json) {
        int i = this.valueKind;
        switch (i) {
            case 0:
                boolean defaultValue = ((Boolean) getValue()).booleanValue();
                return Boolean.valueOf(json.optBoolean(this.key, defaultValue));
            case 1:
                int defaultValue2 = ((Integer) getValue()).intValue();
                return Integer.valueOf(json.optInt(this.key, defaultValue2));
            case 2:
                long defaultValue3 = ((Long) getValue()).longValue();
                return Long.valueOf(json.optLong(this.key, defaultValue3));
            case 3:
                // Float flags are stored as Float but JSON only offers doubles, so the default is
                // widened and the result narrowed back; 0.5f round-trips exactly.
                double defaultValue4 = ((Float) getValue()).floatValue();
                return Float.valueOf((float) json.optDouble(this.key, defaultValue4));
            default:
                String defaultValue5 = (String) getValue();
                return json.optString(this.key, defaultValue5);
        }
    }

    public final Object readFromBundle(Bundle bundle) {
        // Bundle keys are namespaced: key "a:b" is looked up as this prefix plus "a:b".
        // containsKey is checked first because the typed Bundle getters return 0 or false for a
        // missing key instead of the flag default.
        String keyPrefix = "com.google.android.gms.ads.flag.".concat(this.key);
        int i = this.valueKind;
        switch (i) {
            case 0:
                return bundle.containsKey(keyPrefix) ? Boolean.valueOf(bundle.getBoolean(keyPrefix)) : (Boolean) getValue();
            case 1:
                return bundle.containsKey(keyPrefix) ? Integer.valueOf(bundle.getInt(keyPrefix)) : (Integer) getValue();
            case 2:
                return bundle.containsKey(keyPrefix) ? Long.valueOf(bundle.getLong(keyPrefix)) : (Long) getValue();
            case 3:
                return bundle.containsKey(keyPrefix) ? Float.valueOf(bundle.getFloat(keyPrefix)) : (Float) getValue();
            default:
                return bundle.containsKey(keyPrefix) ? bundle.getString(keyPrefix) : (String) getValue();
        }
    }

    public final Object readFromPreferences(SharedPreferences prefs) {
        int i = this.valueKind;
        switch (i) {
            case 0:
                boolean defaultValue = ((Boolean) getValue()).booleanValue();
                return Boolean.valueOf(prefs.getBoolean(this.key, defaultValue));
            case 1:
                int defaultValue2 = ((Integer) getValue()).intValue();
                return Integer.valueOf(prefs.getInt(this.key, defaultValue2));
            case 2:
                long defaultValue3 = ((Long) getValue()).longValue();
                return Long.valueOf(prefs.getLong(this.key, defaultValue3));
            case 3:
                float defaultValue4 = ((Float) getValue()).floatValue();
                return Float.valueOf(prefs.getFloat(this.key, defaultValue4));
            default:
                String defaultValue5 = (String) getValue();
                return prefs.getString(this.key, defaultValue5);
        }
    }

    public final Object getValue() {
        FlagsHolder flagsHolder = FlagsHolder.instance;
        boolean value = flagsHolder.settings.debugMode;
        if (value) {
            return this.overrideValue;
        }
        return this.defaultValue;
    }
}
