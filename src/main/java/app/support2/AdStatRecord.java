package app.support2;

/**
 * One row of the ad statistics table: the totals of an ad type at a placement.
 */
public class AdStatRecord {
    public int uid;
    public String placeId;
    public int adType;
    public double lastRevenue;
    public double revenue;
    public double total5Revenue;
    public int total5RevenueNum;
    public int impressionNum;
    public int videoCompleteNum;
    public int clickNum;
}
