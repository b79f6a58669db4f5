/*
 * Writes a DataCollectionStatus as three named fields through the encoder context. It is a single
 * shared encoder with no state.
 */
package billing.flow;

import java.io.IOException;

public final class DataCollectionStatusEncoder implements E6.d_2 {
    public static final DataCollectionStatusEncoder INSTANCE = new DataCollectionStatusEncoder();
    public static final E6.c_2 performanceKey = E6.c_2.b("performance");
    public static final E6.c_2 crashlyticsKey = E6.c_2.b("crashlytics");
    public static final E6.c_2 sessionSamplingRateKey = E6.c_2.b("sessionSamplingRate");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) obj;
        E6.e_2 objectEncoderContext = (E6.e_2) obj2;
        // The two states are written as nested objects and the rate as a double, in a fixed order.
        objectEncoderContext.g(performanceKey, dataCollectionStatus.performance);
        objectEncoderContext.g(crashlyticsKey, dataCollectionStatus.crashlytics);
        objectEncoderContext.f(sessionSamplingRateKey, dataCollectionStatus.sessionSamplingRate);
    }
}
