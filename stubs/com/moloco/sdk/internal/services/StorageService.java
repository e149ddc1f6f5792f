// Stand-in for the storage service of the Moloco SDK (an ad SDK that cannot be had here); no method
// of it is called in this build.
package com.moloco.sdk.internal.services;

/** The SDK's stored values. */
public final class StorageService {
}
