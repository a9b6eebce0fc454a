/*
 * Request subclasses carry a path, an optional body and a Listener. run builds the full URL, does
 * the exchange on a fresh thread and posts the outcome to the main looper.
 */
package requests;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends requests to the server_url setting's server off the UI thread; listeners get answers on the main one. */
public final class RequestRunner {

    public interface Listener {

        void onResponse(String body, IOException failure);
    }

    public abstract static class Request {

        public final String path;
        public final String body;
        public final Listener listener;


        protected Request(String path, String body, Listener listener) {
            this.path = path;
            this.body = body;
            this.listener = listener;
        }
    }

    public static void run(Context context, Request request) {
        // The base URL comes from a string resource looked up by name. If server_url is missing,
        // this throws on the caller's thread before any thread starts. The path is appended as is.
        String url = context.getString(context.getResources().getIdentifier("server_url", "string", context.getPackageName())) + request.path;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (request.body != null) {
                    // Setting doOutput makes HttpURLConnection send a POST, and the body is
                    // written in the platform's default charset. A null body leaves a GET.
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(request.body.getBytes());
                }
                // getInputStream throws for HTTP error statuses, so those reach the listener as a
                // failure with a null body.
                String body = new String(connection.getInputStream().readAllBytes());
                main.post(() -> request.listener.onResponse(body, null));
            } catch (IOException e) {
                // Only IOException is caught. Any other exception ends the thread without calling
                // the listener.
                main.post(() -> request.listener.onResponse(null, e));
            } finally {
                if (connection != null) connection.disconnect();
            }
        }).start();
    }
}
