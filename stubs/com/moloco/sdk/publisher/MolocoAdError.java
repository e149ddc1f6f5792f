// Stand-in for the Moloco SDK's ad error (an ad SDK that cannot be had here). The error codes are
// the stand-in's own.
package com.moloco.sdk.publisher;

/** Why an ad of an ad unit failed. */
public final class MolocoAdError {

    private final String adUnitId;
    private final ErrorType errorType;

    public MolocoAdError(String adUnitId, ErrorType errorType) {
        this.adUnitId = adUnitId;
        this.errorType = errorType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        return "MolocoAdError(adUnitId=" + adUnitId + ", errorType=" + errorType + ")";
    }

    /** The kinds of failure of ads and bid tokens. */
    public enum ErrorType {
        /** The bid response an ad was to load from could not be read. */
        AD_BID_PARSE_ERROR(1001, "Failed to parse the bid response"),
        /** No bid token could be made. */
        AD_SIGNAL_COLLECTION_FAILED(1002, "Failed to collect the bid token");

        private final int errorCode;
        private final String description;

        ErrorType(int errorCode, String description) {
            this.errorCode = errorCode;
            this.description = description;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getDescription() {
            return description;
        }
    }

    /** Why an ad object could not be created. */
    public enum AdCreateError {
        /** The SDK has not been started successfully. */
        SDK_INIT_WAS_NOT_COMPLETED(2001, "The Moloco SDK was not initialized"),
        /** The ad unit id is empty. */
        INVALID_AD_UNIT_ID(2002, "Invalid ad unit id");

        private final int errorCode;
        private final String description;

        AdCreateError(int errorCode, String description) {
            this.errorCode = errorCode;
            this.description = description;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getDescription() {
            return description;
        }
    }
}
