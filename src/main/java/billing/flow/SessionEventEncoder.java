/*
 * Writes a SessionEvent with a fixed event type along with its session data and application info.
 */
package billing.flow;

import java.io.IOException;

public final class SessionEventEncoder implements E6.d_2 {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final E6.c_2 eventTypeKey = E6.c_2.b("eventType");
    public static final E6.c_2 sessionDataKey = E6.c_2.b("sessionData");
    public static final E6.c_2 applicationInfoKey = E6.c_2.b("applicationInfo");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) obj;
        E6.e_2 objectEncoderContext = (E6.e_2) obj2;
        // SESSION_START is written for every event, whatever the event holds.
        objectEncoderContext.g(eventTypeKey, EventType.SESSION_START);
        objectEncoderContext.g(sessionDataKey, sessionEvent.sessionData);
        objectEncoderContext.g(applicationInfoKey, sessionEvent.applicationInfo);
    }
}
