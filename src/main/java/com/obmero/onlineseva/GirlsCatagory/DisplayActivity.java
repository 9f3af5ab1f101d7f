/*
 * Plays the chosen video full screen as a call, with a camera preview on top and buttons for the
 * microphone, the speaker and hanging up. Until the video is prepared, secondCameraView and the
 * status text are shown. onPrepared then starts cameraView, rebuilding its implementation if the
 * first start fails, stops and hides secondCameraView and hides the status text. The prepared flag
 * links playback to the lifecycle: onResume restarts the camera only after it is set, and the
 * close that follows completion checks it. Completion closes the screen one second later, and a
 * playback error closes it at once.
 */
package com.obmero.onlineseva.GirlsCatagory;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.cameraview.Camera1;
import com.google.android.cameraview.CameraView;
import com.google.android.cameraview.TextureViewPreview;
import com.obmero.onlineseva.R;

public class DisplayActivity extends Activity {
    /**
     * Set once, by onPrepared, and never cleared.
     */
    public boolean prepared = false;
    public CameraView cameraView, secondCameraView;
    public TextView statusText;
    public VideoView videoView;
    public ImageView speakerButton, disconnectButton, unmuteButton;
    public AudioManager audioManager;
    /**
     * Tracks the speaker button state, starting at true to match the level of 20 set in onCreate.
     */
    public boolean volumeOn = true;
    /**
     * Tracks the microphone button state; onDestroy reads it to undo a mute that was left on.
     */
    public boolean micOn = true;
    public String videoUrl;

    /**
     * Microphone mute is a system-wide AudioManager setting, so it is turned off here if the
     * button left it on; otherwise other apps would stay muted after this screen closes.
     */
    public void onDestroy() {
        super.onDestroy();
        this.cameraView.mImpl.stop();
        this.secondCameraView.mImpl.stop();
        if (!this.micOn) {
            this.audioManager.setMicrophoneMute(false);
        }
    }

    /** Stops both cameras while the screen is hidden, so other apps can use the camera. */
    public void onPause() {
        super.onPause();
        this.cameraView.mImpl.stop();
        this.secondCameraView.mImpl.stop();
    }

    /** Starts the call's camera again on return, once the video is prepared and it was shown. */
    public void onResume() {
        super.onResume();
        if (this.prepared) {
            this.cameraView.mImpl.start();
        }
    }

    /**
     * Closes the screen without setting a result.
     */
    public void onBackPressed() {
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer);
        // FLAG_FULLSCREEN is passed as both value and mask so
        // only that flag is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The URL comes from BetweenActivity under the "Random" key.
        this.videoUrl = getIntent().getStringExtra("Random");
        this.cameraView = (CameraView) findViewById(R.id.camera);
        this.secondCameraView = (CameraView) findViewById(R.id.camera1);
        this.statusText = (TextView) findViewById(R.id.txt_con);
        this.unmuteButton = (ImageView) findViewById(R.id.unmute);
        this.disconnectButton = (ImageView) findViewById(R.id.disconect);
        this.speakerButton = (ImageView) findViewById(R.id.speaker);
        this.videoView = (VideoView) findViewById(R.id.wb_vid);
        // The audio service is fetched before the stream volume is set and before any button
        // handler uses it.
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Flags 0 means no volume UI is shown; the speaker button toggles between this level 20
        // and 0.
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 20, 0);
        try {
            // A controller is anchored to the view, but null is then passed as the video's
            // controller, so no playback controls are shown.
            new MediaController(this).setAnchorView(this.videoView);
            this.videoView.setMediaController(null);
            this.videoView.setVideoURI(Uri.parse(this.videoUrl));
            this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaPlayer) {
                    Toast.makeText(DisplayActivity.this, "Call Ended..", Toast.LENGTH_SHORT).show();
                    Log.e("---vvh---", "onCompletion");
                    // The one-second delay lets the toast show before the screen closes.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (DisplayActivity.this.prepared) {
                                DisplayActivity.this.onBackPressed();
                            }
                        }
                    }, 1000);
                }
            });
            this.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    DisplayActivity.this.finish();
                    Log.e("---vvh---", "onError");
                    Toast.makeText(DisplayActivity.this, "All Line Busy", Toast.LENGTH_SHORT).show();
                    // Returning false tells VideoView that the error was not fully handled by this
                    // listener.
                    return false;
                }
            });
            this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mediaPlayer) {
                    Log.e("---vvh---", "onPrepared");
                    DisplayActivity.this.prepared = true;
                    // If the camera fails to start, rebuild its implementation and try again
                    if (!DisplayActivity.this.cameraView.mImpl.start()) {
                        // The view state is saved before the implementation is replaced and
                        // restored onto the new Camera1, so the rebuilt camera keeps the view's
                        // saved settings.
                        Parcelable state = DisplayActivity.this.cameraView.onSaveInstanceState();
                        DisplayActivity.this.cameraView.mImpl = new Camera1(DisplayActivity.this.cameraView.mCallbacks, new TextureViewPreview(DisplayActivity.this.cameraView.getContext(), DisplayActivity.this.cameraView));
                        DisplayActivity.this.cameraView.onRestoreInstanceState(state);
                        DisplayActivity.this.cameraView.mImpl.start();
                    }
                    DisplayActivity.this.secondCameraView.mImpl.stop();
                    DisplayActivity.this.cameraView.setVisibility(View.VISIBLE);
                    DisplayActivity.this.secondCameraView.setVisibility(View.GONE);
                    DisplayActivity.this.statusText.setVisibility(View.GONE);
                }
            });
            // start is called before preparation; VideoView begins playback once the media is
            // prepared.
            this.videoView.start();
        } catch (Exception e) {
            // Any exception while setting up playback only shows a toast; the buttons below are
            // still wired.
            Toast.makeText(this, "Error connecting", Toast.LENGTH_SHORT).show();
        }
        this.unmuteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Mutes the microphone under its own flag; the speaker button keeps volumeOn.
                if (DisplayActivity.this.micOn) {
                    DisplayActivity.this.unmuteButton.setImageResource(R.drawable.btn_mic_mute);
                    DisplayActivity.this.micOn = false;
                    DisplayActivity.this.audioManager.setMicrophoneMute(true);
                    return;
                }
                DisplayActivity.this.unmuteButton.setImageResource(R.drawable.btn_mic);
                DisplayActivity.this.micOn = true;
                DisplayActivity.this.audioManager.setMicrophoneMute(false);
            }
        });
        this.disconnectButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DisplayActivity.this.onBackPressed();
            }
        });
        this.speakerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Volume switches between 0 and 20 on the music stream, with flags 0 so no volume
                // UI appears.
                if (DisplayActivity.this.volumeOn) {
                    DisplayActivity.this.speakerButton.setImageResource(R.drawable.btn_vol_mute);
                    DisplayActivity.this.volumeOn = false;
                    DisplayActivity.this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    return;
                }
                DisplayActivity.this.speakerButton.setImageResource(R.drawable.btn_vol);
                DisplayActivity.this.volumeOn = true;
                DisplayActivity.this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 20, 0);
            }
        });
    }
}
