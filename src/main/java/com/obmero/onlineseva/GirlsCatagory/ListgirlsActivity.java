/*
 * Lists fourteen room images; tapping one plays a press animation and opens BetweenActivity with
 * that room's number, 1 to 14, as the "sax" extra. When the device is online, onCreate loads an
 * interstitial with ListgirlsAdListener and a native ad into native_ad_container. It also logs
 * every entry of AppData.items and creates a "Fake Video Call" folder under external storage. The
 * activity itself handles the room clicks through one switch on the view id, while the back view
 * has its own listener.
 */
package com.obmero.onlineseva.GirlsCatagory;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AppData;
import app.ads.NativeAdLoader;
import app.network.ListgirlsAdListener;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.obmero.onlineseva.R;

import java.io.File;

public class ListgirlsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created and loaded only when the device is online; it stays null when offline.
     */
    public InterstitialAd interstitialAd;
    /**
     * Loads a native ad into the layout's ad container; it is also set only when online.
     */
    public NativeAdLoader nativeAdHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listgirls);
        NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a connection that is still being set up, so ads may
        // start loading before the network is ready.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if (isConnected) {

            interstitialAd = new InterstitialAd(this, getString(R.string.bf_interstitial));
            InterstitialAdListener interstitialAdListener = new ListgirlsAdListener(this);

            // Load a new interstitial ad
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener)
                    .build());
            NativeAdLayout adContainer = findViewById(R.id.native_ad_container);
            nativeAdHelper = new NativeAdLoader();
            nativeAdHelper.loadAd(this, adContainer);
        }
        // Each entry is logged at error level under the "Develop" tag; an empty list logs nothing.
        for (int n = 0; n < AppData.items.size(); n++) {
            Log.e("Develop", "onCreate: " + AppData.items.get(n));
        }
        // The folder path is built from the external storage root plus a fixed name.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Fake Video Call");
        // The folder is created only when it is absent; mkdirs also creates any missing parent
        // folders, and its result is not checked.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        ImageView room1 = (ImageView) findViewById(R.id.room1);
        ImageView room2 = (ImageView) findViewById(R.id.room2);
        ImageView room3 = (ImageView) findViewById(R.id.room3);
        ImageView room4 = (ImageView) findViewById(R.id.room4);
        ImageView room5 = (ImageView) findViewById(R.id.room5);
        ImageView room6 = (ImageView) findViewById(R.id.room6);
        ImageView room7 = (ImageView) findViewById(R.id.room7);
        ImageView room8 = (ImageView) findViewById(R.id.room8);
        ImageView room9 = (ImageView) findViewById(R.id.room9);
        ImageView room10 = (ImageView) findViewById(R.id.room10);
        ImageView room11 = (ImageView) findViewById(R.id.room11);
        ImageView room12 = (ImageView) findViewById(R.id.room12);
        ImageView room13 = (ImageView) findViewById(R.id.room13);
        ImageView room14 = (ImageView) findViewById(R.id.room14);

        // Every room shares this activity as its click listener, so all fourteen clicks go through
        // the switch in onClick.
        room1.setOnClickListener(this);
        room2.setOnClickListener(this);
        room3.setOnClickListener(this);
        room4.setOnClickListener(this);
        room5.setOnClickListener(this);
        room6.setOnClickListener(this);
        room7.setOnClickListener(this);
        room8.setOnClickListener(this);
        room9.setOnClickListener(this);
        room10.setOnClickListener(this);
        room11.setOnClickListener(this);
        room12.setOnClickListener(this);
        room13.setOnClickListener(this);
        room14.setOnClickListener(this);

        // The back view uses its own listener rather than the shared switch, and it calls
        // onBackPressed, which finishes this screen.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View view) {
                                                           onBackPressed();
                                                       }
                                                   }
        );
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // Each case differs only in the number passed; a view id that matches no case does
        // nothing.
        switch (v.getId()) {
            case R.id.room1:
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                i = new Intent(ListgirlsActivity.this, BetweenActivity.class);
                // Room 1 passes 1, which is odd, so BetweenActivity also loads an interstitial;
                // even rooms, such as room 2, skip it.
                i.putExtra("sax", 1);
                // This screen is not finished, so returning from the call flow comes back to the
                // list.
                startActivity(i);
                break;

            case R.id.room2:
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                i = new Intent(ListgirlsActivity.this, BetweenActivity.class);
                i.putExtra("sax", 2);
                startActivity(i);
                break;

            case R.id.room3:
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                i = new Intent(ListgirlsActivity.this, BetweenActivity.class);
                // Room 3 passes 3; like every odd room, it triggers the interstitial in
                // BetweenActivity.
                i.putExtra("sax", 3);
                startActivity(i);
                break;
            case R.id.room4:
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                i = new Intent(ListgirlsActivity.this, BetweenActivity.class);
                i.putExtra("sax", 4);
                // Room 4 passes 4, which is even, so no interstitial is loaded on the waiting
                // screen.
                startActivity(i);
                break;

            case R.id.room5:
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                i = new Intent(ListgirlsActivity.this, BetweenActivity.class);
                i.putExtra("sax", 5);
                startActivity(i);
                break;

            case R.id.room6:
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                i = new Intent(ListgirlsActivity.this, BetweenActivity.class);
                i.putExtra("sax", 6);
                startActivity(i);
                break;
            case R.id.room7:
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                i = new Intent(ListgirlsActivity.this, BetweenActivity.class);
                i.putExtra("sax", 7);
                startActivity(i);
                break;
            case R.id.room8:
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                i = new Intent(ListgirlsActivity.this, BetweenActivity.class);
                i.putExtra("sax", 8);
                startActivity(i);
                break;

            case R.id.room9:
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                i = new Intent(ListgirlsActivity.this, BetweenActivity.class);
                i.putExtra("sax", 9);
                startActivity(i);
                break;

            case R.id.room10:
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                i = new Intent(ListgirlsActivity.this, BetweenActivity.class);
                i.putExtra("sax", 10);
                // Room 10 passes 10, an even value, so no interstitial is loaded on the waiting
                // screen.
                startActivity(i);
                break;
            case R.id.room11:
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                i = new Intent(ListgirlsActivity.this, BetweenActivity.class);
                i.putExtra("sax", 11);
                startActivity(i);
                break;
            case R.id.room12:
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                i = new Intent(ListgirlsActivity.this, BetweenActivity.class);
                i.putExtra("sax", 12);
                startActivity(i);
                break;
            case R.id.room13:
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                i = new Intent(ListgirlsActivity.this, BetweenActivity.class);
                i.putExtra("sax", 13);
                startActivity(i);
                break;

            case R.id.room14:
                v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                i = new Intent(ListgirlsActivity.this, BetweenActivity.class);
                i.putExtra("sax", 14);
                // Room 14 passes 14, the highest value sent from this list.
                startActivity(i);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back just finishes this screen and sets no result.
        finish();
    }
}
