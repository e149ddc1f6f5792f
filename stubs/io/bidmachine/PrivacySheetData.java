// Stand-in for BidMachine's privacy sheet data (an ad SDK that cannot be had here): only passed on
// here, none of its fields is read.
package io.bidmachine;

public final class PrivacySheetData {
}
