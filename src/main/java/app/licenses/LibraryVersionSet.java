package app.licenses;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final String versionString;
    public final ValueHolder replacementConfig;

    /**
     * Create a new collection of library versions.
     *
     * @param libraryVersions The library versions for this set.
     */
    public LibraryVersionSet(final Set<LibraryVersion> libraryVersions,
                             final ValueHolder replacementConfig) {
        super();
        // Only the joined string is kept, so later changes to the given set do not affect it.
        this.versionString = joinVersions(libraryVersions);
        this.replacementConfig = replacementConfig;
    }

    /**
     * Joins the versions as name/version pairs separated by spaces.
     */
    public static String joinVersions(final Set<LibraryVersion> libraryVersions) {
        final StringBuilder joinBuilder = new StringBuilder();
        // Output order follows the set's iterator, so the string is only stable for sets with a
        // defined order.
        final Iterator<LibraryVersion> iter = libraryVersions.iterator();
        while (iter.hasNext()) {
            final LibraryVersion version = iter.next();
            joinBuilder.append(version.libraryName);
            joinBuilder.append('/');
            joinBuilder.append(version.version);
            // A space goes only between entries, so there is no trailing space; an empty set gives
            // an empty string.
            if (iter.hasNext()) {
                joinBuilder.append(' ');
            }
        }
        return joinBuilder.toString();
    }

}
