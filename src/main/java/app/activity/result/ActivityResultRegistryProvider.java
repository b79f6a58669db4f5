/*
 * Exposes a single j_2 registry through getRegistry.
 */
package app.activity.result;

import d.j_2;

public interface ActivityResultRegistryProvider {
    j_2 getRegistry();
}
