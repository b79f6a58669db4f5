/*
 * Coroutine block that writes a session id into a preferences object under SESSION_ID_KEY.
 */
package billing.flow;

import W4.e4_2;

public final class SessionIdStorer extends P9.i_2 implements W9.e_2 {
    public Object dataStore;
    public final String sessionId;

    public SessionIdStorer(String str, N9.d_2 continuation) {
        super(2, continuation);
        this.sessionId = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c2.b_2 preferences = (c2.b_2) obj;
        // A fresh copy is bound to the preferences object and run at once with Unit.
        SessionIdStorer sessionIdStorer = (SessionIdStorer) k((N9.d_2) obj2, preferences);
        J9.z_2 unit = J9.z_2.a;
        sessionIdStorer.n(unit);
        return unit;
    }

    @Override
    public final N9.d_2 k(N9.d_2 continuation, Object obj) {
        // Each call gets its own instance, so dataStore is never shared between writes.
        SessionIdStorer sessionIdStorer = new SessionIdStorer(this.sessionId, continuation);
        sessionIdStorer.dataStore = obj;
        return sessionIdStorer;
    }

    @Override
    public final Object n(Object obj) {
        O9.a coroutineSuspended = O9.a.COROUTINE_SUSPENDED;
        e4_2.e(obj);
        c2.b_2 preferences = (c2.b_2) this.dataStore;
        c2.f_2 sessionIdKey = SessionConstants.SESSION_ID_KEY;
        // Overwrites any id that was stored before. The method has no suspension point, so it
        // returns Unit directly.
        preferences.d(SessionConstants.SESSION_ID_KEY, this.sessionId);
        return J9.z_2.a;
    }
}
