// Stand-in for the ironSource SDK's InitListener (an ad SDK that cannot be had here): what is told
// how the SDK's start went. The project only names the type; with no SDK nothing is ever told.
package com.unity3d.ironsourceads;

public interface InitListener {
}
