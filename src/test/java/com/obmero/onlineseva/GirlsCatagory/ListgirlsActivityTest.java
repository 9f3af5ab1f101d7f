package com.obmero.onlineseva.GirlsCatagory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AppData;

import com.obmero.onlineseva.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ListgirlsActivityTest {
    private static ListgirlsActivity start() {
        ListgirlsActivity activity = Robolectric.setupActivity(ListgirlsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherOpensTheRoomsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Added before the screen is created, since it logs the item at creation, and cleared
        // afterwards because the static list is shared by every test in the JVM.
        AppData.items.add("first item");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launcher intent, so the test fails if a different
        // activity becomes the launcher.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        AppData.items.clear();

        assertTrue(activity instanceof ListgirlsActivity);
        for (int room = 1; room <= 14; room++) {
            // The IDs are looked up by the names room1 to room14, which the loop builds.
            int id = activity.getResources().getIdentifier("room" + room, "id", context.getPackageName());
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertNotNull(activity.findViewById(R.id.back));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Fake Video Call").isDirectory());
        // The first Develop log is "onCreate: " followed by the first item.
        assertEquals("onCreate: first item", ShadowLog.getLogsForTag("Develop").get(0).msg);
    }

    @Test
    public void adsLoadOnlyWhenConnected() {
        ListgirlsActivity connected = start();
        assertTrue(ShadowLog.getLogsForTag("ListgirlsActivity").stream()
                .anyMatch(log -> log.msg.equals("Interstitial ad displayed.")));
        assertEquals(1, ((ViewGroup) connected.findViewById(R.id.native_ad_container)).getChildCount());

        Context context = RuntimeEnvironment.getApplication();
        // With no active network the screen must skip both ads, leaving its interstitial and
        // native ad helper fields null.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ListgirlsActivity offline = start();
        assertNull(offline.interstitialAd);
        assertNull(offline.nativeAdHelper);
    }

    @Test
    public void tappingARoomOpensTheCountdownForThatRoom() {
        ListgirlsActivity activity = start();
        int[] rooms = {R.id.room1, R.id.room2};
        // Room numbers start at 1, so room1 must open with sax 1 and room2 with sax 2; each tap
        // must also start an animation on the tapped view.
        for (int room = 1; room <= rooms.length; room++) {
            View view = activity.findViewById(rooms[room - 1]);
            view.performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(BetweenActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(room, opened.getIntExtra("sax", 0));
            assertNotNull(view.getAnimation());
        }
    }

    @Test
    public void backButtonAndBackKeyCloseTheScreen() {
        ListgirlsActivity byButton = start();
        byButton.findViewById(R.id.back).performClick();
        assertTrue(byButton.isFinishing());

        ListgirlsActivity byKey = start();
        // Both down and up are sent, because Android acts on the back key at the up event of a
        // tracked press.
        byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(byKey.isFinishing());
    }
}
