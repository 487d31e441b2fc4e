package unnamed;

/**
 * One web site of the grid: its name and its address.
 */
public class WebItem {
    public final String name;
    public final String url;

    /**
     * Both fields are final, so an item never changes after it is built.
     */
    public WebItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
