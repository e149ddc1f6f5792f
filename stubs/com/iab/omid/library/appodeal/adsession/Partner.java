// Stand-in for the IAB Open Measurement SDK's Partner: the integration's name and version.
package com.iab.omid.library.appodeal.adsession;

public final class Partner {

    public final String name;
    public final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(String name, String version) {
        return new Partner(name, version);
    }
}
