/*
 * Log environments with the numeric value that a() reports, from 0 to 3.
 */
package billing.flow;

public enum LogEnvironment implements G6.f_2 {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    public final int value;

    LogEnvironment(int i) {
        this.value = i;
    }

    @Override
    public final int a() {
        return this.value;
    }
}
