package com.obmero.onlineseva.GirlsCatagory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.obmero.onlineseva.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import server.VideoListServer;

@RunWith(RobolectricTestRunner.class)
public class BetweenActivityTest {
    /**
     * The two permissions in the order the screen asks for them, and an answer that denies both.
     */
    private static final String[] ASKED = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

    @Rule
    public TemporaryFolder videos = new TemporaryFolder();
    private VideoListServer server;

    /**
     * Runs before every test, so each test, even one that clears the property, gets its own server
     * on a fresh port serving video0.mp4 to video49.mp4.
     */
    @Before
    public void serveVideos() throws Exception {
        for (int n = 0; n < 50; n++) {
            new File(videos.getRoot(), "video" + n + ".mp4").createNewFile();
        }
        server = new VideoListServer(videos.getRoot());
        System.setProperty("onlineseva.url", server.listUrl());
    }

    @After
    public void stopServing() {
        // Cleared so the address can't leak into test classes that later run in the same JVM.
        System.clearProperty("onlineseva.url");
        server.stop();
    }

    private static BetweenActivity start(int room) {
        // "sax" carries the room number that a tap on the rooms screen passes on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BetweenActivity.class).putExtra("sax", room);
        return Robolectric.buildActivity(BetweenActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 1000 times at 20 ms, about 20 seconds, before failing; each pass runs
        // whatever the Volley threads posted, since the paused main looper runs posted work only
        // when idled.
        for (int tries = 0; !done.getAsBoolean(); tries++) {
            assertTrue("timed out", tries < 1000);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void idleFor(long millis) {
        // Advances the looper's fake clock and runs every task due by then, so a ten-second
        // countdown takes no real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The call the screen opened, passing over the permission request it also started. */
    private static Intent call(Activity activity) {
        // Drains the started-activity queue as it searches, so a second call on the same activity
        // returns null unless something new was started.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (new ComponentName(activity, DisplayActivity.class).equals(started.getComponent())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void countdownEndOpensACallWithAServedVideo() throws Exception {
        // Room 2 is even; the interstitial test shows even rooms load no interstitial.
        BetweenActivity activity = start(2);
        TextView timer = activity.findViewById(R.id.timer_txt);
        int secondsLeft = Integer.parseInt(timer.getText().toString());
        // Waiting only idles the looper without moving the clock, so the one-second step below is
        // measured from setup.
        waitFor(() -> activity.callReady);
        idleFor(1000);
        assertEquals(String.valueOf(secondsLeft - 1), timer.getText().toString());

        // Traced: 1 + 9 = 10 seconds in, the timer reads 00:00 but no call is open; one more
        // second, 11 in all, opens it, which is why other tests idle 11000 ms.
        idleFor(9000);
        assertEquals("00:00", timer.getText().toString());
        assertNull(call(activity));
        idleFor(1000);
        String url = call(activity).getStringExtra("Random");
        assertTrue(url, url.startsWith(server.listUrl().replace("list", "files/video")));
        // The chosen URL must be among the first 44 of the 50 listed entries.
        assertTrue(activity.videoUrls.subList(0, 44).contains(url));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedListRequestOpensNothing() throws Exception {
        // Without the property UrlCipher.decrypt hands back its argument unchanged, so the request
        // doesn't reach the test server and the error listener logs.
        System.clearProperty("onlineseva.url");
        BetweenActivity activity = start(2);
        // Once the error is logged, 11 seconds, a full countdown plus one, must still open no
        // call.
        waitFor(() -> !ShadowLog.getLogsForTag("BetweenErrorListener").isEmpty());
        idleFor(11000);
        assertNull(call(activity));
    }

    @Test
    public void oddRoomsLoadAnInterstitialAndEveryRoomANativeAd() {
        BetweenActivity odd = start(3);
        BetweenActivity even = start(4);
        shadowOf(Looper.getMainLooper()).idle();

        // Both screens log under the BetweenActivity tag, so a count of exactly one means only the
        // odd room showed an interstitial.
        assertEquals(1, ShadowLog.getLogsForTag("BetweenActivity").stream()
                .filter(log -> log.msg.equals("Interstitial ad displayed.")).count());
        assertNull(even.interstitialAd);
        assertEquals(1, ((ViewGroup) odd.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals(1, ((ViewGroup) even.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void bothDeniedPermissionsPointToSettings() {
        BetweenActivity activity = start(2);
        // The screen asks for permissions during setup, with request code 4.
        assertEquals(4, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(ASKED, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(4, ASKED, DENIED);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneHeldPermissionShowsNoSettingsHint() {
        // Holding CAMERA beforehand makes the same all-denied answer show no settings toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BetweenActivity activity = start(2);
        activity.onRequestPermissionsResult(4, ASKED, DENIED);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheScreenAndTheCountdownOpensNothing() throws Exception {
        BetweenActivity byKey = start(2);
        BetweenActivity byButton = start(2);
        waitFor(() -> byKey.callReady && byButton.callReady);
        // The back key and the back view are both exercised; closing before the countdown ends
        // must stop it from opening a call even after 11 seconds.
        byKey.onBackPressed();
        byButton.findViewById(R.id.back).performClick();
        idleFor(11000);
        assertTrue(byKey.isFinishing() && byButton.isFinishing());
        assertNull(call(byKey));
        assertNull(call(byButton));
    }

    @Test
    public void leavingStopsTheRequestThreadsAndTheCountdown() throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // Built with no "sax" extra.
        ActivityController<BetweenActivity> controller = Robolectric.buildActivity(BetweenActivity.class).setup();
        BetweenActivity activity = controller.get();
        Set<Thread> started = new HashSet<>(Thread.getAllStackTraces().keySet());
        started.removeAll(before);
        // Keeps only Volley's dispatcher threads: 5 is one CacheDispatcher plus the four
        // NetworkDispatchers a default RequestQueue starts.
        started.removeIf(thread -> !(thread instanceof CacheDispatcher || thread instanceof NetworkDispatcher));
        assertEquals(5, started.size());
        waitFor(() -> activity.callReady);
        // Teardown must stop the request queue, so each dispatcher ends within 5 seconds, and it
        // must cancel the countdown.
        controller.pause().stop().destroy();
        idleFor(11000);
        assertNull(call(activity));
        for (Thread dispatcher : started) {
            dispatcher.join(5000);
            assertFalse(dispatcher.isAlive());
        }
    }

    @Test
    public void onlyRequestCode100SetsResultOk() {
        BetweenActivity activity = start(2);
        // Request code 100 gives RESULT_OK whatever result came back: code 7 with RESULT_OK leaves
        // RESULT_CANCELED, and 100 with RESULT_CANCELED gives RESULT_OK.
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        activity.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
