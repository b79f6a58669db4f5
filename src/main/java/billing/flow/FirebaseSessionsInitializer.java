/*
 * Starts the sessions setup for an app. The constructor registers activity lifecycle callbacks and
 * launches SessionInitializer in a scope built from the given coroutine context.
 */
package billing.flow;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class FirebaseSessionsInitializer {
    public final e6.f_2 firebaseApp;
    public final a7.j_2 settings;

    public FirebaseSessionsInitializer(e6.f_2 firebaseApp, a7.j_2 sessionSettings, N9.i_2 coroutineContext, SessionDependencies sessionDependencies) {
        this.firebaseApp = firebaseApp;
        this.settings = sessionSettings;
        Log.d("FirebaseSessions", "Initializing Firebase Sessions SDK.");
        firebaseApp.a();
        Context applicationContext = firebaseApp.a_3.getApplicationContext();
        // Setup only goes ahead when the application context is an Application. For any other
        // context the error is logged and no callbacks or setup coroutine start.
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(LifecycleCallbacks.INSTANCE);
            ga.D_2.y(ga.D_2.b(coroutineContext), null, null, new SessionInitializer(this, coroutineContext, sessionDependencies, null), 3);
            return;
        }
        Log.e("FirebaseSessions", "Failed to register lifecycle callbacks, unexpected context " + applicationContext.getClass() + ".");
    }
}
