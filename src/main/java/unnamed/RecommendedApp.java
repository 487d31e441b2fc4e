package unnamed;

/**
 * One recommended app of the server's answer.
 */
public class RecommendedApp {
    public String name;
    public String icon;
    public String icon2;
    public String icon3;
    public String link;
    /**
     * The tests show type "1" on the recommended list and "2" on the exit screen.
     */
    public String type;
}
