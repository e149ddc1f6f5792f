/*
 * Passes each completed media scan's Uri and path, in that order, to JniService.logMediaScan.
 */
package media.scan;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.lanvavan.service.JniService;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {

  @Override
  public final void onScanCompleted(String path, Uri uri) {
    JniService.logMediaScan(uri, path);
  }
}
