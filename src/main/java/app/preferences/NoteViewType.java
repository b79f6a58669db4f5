/*
 * Proto enum for the list layout. Each constant carries its wire number, and getNumber returns it,
 * except for UNRECOGNIZED, which throws.
 */
package app.preferences;

import com.google.protobuf.Internal;

/**
 * The notes list layout stored in user_preferences.pb (proto enum).
 */
public enum NoteViewType implements Internal.EnumLite {
    GRID(0),
    LINEAR(1),
    UNRECOGNIZED(-1);

    private final int value;

    NoteViewType(int value) {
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
