/*
 * Shows a ten-second waiting screen and then opens DisplayActivity with one randomly chosen video
 * URL. When the device is online, onCreate loads a native ad, and also an interstitial for odd
 * "sax" values. It then asks for camera and storage permissions and sends a GET through its own
 * Volley queue to the URL decrypted from cipherHex, with BetweenResponseListener and
 * BetweenErrorListener receiving this activity. When the countdown ends, it moves on only if
 * navigating is false and callReady is true, so both flags and videoUrls must be in that state by
 * then. onDestroy stops the timer, the handler's pending call and the queue.
 */
package com.obmero.onlineseva.GirlsCatagory;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.NativeAdLoader;
import app.network.BetweenAdListener;
import app.network.BetweenErrorListener;
import app.network.BetweenResponseListener;
import app.network.TokenRequest;
import app.network.UrlCipher;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.obmero.onlineseva.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class BetweenActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    /**
     * True only while the delayed move to DisplayActivity is pending; the countdown's finish does
     * nothing while it is set.
     */
    public Boolean navigating = false;
    /**
     * Must be true when the countdown ends, or the screen stays on "00:00" and never moves on.
     */
    public Boolean callReady = false;
    /**
     * Read from the "sax" extra, defaulting to 0 when absent; only its parity is used here.
     */
    public int position;
    /**
     * maxIndex is set to 43 inside the delayed step, so randomIndex always lands in 0..43.
     */
    public int randomIndex,maxIndex;
    public NativeAdLoader nativeAdHelper;
    public TextView timerText;
    /**
     * Passed to UrlCipher.decrypt to produce the URL that the token request is sent to and that is
     * logged.
     */
    public String cipherHex = "BF600DAFE5CE5C8876A25FA6D93D1579068136D8C03439ECFF6310945DA2E2CE525279A7B7BF0C73B4716E668305FC56840D49F508D51004C0D258435C14E4424C89C0DD708CBD12344267E625AA2686",placeholderText;
     /**
      * Built during field setup, so it posts to the thread that creates the activity; it carries
      * the one-second delayed navigation that onDestroy clears.
      */
     private Handler handler = new Handler();
    public RequestQueue requestQueue;
    public CountDownTimer countDownTimer;

    /**
     * Cleared in onCreate; the delayed step reads one entry by random index.
     */
    public ArrayList<String> videoUrls = new ArrayList<>();
    /**
     * Both flags are cleared after super.onBackPressed() closes the screen, so a back press always
     * leaves the countdown finish with navigating and callReady false.
     */
    public void onBackPressed() {
        // The flags are reset after the super call, which may already have finished the activity.
        super.onBackPressed();
        this.navigating = false;
        this.callReady = false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.between_activity);
        Intent i=getIntent();
         // Default 0 when the extra is missing, which counts as even and skips the interstitial.
         position=i.getIntExtra("sax",0);

        NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if (isConnected) {
            // Odd positions load an interstitial: for example, sax 3 gives 3 % 2 = 1 and loads
            // one, while sax 4 gives 0 and does not.
            if (position % 2 != 0) {
                interstitialAd = new InterstitialAd(this, getString(R.string.bf_interstitial));
                // Set listeners for the Interstitial Ad
                InterstitialAdListener interstitialAdListener = new BetweenAdListener(this);

                // Load a new interstitial ad
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener)
                        .build());
            }
            NativeAdLayout adContainer = findViewById(R.id.native_ad_container);
            nativeAdHelper = new NativeAdLoader();
            nativeAdHelper.loadAd(this, adContainer);

        }
        // Both permissions are checked again before asking, so only the missing ones go into the
        // request.
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int externalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ArrayList<String> listPermissionsNeeded = new ArrayList<>();
        if (externalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // Request code 4 is the one onRequestPermissionsResult matches; nothing is requested
            // when both are already granted.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 4);
        }

        timerText = findViewById(R.id.timer_txt);
        findViewById(R.id.back).setOnClickListener(v -> {
                    // The flags are cleared before going back, so a countdown that ends during the
                    // back press does not navigate.
                    navigating=false;
                    callReady =false;
                    onBackPressed();
                }
        );

        videoUrls.clear();
        Log.d("gggg", "getThumbsList_glitter: " + UrlCipher.decrypt(cipherHex));

        // The queue keeps its disk cache in a "volley" folder under the app cache directory; the
        // queue belongs to this activity and is stopped in onDestroy.
        DiskBasedCache cache = new DiskBasedCache(new File(this.getCacheDir(), "volley"));
        BasicNetwork network = new BasicNetwork(new HurlStack());
        requestQueue = new RequestQueue(cache, network);

        // Stop any running dispatchers, then start the cache dispatcher and the network dispatchers
        requestQueue.start();

        TokenRequest tokenRequest = new TokenRequest(this, Request.Method.GET,
                UrlCipher.decrypt(cipherHex), new BetweenResponseListener(this), new BetweenErrorListener(this));
        // Add the request to the queue: register it, number it, then route it to the cache or network queue
        requestQueue.add(tokenRequest);

        // The countdown runs 10000 ms and ticks every 1000 ms; onTick shows whole seconds left, so
        // 9400 ms left becomes 9400 / 1000 = 9.
        countDownTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                timerText.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                timerText.setText("00:00");


                if (!navigating) {
                    if (callReady) {
                        // The flag is set before posting so that the pending move is marked until
                        // the runnable clears it.
                        navigating = true;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                maxIndex=43;
                                int min = 0;
                                // nextInt(43 - 0 + 1) + 0 gives 0 to 43 inclusive, so videoUrls
                                // needs at least 44 entries for every pick to be valid.
                                randomIndex = new Random().nextInt((maxIndex - min) + 1) + min;
                                BetweenActivity.this.navigating = false;
                                Intent intent = new Intent(BetweenActivity.this, DisplayActivity.class);
                                intent.putExtra("Random", videoUrls.get(randomIndex).toString());
                                startActivity(intent);
                                // Finishing here removes the waiting screen, so leaving
                                // DisplayActivity does not return to a countdown that has already
                                // ended.
                                finish();
                            }
                        }, 1000);
                    }
                }
            }
        }.start();

    }

    /**
     * Stops the countdown, the call it may have posted and the dispatchers that onCreate started,
     * so none outlives the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        requestQueue.stop();
    }

    /**
     * Only request code 100 sets RESULT_OK, with an empty intent, and the activity stays open; any
     * other code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        switch (requestCode) {
            case 100:
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                return;

            default:

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 4) {
            // Both start as PERMISSION_GRANTED, so a permission absent from the
            // result counts as granted.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // An empty result array, as when the request is cancelled, skips every check.
            if (grantResults.length > 0) {
                // Each reported result overwrites its default, pairing permissions[i] with
                // grantResults[i].
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                if (perms.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The toast shows only when both permissions are still denied; if one of them
                    // is granted, nothing is shown.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
        }
    }
}
