/*
 * Picks the context manager once, during class initialization, and looks up the current context on
 * each call. If the OpenTelemetry shim class cannot be found through BaseContextManager's class
 * loader, a plain BaseContextManager is used instead and the failure is logged at FINE.
 */
package app.telemetry.context;

import B9.d_2;
import B9.h_2;

import R6.c_2;

import W4.H_2;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ContextManagerHolder {
    public static final Logger LOGGER;
    public static final BaseContextManager contextManager;

    static {
        BaseContextManager manager;
        Logger logger = Logger.getLogger(ContextManagerHolder.class.getName());
        LOGGER = logger;
        ClassLoader classLoader = BaseContextManager.class.getClassLoader();
        try {
            // Only ClassNotFoundException is caught, so any other exception from Class.forName or
            // H_2.a is not handled here.
            manager = (BaseContextManager) H_2.a(Class.forName("io.opentelemetry.opencensusshim.OpenTelemetryContextManager", true, classLoader), BaseContextManager.class);
        } catch (ClassNotFoundException e) {
            logger.log(Level.FINE, "Couldn't load full implementation for OpenTelemetry context manager, now loading original implementation.", (Throwable) e);
            manager = new BaseContextManager();
        }
        contextManager = manager;
    }

    public static c_2 currentContext() {
        contextManager.getClass();
        Logger logger = d_2.c;
        ((h_2) B9.b_2.a).getClass();
        d_2 context = (d_2) h_2.b.get();
        // When nothing is stored, d_2.d is used as the context.
        if (context == null) {
            context = d_2.d;
        }
        if (context == null) {
            context = d_2.d;
        }
        return new c_2(8, context);
    }
}
