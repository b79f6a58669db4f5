/*
 * Comparator whose rule is picked by $r8$classId. Ids 0 to 4 compare two Notes with the wrapped
 * comparator first and break ties on one note field each. Any other id orders MaterialButtons by
 * checked state, then pressed state, then their child index in the toggle group held in the same
 * field.
 */
package calendar;

import kotlin.comparisons.ComparisonsKt;

import android.view.ViewGroup;

import app.model.Note;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

import kotlinx.datetime.Instant;

public final class SortingComparator implements Comparator {
    public final int $r8$classId;
    public final Object $baseComparator;

    public SortingComparator(int classId, Object baseComparator) {
        this.$r8$classId = classId;
        this.$baseComparator = baseComparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.$r8$classId) {
            // Ties are ordered by modification date in reverse of its natural order, because
            // other's date is passed first; id 3 behaves the same way.
            case 0: {
                Note note = (Note) first;
                Note other = (Note) second;
                int result = ((Comparator) this.$baseComparator).compare(note, other);
                return result == 0 ? ComparisonsKt.compareValues(other.getDateModified(), note.getDateModified()) : result;
            }
            // Ties fall back to the category enum's declaration order, lowest ordinal first.
            case 1: {
                Note note = (Note) first;
                Note other = (Note) second;
                int result = ((Comparator) this.$baseComparator).compare(note, other);
                return result == 0 ? ComparisonsKt.compareValues(Integer.valueOf(note.getCategory().ordinal()), Integer.valueOf(other.getCategory().ordinal())) : result;
            }
            case 2: {
                Note note = (Note) first;
                Note other = (Note) second;
                int result = ((Comparator) this.$baseComparator).compare(note, other);
                // A missing reminder counts as Instant.DISTANT_FUTURE, so a note without one sorts
                // after a note with any earlier reminder.
                if (result == 0) {
                    Instant remindAt = note.getReminderTime();
                    if (remindAt == null) {
                        remindAt = Instant.Companion.getDISTANT_FUTURE();
                    }
                    Instant otherRemindAt = other.getReminderTime();
                    result = ComparisonsKt.compareValues(remindAt, otherRemindAt == null ? Instant.Companion.getDISTANT_FUTURE() : otherRemindAt);
                }
                return result;
            }
            case 3: {
                Note note = (Note) first;
                Note other = (Note) second;
                int result = ((Comparator) this.$baseComparator).compare(note, other);
                return result == 0 ? ComparisonsKt.compareValues(other.getDateModified(), note.getDateModified()) : result;
            }
            case 4: {
                Note note = (Note) first;
                Note other = (Note) second;
                int result = ((Comparator) this.$baseComparator).compare(note, other);
                // Creation date ties are reversed the same way as the date tie in case 0.
                return result == 0 ? ComparisonsKt.compareValues(other.getDateCreated(), note.getDateCreated()) : result;
            }
            default: {
                // For ids outside 0 to 4 the stored object is the toggle group, not a comparator;
                // Boolean ordering puts false first, so unchecked buttons come before checked ones
                // and unpressed before pressed.
                MaterialButton materialButton = (MaterialButton) first;
                MaterialButton otherButton = (MaterialButton) second;
                int result = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(otherButton.isChecked()));
                if (result == 0 && (result = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(otherButton.isPressed()))) == 0) {
                    // Full ties fall back to position in the group: buttons at child indexes 2 and
                    // 0 compare as positive, so index 0 comes first.
                    ViewGroup toggleGroup = (MaterialButtonToggleGroup) this.$baseComparator;
                    return Integer.valueOf(toggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(toggleGroup.indexOfChild(otherButton)));
                }
                return result;
            }
        }
    }
}
