/*
 * Value object for performance and crashlytics collection states plus the session sampling rate.
 * It has value equality and a readable toString.
 */
package billing.flow;

public final class DataCollectionStatus {
    public final DataCollectionState performance;
    public final DataCollectionState crashlytics;
    public final double sessionSamplingRate;

    public DataCollectionStatus(DataCollectionState dataCollectionState, DataCollectionState dataCollectionState2, double d) {
        this.performance = dataCollectionState;
        this.crashlytics = dataCollectionState2;
        this.sessionSamplingRate = d;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DataCollectionStatus) {
            DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) obj;
            // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, and
            // hashCode stays consistent with this.
            if (this.performance == dataCollectionStatus.performance && this.crashlytics == dataCollectionStatus.crashlytics && Double.compare(this.sessionSamplingRate, dataCollectionStatus.sessionSamplingRate) == 0) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The hash is ((performance*31 + crashlytics)*31 + rate hash), so swapping the two states
        // changes the result.
        return Double.hashCode(this.sessionSamplingRate) + ((this.crashlytics.hashCode() + (this.performance.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ")";
    }
}
