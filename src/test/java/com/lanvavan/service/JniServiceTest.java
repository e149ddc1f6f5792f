/*
 * Robolectric tests call JniService's entry points and check the results on a recording
 * GameActivity, a file-backed MediaProvider and a static ad lib that logs each show. setUp starts
 * the test app, builds the activity, registers adLib under "ddo_ad" and clears the lib
 * SharedAdManager remembers. tearDown puts back System.out, the adapter map copied when the test
 * instance was built, the remembered ad lib, the pending permission requests and the debug flag.
 * That keeps static state from leaking into the next test. The video-saving tests poll for a
 * printed line or a delete before they assert.
 */
package com.lanvavan.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Vibrator;
import android.provider.MediaStore;

import com.alibaba.fastjson2.JSONObject;
import com.lanvavan.base.BaseAppActivity;
import com.norletor.ad.SharedAdManager;
import com.norletor.ad.base.DDOAdBase;
import com.norletor.adapter.DDOAdapter;
import com.norletor.ad.data.DDOAdParam;
import com.norletor.util.debug.DDODebug;

import core.ServiceLocator;
import core.TestApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import media.scan.ScanCompletionListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class JniServiceTest {

    /** The game activity, recording the SDK start it is asked for. */
    public static class GameActivity extends BaseAppActivity {
        /**
         * Set only by procedureInitSDK, so a true value shows that "ProcedureInitSDK" reached this
         * activity.
         */
        boolean sdkStarted;

        @Override
        public void procedureInitSDK() {
            sdkStarted = true;
        }
    }

    /** The media store, writing each inserted item to a file of its own. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Both lists are static, so the provider instance and the test read the same entries. A
         * file's index in files is the last path segment of the Uri that insert returns.
         */
        static final List<File> files = new ArrayList<>();
        static final List<Uri> deleted = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only names the file after DISPLAY_NAME inside the cache dir. Nothing is written
            // until a caller opens the Uri through openFile.
            files.add(new File(getContext().getCacheDir(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            // The first insert into a base Uri U returns U with "/0" appended, the second "/1".
            // openFile parses that segment back into an index.
            return Uri.withAppendedPath(uri, String.valueOf(files.size() - 1));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // A Uri whose last segment is not an index handed out by insert makes parseInt or
            // List.get throw.
            File file = files.get(Integer.parseInt(uri.getLastPathSegment()));
            // parseMode turns a mode string such as "w" or "rw" into the flags that
            // ParcelFileDescriptor.open needs.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Records the Uri and reports one row deleted. The failed-copy test waits for this
            // list to gain an entry.
            deleted.add(uri);
            return 1;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** One ad lib for the whole class. */
    static final List<String> shown = new ArrayList<>();
    /**
     * Shared by every test. checkConfigAd always accepts, so checkAd is true whenever this lib is
     * the one consulted.
     */
    static final DDOAdBase adLib = new DDOAdBase() {
        @Override
        public boolean checkConfigAd(DDOAdParam param) {
            return true;
        }

        @Override
        public void showConfigAd(DDOAdParam param) {
            // Joins type, place id and position with spaces: type 2, place "main", x 10, y 20 give
            // "2 main 10 20".
            shown.add(param.mType + " " + param.mCpPlaceId + " " + param.mPosX + " " + param.mPosY);
        }
    };

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GameActivity activity;
    /**
     * Captured when the instance is built, so tearDown can restore it after a test redirects
     * output.
     */
    private final PrintStream out = System.out;

    @Before
    public void setUp() {
        TestApp.start();
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The lib is initialised before it is registered under "ddo_ad" with the adapter manager.
        adLib.init();
        ServiceLocator.getAdapterManager().addAdapters("ddo_ad", adLib);
        // Runs after registration, so no ad lib remembered from an earlier test stands in for the
        // one just added.
        SharedAdManager.forgetAdLib();
        // shown is static, so it would otherwise still hold shows from earlier tests.
        shown.clear();
    }

    /** The adapters the app registered before this test; the test's own are dropped after it. */
    private final Map<String, DDOAdapter> appAdapters = new HashMap<>(ServiceLocator.getAdapterManager().adapters);

    @After
    public void tearDown() {
        System.setOut(out);
        // Clearing and refilling the adapter map drops "ddo_ad" and any other adapter a test
        // added. The app's own adapters are kept.
        ServiceLocator.getAdapterManager().adapters.clear();
        ServiceLocator.getAdapterManager().adapters.putAll(appAdapters);
        SharedAdManager.forgetAdLib();
        ServiceLocator.getPermissionRequester().pendingRequests.clear();
        DDODebug.SetDebug(false);
    }

    @Test
    public void savedVideoIsCopiedIntoTheMediaStoreAndUnityIsTold() throws Exception {
        // Registers MediaProvider under the "media" authority, which MediaStore Uris use, so the
        // service's insert and openFile calls land here.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        File video = folder.newFile("clip.mp4");
        Files.write(video.toPath(), new byte[] {1, 2, 3, 4});
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes each print visible at once to the polling loop below.
        System.setOut(new PrintStream(printed, true));

        JniService.getInstance().customMethod("SaveVideo2Local", video.getPath());
        // Polls at most 100 times, 50 ms apart (about 5 seconds), and stops as soon as the
        // callback name shows up.
        for (int i = 0; i < 100 && !printed.toString().contains("OnVideoDownCallback"); i++) {
            Thread.sleep(50);
        }

        // The whole trimmed output is compared, so any other print during the save fails the test.
        assertEquals("UnitySendMessage DDODreamComponent OnVideoDownCallback 1", printed.toString().trim());
        assertArrayEquals(new byte[] {1, 2, 3, 4}, Files.readAllBytes(MediaProvider.files.get(0).toPath()));
        // The copy goes only through the provider: no path is handed to the media scanner.
        assertEquals(0, ShadowMediaScannerConnection.getSavedPaths().size());
    }

    @Test
    public void videoThatCannotBeCopiedLeavesNoMediaStoreEntry() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // deleted is static and is cleared so that an entry left by another test cannot end the
        // wait early.
        MediaProvider.deleted.clear();

        // The file is never created, so the copy into the media store entry cannot succeed. The
        // test expects that entry to be deleted.
        JniService.getInstance().customMethod("SaveVideo2Local", new File(folder.getRoot(), "missing.mp4").getPath());
        for (int i = 0; i < 100 && MediaProvider.deleted.isEmpty(); i++) {
            Thread.sleep(50);
        }

        assertEquals(1, MediaProvider.deleted.size());
        // Empties the static file list that this test's insert added to.
        MediaProvider.files.clear();
    }

    @Test
    public void customMethodsVibrateAndStartTheSdk() {
        JniService.getInstance().customMethod("CusVibrate", "");
        JniService.getInstance().customMethod("ProcedureInitSDK", "");

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // "CusVibrate" with an empty argument vibrates for 10 ms.
        assertEquals(10, shadowOf(vibrator).getMilliseconds());
        assertTrue(activity.sdkStarted);
    }

    @Test
    public void checkPidAnswersWhetherTheConfigSellsTheProduct() {
        // The shipped config's pay section sells pay id 1.
        assertEquals("1", JniService.getInstance().customMethodByString("CheckPid", "1"));
        // An id the pay section does not sell, an empty id and an unknown method name all answer
        // "0".
        assertEquals("0", JniService.getInstance().customMethodByString("CheckPid", "5"));
        assertEquals("0", JniService.getInstance().customMethodByString("CheckPid", ""));
        assertEquals("0", JniService.getInstance().customMethodByString("Other", "1"));
    }

    @Test
    public void adCallsReachTheAdManagerWithTheirPosition() {
        // checkAd is true because adLib accepts every param. showAd hands its type, place and
        // position on to showConfigAd.
        assertTrue(JniService.checkAd(2, "main"));
        JniService.showAd(2, "main", 10, 20);

        assertEquals(List.of("2 main 10 20"), shown);
    }

    @Test
    public void vibrationWaitsForItsPermission() {
        // With VIBRATE denied, vibrate queues one permission request instead of vibrating.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.VIBRATE);
        JniService.vibrate(50);

        assertEquals(1, ServiceLocator.getPermissionRequester().pendingRequests.size());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
        // Once the permission is granted, the same call vibrates for the 50 ms it was given.
        JniService.vibrate(50);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void finishedMediaScanIsLogged() {
        // Debug is turned on so that the scan listener's log line is written.
        DDODebug.SetDebug(true);

        new ScanCompletionListener().onScanCompleted("/movies/Video1.mp4", Uri.parse("content://media/1"));

        // The first log under this tag, spaces included, carries the scanned path.
        assertEquals("/movies/Video1.mp4", ShadowLog.getLogsForTag(" lib jni scanner ").get(0).msg);
    }
}
