package com.obmero.onlineseva.GirlsCatagory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.cameraview.Camera1;
import com.google.android.cameraview.CameraView;
import com.obmero.onlineseva.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DisplayActivityTest {
    private static final String URL = "http://127.0.0.1:8080/files/video7.mp4";

    /**
     * setup has already run create, start and resume, so callers can still pause, stop and destroy
     * through the controller.
     */
    private static ActivityController<DisplayActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class).putExtra("Random", URL);
        return Robolectric.buildActivity(DisplayActivity.class, intent).setup();
    }

    private static ShadowVideoView video(DisplayActivity activity) {
        return shadowOf(activity.videoView);
    }

    /** Clicks the button; answers both icons, the music volume and the microphone's mute after. */
    private static List<Object> press(DisplayActivity activity, ImageView button) {
        button.performClick();
        return List.of(icon(activity.unmuteButton), icon(activity.speakerButton),
                activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), activity.audioManager.isMicrophoneMute());
    }

    private static int icon(ImageView button) {
        // getCreatedFromResId gives the drawable's resource ID, so icons compare as ints against
        // R.drawable values.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void callPlaysFullScreenAndShowsTheRestartedCameraOncePrepared() {
        DisplayActivity activity = open().get();
        // With no camera listed, this camera's start has failed; it is kept to check that
        // preparing the video replaces it.
        Camera1 failedCamera = activity.cameraView.mImpl;
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(URL, video(activity).getVideoURIString());

        // Preparing the video is what must start the camera view, replacing the failed camera and
        // hiding the second view and the status text.
        video(activity).getOnPreparedListener().onPrepared(null);
        assertNotSame(failedCamera, activity.cameraView.mImpl);
        assertEquals(View.VISIBLE, activity.cameraView.getVisibility());
        assertEquals(View.GONE, activity.secondCameraView.getVisibility());
        assertEquals(View.GONE, activity.statusText.getVisibility());
    }

    @Test
    public void aCameraThatStartsIsKept() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        DisplayActivity activity = open().get();
        Camera1 camera = activity.cameraView.mImpl;
        video(activity).getOnPreparedListener().onPrepared(null);
        assertSame(camera, activity.cameraView.mImpl);
    }

    @Test
    public void micMutesTheMicrophoneAndSpeakerTheSoundEachOnItsOwn() {
        ActivityController<DisplayActivity> controller = open();
        DisplayActivity activity = controller.get();
        // The starting music volume must be nonzero, or restoring it couldn't be told apart from
        // mute.
        int on = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertNotEquals(0, on);
        // Traced: mic mutes only the microphone; speaker sets music to 0; mic again unmutes;
        // speaker again restores the saved volume, so four presses return to the start.
        assertEquals(List.of(R.drawable.btn_mic_mute, R.drawable.btn_vol, on, true), press(activity, activity.unmuteButton));
        assertEquals(List.of(R.drawable.btn_mic_mute, R.drawable.btn_vol_mute, 0, true), press(activity, activity.speakerButton));
        assertEquals(List.of(R.drawable.btn_mic, R.drawable.btn_vol_mute, 0, false), press(activity, activity.unmuteButton));
        assertEquals(List.of(R.drawable.btn_mic, R.drawable.btn_vol, on, false), press(activity, activity.speakerButton));

        // Leaving with the microphone muted must unmute it on teardown, because microphone mute is
        // device-wide state.
        press(activity, activity.unmuteButton);
        controller.pause().stop().destroy();
        assertFalse(activity.audioManager.isMicrophoneMute());
    }

    @Test
    public void disconnectClosesTheScreen() {
        DisplayActivity activity = open().get();
        activity.disconnectButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void endedCallClosesASecondLaterOnlyOncePrepared() {
        DisplayActivity unprepared = open().get();
        // A completion before prepare must not close the screen; this activity stays open at the
        // end of the test.
        video(unprepared).getOnCompletionListener().onCompletion(null);
        DisplayActivity activity = open().get();
        video(activity).getOnPreparedListener().onPrepared(null);
        video(activity).getOnCompletionListener().onCompletion(null);
        assertEquals("Call Ended..", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The close comes one second after completion, as a delayed task the paused looper runs
        // only when its clock is advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertFalse(unprepared.isFinishing());
    }

    @Test
    public void failedCallShowsAllLinesBusyAndCloses() {
        DisplayActivity activity = open().get();
        // what 1 is MediaPlayer.MEDIA_ERROR_UNKNOWN, and extra is 0; the screen must toast and
        // close at once, without a delay.
        video(activity).getOnErrorListener().onError(null, 1, 0);
        assertEquals("All Line Busy", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pausingStopsBothCamerasAndResumingRestartsTheCallCamera() {
        ActivityController<DisplayActivity> controller = open();
        DisplayActivity activity = controller.get();
        video(activity).getOnPreparedListener().onPrepared(null);
        List<String> calls = new ArrayList<>();
        for (CameraView view : List.of(activity.cameraView, activity.secondCameraView)) {
            String name = view == activity.cameraView ? "camera" : "second";
            // After preparing, each view's camera is replaced by one that records its calls, so
            // only the lifecycle's calls are counted.
            view.mImpl = new Camera1(view.mCallbacks, null) {
                @Override
                public boolean start() {
                    // List.add returns true, so the recording camera reports that it started.
                    return calls.add(name + " start");
                }

                @Override
                public void stop() {
                    calls.add(name + " stop");
                }
            };
        }
        // Pause stops both cameras, resume restarts only the call camera, and the pause inside the
        // later teardown stops both again.
        controller.pause();
        assertEquals(List.of("camera stop", "second stop"), calls);
        controller.resume();
        assertEquals(List.of("camera stop", "second stop", "camera start"), calls);
        calls.clear();
        controller.pause().stop().destroy();
        assertEquals(List.of("camera stop", "second stop", "camera stop", "second stop"), calls);
    }
}
