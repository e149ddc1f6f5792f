/*
 * Immutable value that pairs a requested Orientation with a flag saying whether the orientation
 * may change. equals, hashCode and toString all use both fields, so two settings holding the same
 * pair compare equal and hash alike.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation;

public final class OrientationSettings {

    public final Orientation orientation;
    public final boolean allowOrientationChange;

    /**
     * With no arguments, the settings default to Orientation.None with orientation changes
     * allowed.
     */
    public OrientationSettings() {
        this(Orientation.None, true);
    }

    public OrientationSettings(Orientation orientation, boolean z) {
        this.orientation = orientation;
        this.allowOrientationChange = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrientationSettings)) {
            return false;
        }
        OrientationSettings orientationSettings = (OrientationSettings) obj;
        // Orientations are compared with !=, so equal settings must hold the very same Orientation
        // instance.
        if (this.orientation != orientationSettings.orientation) {
            return false;
        }
        boolean z2 = this.allowOrientationChange;
        boolean z3 = orientationSettings.allowOrientationChange;
        if (z2 != z3) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the orientation hash plus the flag hash, where Boolean.hashCode gives
        // 1231 for true and 1237 for false. A null orientation throws NullPointerException here.
        return Boolean.hashCode(this.allowOrientationChange) + (this.orientation.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OrientationSettings(orientation=" + this.orientation + ", allowOrientationChange=" + this.allowOrientationChange + ')';
    }
}
