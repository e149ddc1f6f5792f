// Stand-in for an internal class of the ironSource SDK under its R8 name (an ad SDK that cannot be
// had here): only the SDK makes these; the project names the type in its shared task class.
package com.ironsource;

public class Q8 {
}
