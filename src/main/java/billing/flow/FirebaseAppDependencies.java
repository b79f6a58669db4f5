/*
 * Wraps the app object as the session dependencies.
 */
package billing.flow;

public final class FirebaseAppDependencies implements SessionDependencies {
    public final e6.f_2 firebaseApp;

    public FirebaseAppDependencies(e6.f_2 firebaseApp) {
        this.firebaseApp = firebaseApp;
    }
}
