package app.preferences;

import com.google.protobuf.Internal;

/**
 * The accent colour stored in user_preferences.pb (proto enum; NONE means not chosen).
 */
public enum AppTheme implements Internal.EnumLite {
    NONE(0),
    ORANGE(1),
    YELLOW(2),
    BROWN(3),
    PURPLE(4),
    BLUE(5),
    UNRECOGNIZED(-1);

    private final int value;

    AppTheme(int value) {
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
