// Stand-in for an internal class of the InMobi SDK under its R8 name "U2" (an ad SDK that cannot be
// had here). Only the SDK makes these objects; the project hands them to k3_2.b in its shared task
// class (androidx.activity.b).
package com.inmobi.media;

public class U2 {
}
