/*
 * Gives UserPreferences its mutable side. Each setter makes sure the builder owns a private copy
 * of the message, writes through the message's static setter and returns the builder for chaining.
 * ensureMutable and getMessage expose that copy step and the working message to code that edits
 * the message directly, and the last three methods forward to existing setters.
 */
package app.preferences;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of UserPreferences. Each setter copies the message on first write (copyOnWrite), then
 * sets the field through UserPreferences' own setter. build(), clone() and merging come from
 * GeneratedMessageLite.Builder.
 */
public final class UserPreferencesBuilder extends GeneratedMessageLite.Builder<UserPreferences, UserPreferencesBuilder> implements Cloneable {

    /**
     * Starts from the shared default instance; the first copyOnWrite swaps in a private copy, so
     * the setters never edit the default.
     */
    public UserPreferencesBuilder() {
        super(UserPreferences.getDefaultInstance());
    }

    /**
     * A null theme throws NullPointerException in UserPreferences.setAppTheme after the copy has
     * been made, so the builder keeps its previous theme.
     */
    public final UserPreferencesBuilder setAppTheme(AppTheme appTheme) {
        copyOnWrite();
        UserPreferences.setAppTheme(instance, appTheme);
        return this;
    }

    public final UserPreferencesBuilder setHasAcceptedTerms() {
        copyOnWrite();
        UserPreferences.setHasAcceptedTerms(instance);
        return this;
    }

    public final UserPreferencesBuilder setHasSetLanguage() {
        copyOnWrite();
        UserPreferences.setHasSetLanguage(instance);
        return this;
    }

    public final UserPreferencesBuilder setHideAddTutorial(boolean value) {
        copyOnWrite();
        UserPreferences.setHideAddTutorial(instance, value);
        return this;
    }

    public final UserPreferencesBuilder setHideRating(boolean value) {
        copyOnWrite();
        UserPreferences.setHideRating(instance, value);
        return this;
    }

    public final UserPreferencesBuilder setIsAppLocked(boolean value) {
        copyOnWrite();
        UserPreferences.setIsAppLocked(instance, value);
        return this;
    }

    public final UserPreferencesBuilder setNoteSorting(NoteSorting noteSorting) {
        copyOnWrite();
        UserPreferences.setNoteSorting(instance, noteSorting);
        return this;
    }

    public final UserPreferencesBuilder setNoteViewType(NoteViewType noteViewType) {
        copyOnWrite();
        UserPreferences.setNoteViewType(instance, noteViewType);
        return this;
    }

    public final UserPreferencesBuilder setNotificationDeniedPermanently() {
        copyOnWrite();
        UserPreferences.setNotificationDeniedPermanently(instance);
        return this;
    }

    /**
     * A null value throws NullPointerException from the message's check and leaves the stored
     * pattern code as it was.
     */
    public final UserPreferencesBuilder setPatternCode(String value) {
        copyOnWrite();
        UserPreferences.setPatternCode(instance, value);
        return this;
    }

    public final UserPreferencesBuilder setUserEmail(String value) {
        copyOnWrite();
        UserPreferences.setUserEmail(instance, value);
        return this;
    }

    /** Copies the message before the first write (the compiled update lambdas call this). */
    public final void ensureMutable() {
        // Code that writes the message outside the setters must call this first; once the copy
        // exists, further calls do not copy again.
        copyOnWrite();
    }

    /** The message being built. */
    public final UserPreferences getMessage() {
        // Returns the working message itself, not a copy; before any write it is still the shared
        // default instance.
        return instance;
    }

    // The setters under the names the compiled preference updates call (CallbackDispatcher kinds 3-5).
    public final UserPreferencesBuilder setSortOption(NoteSorting noteSorting) {
        return setNoteSorting(noteSorting);
    }

    public final UserPreferencesBuilder setNoteViewTypeOption(NoteViewType noteViewType) {
        return setNoteViewType(noteViewType);
    }

    public final UserPreferencesBuilder setThemeOption(AppTheme appTheme) {
        return setAppTheme(appTheme);
    }
}
