// Stand-in for Google Play services' AppSetIdInfo (an AAR, not on a Maven class path): the app set
// ID that Play services gives an app, and its scope.
package com.google.android.gms.appset;

public final class AppSetIdInfo {

    private final String id;
    private final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    /** 1 when the ID is shared by this app only, 2 by the developer's apps. */
    public int getScope() {
        return scope;
    }
}
