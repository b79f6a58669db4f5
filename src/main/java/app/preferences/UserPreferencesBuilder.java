package app.preferences;

import com.google.protobuf.V_2;
import com.google.protobuf.X_2;
import com.google.protobuf.t_2;

public final class UserPreferencesBuilder implements Cloneable {
    public final t_2 defaultInstance;
    public t_2 message;

    /**
     * Throws if the default instance reports h() as true; otherwise message starts from
     * defaultInstance.j().
     */
    public UserPreferencesBuilder() {
        UserPreferences defaultInstance = UserPreferences.getDefaultInstance();
        this.defaultInstance = defaultInstance;
        if (defaultInstance.h()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.message = defaultInstance.j();
    }

    public static final void mergeMessages(Object obj, Object obj2) {
        V_2 protobuf = V_2.c;
        protobuf.getClass();
        X_2 schema = protobuf.a(obj.getClass());
        schema.a(obj, obj2);
    }

    public final t_2 build() {
        if (!this.message.h()) {
            return this.message;
        }
        t_2 current = this.message;
        current.getClass();
        V_2 protobuf = V_2.c;
        protobuf.getClass();
        protobuf.a(current.getClass()).b(current);
        current.i();
        return this.message;
    }

    /**
     * When h() is false, message is replaced by a new defaultInstance.j() object with the old
     * message merged in through mergeMessages.
     */
    public final void ensureMutable() {
        if (!this.message.h()) {
            t_2 fresh = this.defaultInstance.j();
            mergeMessages(fresh, this.message);
            this.message = fresh;
        }
    }

    @Override
    public final Object clone() {
        // The copy's message is the result of build() on this builder.
        UserPreferencesBuilder userPreferencesBuilder = (UserPreferencesBuilder) this.defaultInstance.d(5);
        userPreferencesBuilder.message = build();
        return userPreferencesBuilder;
    }
}
