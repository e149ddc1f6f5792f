package com.norletor.ad.data;

import com.norletor.model.DDOModelBase;

/**
 * A placement's remote rules: Status 0 closes it, Total caps its shows (9999 for no cap),
 * ProtectionTime and CdTime are in seconds.
 */
public class DDOAdConfigData extends DDOModelBase {
    public String CpPlaceId;
    public int AdType;
    public int AdIdx;
    public int Status;
    public int Total;
    public int ProtectionTime;
    public int CdTime;
}
