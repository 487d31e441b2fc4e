package unnamed;

import org.json.JSONObject;

/**
 * Gets an ApiRequest's result on the main thread.
 */
public interface ResponseListener {
    void onResponse(JSONObject response);

    /**
     * Called instead of onResponse, never both, for one request.
     */
    void onError(ApiError error);
}
