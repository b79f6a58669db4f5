package app.preferences;

import com.google.protobuf.Internal;

/**
 * How the notes list is sorted, as stored in user_preferences.pb (proto enum).
 */
public enum NoteSorting implements Internal.EnumLite {
    UNSPECIFIED(0),
    MODIFIED_TIME(1),
    CREATED_TIME(2),
    REMINDER_TIME(3),
    COLOR(4),
    UNRECOGNIZED(-1);

    private final int value;

    NoteSorting(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
