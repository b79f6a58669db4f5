/*
 * Holds a session id and the first session id.
 */
package billing.flow;

public final class AppSessionData {
    public static final SessionDataStore SERIALIZER = new SessionDataStore();
    public final String firstSessionId;
    public final String sessionId;

    public AppSessionData(String str, String str2) {
        // The constructor takes the current id first and the first id second.
        this.sessionId = str;
        this.firstSessionId = str2;
    }
}
