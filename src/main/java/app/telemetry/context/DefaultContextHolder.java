/*
 * Creates one shared B9.a, built with argument 0, when the class is first initialized.
 */
package app.telemetry.context;

import B9.d_2;

import java.util.logging.Logger;

public abstract class DefaultContextHolder {
    public static final B9.a DEFAULT;

    static {
        Logger logger = d_2.c;
        DEFAULT = new B9.a(0);
    }
}
