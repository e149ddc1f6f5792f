// Stand-in for the Mintegral SDK's SDKInitStatusListener: told whether the SDK started.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {

    void onInitFail(String message);

    void onInitSuccess();
}
