/*
 * Supplies the current size of a list as a boxed Integer, read again on every invocation.
 */
package app.notes.calendar;

import java.util.List;

public final class ListSizeProvider implements W9.a {
    public final int classId;
    public final List $this_derivedStateOf;

    public ListSizeProvider(int i, List list) {
        this.classId = i;
        this.$this_derivedStateOf = list;
    }

    @Override
    public final Object invoke() {
        // Both cases return the live size, so an empty list yields 0.
        switch (this.classId) {
            case 0:
                return Integer.valueOf(this.$this_derivedStateOf.size());
            default:
                return Integer.valueOf(this.$this_derivedStateOf.size());
        }
    }
}
