/*
 * Unchecked Error carrying a message and, optionally, its underlying cause.
 */
package app.errors;

public final class LoadFailureError extends Error {
    public LoadFailureError(String str) {
        super(str);
    }

    public LoadFailureError(String str, Throwable th) {
        super(str, th);
    }
}
