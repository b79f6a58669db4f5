/*
 * Accepts any list whose size lies between minCount and maxCount inclusive, without reading the
 * string.
 */
package app.velsanor;

import java.util.ArrayList;

public final class SizeRangeValidator implements PatternValidator {
    public final int minCount;
    public final int maxCount;

    /**
     * These defaults accept four or more entries, up to Integer.MAX_VALUE.
     */
    public SizeRangeValidator() {
        this.minCount = 4;
        this.maxCount = Integer.MAX_VALUE;
    }

    @Override
    public final boolean validate(String pin, ArrayList cells) {
        int size = cells.size();
        return this.minCount <= size && size <= this.maxCount;
    }
}
