// Stand-in for the Moloco SDK's legacy media downloader (LegacyMediaDownloader, which fetches a
// media file whole) under its R8 name "h_2" (an ad SDK that cannot be had here). The project only
// names it, as the owner of its download retries' log step (CallbackRouter case 6).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public final class h_2 {
}
