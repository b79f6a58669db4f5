package app.preferences;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;

/**
 * Holds the user settings. Enum-like fields are stored as ints and mapped back by the getters. The
 * two strings start empty, and the setters never store null.
 */
public final class UserPreferences extends GeneratedMessageLite<UserPreferences, UserPreferencesBuilder> {
    public static final int APP_THEME_FIELD_NUMBER = 12;
    private static final UserPreferences DEFAULT_INSTANCE = new UserPreferences();
    public static final int HAS_ACCEPTED_TERMS_FIELD_NUMBER = 8;
    public static final int HAS_SET_LANGUAGE_FIELD_NUMBER = 7;
    public static final int HIDE_ADD_TUTORIAL_FIELD_NUMBER = 1;
    public static final int HIDE_RATING_FIELD_NUMBER = 5;
    public static final int IS_APP_LOCKED_FIELD_NUMBER = 9;
    public static final int NOTE_SORTING_FIELD_NUMBER = 2;
    public static final int NOTE_VIEW_TYPE_FIELD_NUMBER = 4;
    public static final int NOTIFICATION_DENIED_PERMANENTLY_FIELD_NUMBER = 6;
    /**
     * Created on first request through d and published through this volatile field.
     */
    private static volatile Parser<UserPreferences> PARSER = null;
    public static final int PATTERN_CODE_FIELD_NUMBER = 11;
    public static final int USER_EMAIL_FIELD_NUMBER = 10;
    private int appTheme_;
    private boolean hasAcceptedTerms_;
    private boolean hasSetLanguage_;
    private boolean hideAddTutorial_;
    private boolean hideRating_;
    private boolean isAppLocked_;
    private int noteSorting_;
    private int noteViewType_;
    private boolean notificationDeniedPermanently_;
    private String userEmail_ = "";
    private String patternCode_ = "";
    private static final String INFO = "\u0000\u000b\u0000\u0000\u0001\u000c\u000b\u0000\u0000\u0000"
            + "\u0001\u0007\u0002\u000c\u0004\u000c\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007\t\u0007"
            + "\n\u0208\u000b\u0208\f\u000c";

    static {
        GeneratedMessageLite.registerDefaultInstance(UserPreferences.class, DEFAULT_INSTANCE);
    }

