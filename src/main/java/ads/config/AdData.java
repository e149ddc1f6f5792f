package ads.config;

/**
 * One ad of the ad config ConfigUtils.parse reads; a key the config leaves out keeps its default
 * (null or 0).
 */
public class AdData {

    public String title;
    public String description;
    public String imageUrl;
    /** Where a tap on the ad goes. */
    public String link;
    public int type;
    /** The ad's share when one ad is picked by weight. */
    public int weight;
    public int priority;
}
