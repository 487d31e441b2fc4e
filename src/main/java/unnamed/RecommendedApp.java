package unnamed;

/**
 * One recommended app of the server's answer: a name, b icon, c icon2, d icon3, e link, f type.
 */
public class RecommendedApp {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
}
