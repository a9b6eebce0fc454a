package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ServiceConnection {

    // an intent waiting for the service, and the task that completes when it is handled
    public static final class BindRequest {

        public final Intent intent;
        public final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();


        public BindRequest(Intent intent) {
            this.intent = intent;
        }
    }
}
