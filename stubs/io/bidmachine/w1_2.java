// Stand-in for BidMachine's constants under their R8 name (an ad SDK that cannot be had here).
package io.bidmachine;

public final class w1_2 {

    /** The IAB consent keys (TCF, US Privacy, GPP) that BidMachine reads from the default preferences. */
    public static final String[] g9 = {
            "IABTCF_gdprApplies", "IABTCF_TCString", "IABTCF_AddtlConsent", "IABTCF_PurposeConsents",
            "IABUSPrivacy_String", "IABGPP_HDR_GppString", "IABGPP_GppSID"
    };

    private w1_2() {
    }
}