    public static UserPreferences getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static UserPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reads one UserPreferences from the stream. Read and decode failures surface as z_2. A
     * RuntimeException without a z_2 cause is rethrown unchanged.
     */
    public static UserPreferences parseFrom(InputStream fileInputStream) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, fileInputStream);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Stores appTheme.a(). A null theme or target throws NullPointerException. getAppTheme maps
     * back only 0 to 5.
     */
    public static void setAppTheme(UserPreferences userPreferences, AppTheme appTheme) {
        userPreferences.getClass();
        userPreferences.appTheme_ = appTheme.getNumber();
    }

    /**
     * These setters can only set the flag to true; no setter here sets it back to false.
     */
    public static void setHasAcceptedTerms(UserPreferences userPreferences) {
        userPreferences.hasAcceptedTerms_ = true;
    }

    public static void setHasSetLanguage(UserPreferences userPreferences) {
        userPreferences.hasSetLanguage_ = true;
    }

    public static void setHideAddTutorial(UserPreferences userPreferences, boolean z) {
        userPreferences.hideAddTutorial_ = z;
    }

    public static void setHideRating(UserPreferences userPreferences, boolean z) {
        userPreferences.hideRating_ = z;
    }

    public static void setIsAppLocked(UserPreferences userPreferences, boolean z) {
        userPreferences.isAppLocked_ = z;
    }

    public static void setNoteSorting(UserPreferences userPreferences, NoteSorting noteSorting) {
        userPreferences.getClass();
        userPreferences.noteSorting_ = noteSorting.getNumber();
    }

    public static void setNoteViewType(UserPreferences userPreferences, NoteViewType noteViewType) {
        userPreferences.getClass();
        userPreferences.noteViewType_ = noteViewType.getNumber();
    }

    public static void setNotificationDeniedPermanently(UserPreferences userPreferences) {
        userPreferences.notificationDeniedPermanently_ = true;
    }

    // The three flag updates of the compiled update lambdas (StateTransformFactory 9, 10, 11).
    public static void applyFirstUpdate(UserPreferences userPreferences) {
        setHasAcceptedTerms(userPreferences);
    }

    public static void applySecondUpdate(UserPreferences userPreferences) {
        setHasSetLanguage(userPreferences);
    }

    public static void applyThirdUpdate(UserPreferences userPreferences) {
        setNotificationDeniedPermanently(userPreferences);
    }

    /**
     * getClass on each argument throws NullPointerException for null, so patternCode_ never takes
     * null from here.
     */
    public static void setPatternCode(UserPreferences userPreferences, String str) {
        userPreferences.getClass();
        str.getClass();
        userPreferences.patternCode_ = str;
    }

    public static void setUserEmail(UserPreferences userPreferences, String str) {
        userPreferences.getClass();
        str.getClass();
        userPreferences.userEmail_ = str;
    }

    /**
     * 0 to 5 map to NONE through BLUE. Any other stored value, e.g. 6 or -1, gives UNRECOGNIZED,
     * never null. A fresh instance holds 0, so it reads NONE.
     */
    public final AppTheme getAppTheme() {
        AppTheme appTheme;
        int i = this.appTheme_;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                appTheme = null;
                            } else {
                                appTheme = AppTheme.BLUE;
                            }
                        } else {
                            appTheme = AppTheme.PURPLE;
                        }
                    } else {
                        appTheme = AppTheme.BROWN;
                    }
                } else {
                    appTheme = AppTheme.YELLOW;
                }
            } else {
                appTheme = AppTheme.ORANGE;
            }
        } else {
            appTheme = AppTheme.NONE;
        }
        return appTheme == null ? AppTheme.UNRECOGNIZED : appTheme;
    }

    public final boolean getHasAcceptedTerms() {
        return this.hasAcceptedTerms_;
    }

    public final boolean getHasSetLanguage() {
        return this.hasSetLanguage_;
    }

    public final boolean getHideAddTutorial() {
        return this.hideAddTutorial_;
    }

    public final boolean getHideRating() {
        return this.hideRating_;
    }

    public final boolean getIsAppLocked() {
        return this.isAppLocked_;
    }

    /**
     * 0 to 4 map to UNSPECIFIED through COLOR; any other value, e.g. 5, gives UNRECOGNIZED.
     */
    public final NoteSorting getNoteSorting() {
        NoteSorting noteSorting;
        int i = this.noteSorting_;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            noteSorting = null;
                        } else {
                            noteSorting = NoteSorting.COLOR;
                        }
                    } else {
                        noteSorting = NoteSorting.REMINDER_TIME;
                    }
                } else {
                    noteSorting = NoteSorting.CREATED_TIME;
                }
            } else {
                noteSorting = NoteSorting.MODIFIED_TIME;
            }
        } else {
            noteSorting = NoteSorting.UNSPECIFIED;
        }
        return noteSorting == null ? NoteSorting.UNRECOGNIZED : noteSorting;
    }

    /**
     * Only 0 and 1 are known, so the default 0 reads as GRID rather than as unset; 2 gives
     * UNRECOGNIZED.
     */
    public final NoteViewType getNoteViewType() {
        NoteViewType noteViewType;
        int i = this.noteViewType_;
        if (i != 0) {
            if (i != 1) {
                noteViewType = null;
            } else {
                noteViewType = NoteViewType.LINEAR;
            }
        } else {
            noteViewType = NoteViewType.GRID;
        }
        return noteViewType == null ? NoteViewType.UNRECOGNIZED : noteViewType;
    }

    public final boolean getNotificationDeniedPermanently() {
        return this.notificationDeniedPermanently_;
    }

    public final String getPatternCode() {
        return this.patternCode_;
    }

    public final String getUserEmail() {
        return this.userEmail_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches on the value r1.e_2.b(i) returns. Anything outside 0 to 6 throws
        // UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Each string is the exact name of a field declared above; renaming a field means
                // updating its string too. INFO lists the fields of user_preferences.proto (proto3):
                // flags, field count, oneofs, has-bits, lowest and highest field number, entries,
                // maps, repeated, required; then number and type of each field (7 bool, 12 enum,
                // 0x208 UTF-8 string).
                return newMessageInfo(DEFAULT_INSTANCE, INFO, new Object[]{"hideAddTutorial_", "noteSorting_", "noteViewType_", "hideRating_", "notificationDeniedPermanently_", "hasSetLanguage_", "hasAcceptedTerms_", "isAppLocked_", "userEmail_", "patternCode_", "appTheme_"});
            case 3:
                // Returns a new, separate instance on each call; case 5 returns the shared default
                // instead.
                return new UserPreferences();
            case 4:
                return new UserPreferencesBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. The volatile read skips the lock once PARSER is set, and
                // the second read under the lock limits concurrent callers to one s_2.
                Parser<UserPreferences> parser = PARSER;
                if (parser == null) {
                    synchronized (UserPreferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<UserPreferences>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
