/*
 * Holds the options of one mediation request and splits the raw flag strings into plain and custom
 * entries at construction. The getters return the stored fields directly, including the caller's
 * own set of requested types rather than a copy made here.
 */
package app.ads.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.ads.mediation.RequestConfig;

public final class MediationRequestConfig implements RequestConfig {
    public final boolean testMode;
    public final Set requestedTypes;
    public final int maxAdCount;
    public final RequestOptions requestOptions;
    public final boolean customDisplayEnabled;
    public final ArrayList nonCustomFlags;
    public final HashMap customFlags;

    public MediationRequestConfig(HashSet requestedTypes, boolean testMode, int maxAdCount, RequestOptions requestOptions, ArrayList flags, boolean customDisplayEnabled) {
        this.requestedTypes = requestedTypes;
        this.testMode = testMode;
        this.maxAdCount = maxAdCount;
        this.requestOptions = requestOptions;
        this.customDisplayEnabled = customDisplayEnabled;
        this.nonCustomFlags = new ArrayList();
        this.customFlags = new HashMap();
        // A null flag list leaves both collections empty.
        if (flags != null) {
            Iterator it = flags.iterator();
            while (it.hasNext()) {
                String flag = (String) it.next();
                if (flag.startsWith("custom:")) {
                    // Limit 3 keeps colons inside the value: "custom:a:true" gives a→true,
                    // "custom:a:b:true" gives name a with value "b:true", which is neither true
                    // nor false and is dropped, as is "custom:a" with only two parts.
                    String[] parts = flag.split(":", 3);
                    if (parts.length == 3) {
                        if ("true".equals(parts[2])) {
                            // A repeated custom name keeps the last valid value seen.
                            this.customFlags.put(parts[1], true);
                        } else if ("false".equals(parts[2])) {
                            this.customFlags.put(parts[1], false);
                        }
                    }
                } else {
                    this.nonCustomFlags.add(flag);
                }
            }
        }
    }

    @Override
    public final boolean isCustomDisplayEnabled() {
        return this.customDisplayEnabled;
    }

    @Override
    public final int getMaxAdCount() {
        return this.maxAdCount;
    }

    @Override
    public final boolean isTestMode() {
        return this.testMode;
    }

    @Override
    public final Set getRequestedTypes() {
        return this.requestedTypes;
    }
}
