package unnamed;

/**
 * Why a request failed: an HTTP status outside 2xx, an I/O failure or an answer that is not JSON.
 */
public class ApiError extends Exception {
    /**
     * The cause is null for a status outside 2xx and set for I/O or JSON failures.
     */
    public ApiError(String message, Throwable cause) {
        super(message, cause);
    }
}
