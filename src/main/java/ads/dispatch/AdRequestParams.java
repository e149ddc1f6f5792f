package ads.dispatch;

/**
 * The parameters of the ad request an ad is made for; the ad keeps them as they were given.
 */
public class AdRequestParams {
}
