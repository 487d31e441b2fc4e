package unnamed;

/**
 * Server addresses: the base address setting (R.string.server_url, handed over at start) + path.
 */
public class UrlBuilder {
    public static String baseUrl;

    public static String build(String path) {
        // Plain concatenation: before baseUrl is set, the result starts with "null".
        return baseUrl + path;
    }
}
