package app.licenses;

import android.content.Context;

/**
 * Describes a version for the given context.
 */
public interface VersionDescriber {
    /**
     * Returns the text for this version as seen from the given context.
     */
    String describe(final Context context);
}
