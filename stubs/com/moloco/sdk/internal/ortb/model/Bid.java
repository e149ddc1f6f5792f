// Stand-in for the Moloco SDK's OpenRTB bid model (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.ortb.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The winning bid of a bid response: its markup, price, source and extension. */
public final class Bid {

    /** The ad markup (for a native ad, its OpenRTB native JSON). */
    public final String adm;
    /** The clearing price. */
    public final float price;
    /** The network or demand source that won, or null. */
    public final String adSource;
    /** The SDK's extension of the bid. */
    public final BidExtData ext;

    public Bid(String adm, float price, String adSource, BidExtData ext) {
        this.adm = adm;
        this.price = price;
        this.adSource = adSource;
        this.ext = ext;
    }

    /**
     * The first bid of an OpenRTB bid response ({"seatbid":[{"seat":..,"bid":[{"adm","price","ext"}]}]});
     * the seat names the source. Throws JSONException when the response holds no bid.
     */
    public static Bid fromResponse(String response) throws JSONException {
        JSONObject seatBid = new JSONObject(response).getJSONArray("seatbid").getJSONObject(0);
        JSONArray bids = seatBid.getJSONArray("bid");
        JSONObject bid = bids.getJSONObject(0);
        JSONObject ext = bid.optJSONObject("ext");
        return new Bid(bid.getString("adm"), (float) bid.optDouble("price", 0.0),
                seatBid.optString("seat", null), new BidExtData(ext != null ? ext : new JSONObject()));
    }
}
