/*
 * Writes ProcessDetails as four named fields: name, pid, importance and the default-process flag.
 */
package billing.flow;

import java.io.IOException;

public final class ProcessDetailsEncoder implements E6.d_2 {
    public static final ProcessDetailsEncoder INSTANCE = new ProcessDetailsEncoder();
    public static final E6.c_2 processNameKey = E6.c_2.b("processName");
    public static final E6.c_2 pidKey = E6.c_2.b("pid");
    public static final E6.c_2 importanceKey = E6.c_2.b("importance");
    public static final E6.c_2 defaultProcessKey = E6.c_2.b("defaultProcess");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ProcessDetails processDetails = (ProcessDetails) obj;
        E6.e_2 objectEncoderContext = (E6.e_2) obj2;
        objectEncoderContext.g(processNameKey, processDetails.processName);
        // pid and importance are written as ints and defaultProcess as a boolean, in this fixed
        // order.
        objectEncoderContext.b(pidKey, processDetails.pid);
        objectEncoderContext.b(importanceKey, processDetails.importance);
        objectEncoderContext.c(defaultProcessKey, processDetails.defaultProcess);
    }
}
