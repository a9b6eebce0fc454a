/*
 * Only type 0 does anything. For any other type, source is never completed here, so a caller
 * waiting on its task keeps waiting.
 */
package messaging;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Type 0: lets Google Play services show the app's notifications, or not, then completes source. */
public final class ProxyNotificationRunnable implements Runnable {

    public final Context context;
    public final int type;
    public final TaskCompletionSource source;
    public final boolean enabled;


    public ProxyNotificationRunnable(Context context, int type, TaskCompletionSource source, boolean enabled) {
        this.context = context;
        this.type = type;
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        if (type == 0) {
            // NotificationManager.setNotificationDelegate needs API 29 or later, and passing null
            // removes any delegate.
            context.getSystemService(NotificationManager.class).setNotificationDelegate(enabled ? "com.google.android.gms" : null);
            context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit().putBoolean("proxy_notification_initialized", true).apply();
            // Runs last, so a waiter sees the delegate and the flag already written. trySetResult
            // does not throw if the task has already completed.
            source.trySetResult(null);
        }
    }
}
