/*
 * Builds a table with one slot per LaunchAction value. Slot 1 is set to 1 and slot 0 to 2. If
 * reading COMPOSE_NOTE throws NoSuchFieldError, that slot keeps the default 0.
 */
package app.ui.compose;

// Maps launch actions to switch branches.
public abstract class NoteTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$compose$LaunchAction;

    static {
        int[] iArr = new int[LaunchAction.values().length];
        try {
            LaunchAction action = LaunchAction.COMPOSE_NOTE;
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            LaunchAction action = LaunchAction.COMPOSE_NOTE;
            iArr[0] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$ui$compose$LaunchAction = iArr;
    }
}
