package billing.flow;

public abstract class SessionConstants {
    /**
     * Preferences key under which SessionIdStorer writes the current session id.
     */
    public static final c2.f_2 SESSION_ID_KEY = new c2.f_2("session_id");
}
