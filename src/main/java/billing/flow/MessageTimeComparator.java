/*
 * Orders Message objects by comparing their getWhen times through z4_2.b.
 */
package billing.flow;

import W4.z4_2;

import android.os.Message;

import java.util.Comparator;

public final class MessageTimeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return z4_2.b(((Message) obj).getWhen(), ((Message) obj2).getWhen());
    }
}
