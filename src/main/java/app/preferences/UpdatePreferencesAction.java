/*
 * Turns an editor function into a preferences update step. It copies the current UserPreferences
 * into a fresh builder, lets the editor change that builder, then builds and checks the result.
 * invoke makes a new instance through k that holds the input, then runs n on it.
 */
package app.preferences;

import J9.z_2;

import app.ads.base.ResultWrapper;

import com.google.protobuf.Z_2;
import com.google.protobuf.t_2;

public final class UpdatePreferencesAction extends P9.i_2 implements W9.e_2 {
    public Object current;
    public final W9.c_2 editor;

    public UpdatePreferencesAction(W9.c_2 function1, N9.d_2 continuation) {
        super(2, continuation);
        this.editor = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserPreferences userPreferences = (UserPreferences) obj;
        return ((UpdatePreferencesAction) k((N9.d_2) obj2, userPreferences)).n(z_2.a);
    }

    @Override
    public final N9.d_2 k(N9.d_2 continuation, Object obj) {
        UpdatePreferencesAction updatePreferencesAction = new UpdatePreferencesAction(this.editor, continuation);
        updatePreferencesAction.current = obj;
        return updatePreferencesAction;
    }

    @Override
    public final Object n(Object obj) {
        O9.a coroutineSuspended = O9.a.COROUTINE_SUSPENDED;
        ResultWrapper.throwOnFailure(obj);
        UserPreferences userPreferences = (UserPreferences) this.current;
        UserPreferencesBuilder userPreferencesBuilder = (UserPreferencesBuilder) userPreferences.d(5);
        // When the input equals the builder's default message, the merge is skipped, because the
        // builder already starts from those values.
        if (!userPreferencesBuilder.defaultInstance.equals(userPreferences)) {
            userPreferencesBuilder.ensureMutable();
            UserPreferencesBuilder.mergeMessages(userPreferencesBuilder.message, userPreferences);
        }
        // The builder the editor returns is the one that gets built, and it need not be the one
        // passed in.
        UserPreferencesBuilder userPreferencesBuilder2 = (UserPreferencesBuilder) this.editor.invoke(userPreferencesBuilder);
        t_2 build = userPreferencesBuilder2.build();
        build.getClass();
        // If the built message fails the t_2.g check, Z_2 is thrown and nothing is returned.
        if (!t_2.g(build, true)) {
            throw new Z_2();
        }
        return build;
    }
}
