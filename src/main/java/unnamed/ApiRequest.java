/*
 * Runs one HTTP GET on a new background thread and hands the outcome back through a main-looper
 * Handler. A Builder collects the base address, the query params and the priority. send builds the
 * final URL, and fetch does the blocking call and turns every failure into ApiError. Exactly one
 * of onResponse or onError is then posted to the listener.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A GET with the builder's params as query, run off the main thread. The answer, parsed as a
 * JSONObject, or the failure reaches the listener on the main thread.
 */
public class ApiRequest<T> {
    private final Builder<T> builder;

    public ApiRequest(Builder<T> builder) {
        this.builder = builder;
    }

    public void send(final ResponseListener listener) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        // The URL is fixed here, so params added to the builder after send do not reach this
        // request.
        final String url = builder.uri.build().toString();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject response = fetch(url);
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(response);
                        }
                    });
                } catch (final ApiError error) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(error);
                        }
                    });
                }
            }
        });
        // The thread priority comes from the Priority enum; MEDIUM maps to Thread.NORM_PRIORITY.
        thread.setPriority(builder.priority.threadPriority);
        thread.start();
    }

    private static JSONObject fetch(String url) throws ApiError {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int status = connection.getResponseCode();
            // Any status outside 200–299, e.g. 404 or 500, fails before the body is read. This
            // ApiError is not an IOException, so it leaves the method directly, still passing
            // through finally.
            if (status < 200 || status > 299) {
                throw new ApiError("HTTP " + status + " from " + url, null);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // readLine drops the terminators; the appended newline keeps lines apart, and JSON
                // treats it as whitespace.
                body.append(line).append('\n');
            }
            // An empty body or a top-level array fails here with JSONException, which is reported
            // below as not JSON.
            return new JSONObject(body.toString());
        } catch (IOException e) {
            throw new ApiError("Request to " + url + " failed: " + e, e);
        } catch (JSONException e) {
            throw new ApiError("Answer from " + url + " is not JSON: " + e.getMessage(), e);
        } finally {
            if (connection != null) {
                // Disconnect runs on success and on every failure; connection stays null only when
                // new URL or openConnection throws.
                connection.disconnect();
            }
        }
    }

    public static class Builder<T> {
        private final Uri.Builder uri;
        private Priority priority = Priority.MEDIUM;

        public Builder(String url) {
            uri = Uri.parse(url).buildUpon();
        }

        public Builder<T> addParams(String name, String value) {
            uri.appendQueryParameter(name, value);
            return this;
        }

        public Builder<T> setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }
    }
}
