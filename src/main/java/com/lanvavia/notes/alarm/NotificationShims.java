/*
 * Wraps AndroidX notification calls behind short member names. Builder gathers content text, tap
 * intent, icon, auto-cancel flag, priority, local-only flag and actions in public fields, and
 * turns them into a notification only when a() is called. Channels creates a channel on API 26 and
 * above, and SideChannel posts queued NotifyTask messages from a main-looper Handler. Manager
 * holds a NotificationManagerCompat next to a shared lock and a SideChannel slot, and Log forwards
 * to Timber.
 */
package com.lanvavia.notes.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import java.util.ArrayList;
import timber.log.Timber;

/**
 * The AndroidX notification pieces AlarmReceiver reaches under their compiled names (A1.*, za.a):
 * a builder with the compiled field names, the channel helper, the side-channel queue and the logger.
 */
public final class NotificationShims {
    private NotificationShims() {}

    /** NotificationCompat.Builder seen through its compiled fields (content text, intent, base notification, priority, local-only, actions). */
    public static final class Builder {
        private final Context context;
        private final String channelId;
        public CharSequence e;
        public android.app.PendingIntent g;
        /**
         * o only carries values: a() reads its icon and the auto-cancel bit of its flags and
         * ignores everything else on it.
         */
        public final Notification o = new Notification();
        public int h;
        public boolean p;
        public final ArrayList<NotificationCompat.Action> b = new ArrayList<>();

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        /** NotificationCompat.Builder.limitCharSequenceLength. */
        public static CharSequence b(CharSequence text) {
            // Text longer than 5120 characters is cut, so 6000 characters keep the first 5120.
            // Null and shorter text pass through unchanged.
            if (text != null && text.length() > 5120) return text.subSequence(0, 5120);
            return text;
        }

        /**
         * a() reads the fields when it is called, so they must be set first. Each call builds a
         * new notification from the current values, adding the actions in list order.
         */
        public Notification a() {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setContentText(e)
                    .setContentIntent(g)
                    .setSmallIcon(o.icon)
                    .setPriority(h)
                    .setLocalOnly(p)
                    .setAutoCancel((o.flags & Notification.FLAG_AUTO_CANCEL) != 0);
            for (NotificationCompat.Action action : b) builder.addAction(action);
            return builder.build();
        }
    }

    /** NotificationManagerCompat.Api26Impl. */
    public static final class Channels {
        /**
         * The annotation only flags the call, so callers must check for API 26 themselves before
         * calling.
         */
        @RequiresApi(26)
        public static void b(NotificationManagerCompat manager, NotificationChannel channel) {
            manager.createNotificationChannel(channel);
        }
    }

    /** A notification queued for the side channel. */
    public static final class NotifyTask {
        public final String packageName;
        public final int id;
        public final Notification notification;

        public NotifyTask(String packageName, int id, Notification notification) {
            this.packageName = packageName;
            this.id = id;
            this.notification = notification;
        }
    }

    /** The side-channel queue: posts the queued notification through the manager. */
    public static final class SideChannel {
        public final Handler b;

        public SideChannel(Context context) {
            final NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            // The handler is bound to the main looper, so notify runs on the main thread whichever
            // thread sends the message.
            b = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    // Messages with any other what value or payload are dropped without a trace.
                    if (msg.what == 0 && msg.obj instanceof NotifyTask) {
                        NotifyTask task = (NotifyTask) msg.obj;
                        try {
                            // With a null tag the id alone names the notification, so a later task
                            // with the same id replaces the one shown.
                            manager.notify(null, task.id, task.notification);
                        } catch (SecurityException e) {
                            Timber.e(e);
                        }
                    }
                }
            };
        }
    }

    /** NotificationManagerCompat holder with the side-channel lock and instance. */
    public static final class Manager {
        /**
         * These fields are static, so the lock and the SideChannel slot are shared by every
         * Manager instance. f starts as null.
         */
        public static final Object e = new Object();
        public static SideChannel f;
        public final NotificationManagerCompat a;

        public Manager(Context context) {
            a = NotificationManagerCompat.from(context);
        }
    }

    /** Timber under its compiled names: a.a.y(tag), j(debug message), k(info message), l(throwable). */
    public static final class Log {
        public static final Log a = new Log();

        /**
         * Timber.tag applies to the next log call only, so y has to come right before j, k or l.
         */
        public void y(String tag) { Timber.tag(tag); }
        public void j(String message) { Timber.d(message); }
        public void k(String message) { Timber.i(message); }
        public void l(Throwable t) { Timber.e(t); }
    }
}
