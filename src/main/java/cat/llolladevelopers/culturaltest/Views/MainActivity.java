/*
 * Runs the home screen. On creation it asks for storage write permission on Android 6 and later,
 * starts the StartApp and GappShot ad libraries with a splash ad, and wires three buttons to the
 * introduction, test and rating screens. The test and rating buttons each load a fresh Google
 * interstitial into a static field that TestActivity also reuses, with a StartApp ad as the
 * fallback when loading fails. The next screen is started straight away, so a loaded ad shows over
 * it.
 */
package cat.llolladevelopers.culturaltest.Views;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cat.llolladevelopers.culturaltest.R;

import com.gappshot.ads.GappShot;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends AppCompatActivity {

    private TextView titol;
    private ImageButton buttonStudy;
    private ImageButton buttonFesElTest;
    private ImageButton buttonValoracio;
    /**
     * Request code sent with the permission request; onRequestPermissionsResult does not compare
     * it.
     */
    private static final int requestcode = 33;
    /**
     * Static so TestActivity can replace and show it; each button press or test end overwrites the
     * previous instance.
     */
    public static InterstitialAd mInterstitialAd;
    public static StartAppAd startAppAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


            // Runtime permissions exist only from API 23; older versions grant the manifest
            // permission at install, so no request is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestcode);
                }
            }




        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID",  true);
        startAppAd = new StartAppAd(this);

        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.OCEAN)
                        .setAppName("General knowledge test")
                        .setLogo(R.drawable.logo)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT)
        );

        GappShot.init(this, "YOUR_GAPPSHOT_APP_KEY", "0", "1", "1");

        titol = findViewById(R.id.titol);

        Typeface arizonia = Typeface.createFromAsset(getAssets(),"font/Arizonia-Regular.ttf");
        titol.setTypeface(arizonia);

        buttonStudy = findViewById(R.id.button_study);
        buttonFesElTest = findViewById(R.id.button_fes_el_test);
        buttonValoracio = findViewById(R.id.button_valoracio);
        buttonStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getBaseContext(),IntroductionActivity.class);
                startActivity(i);
            }
        });
        buttonFesElTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getBaseContext(),TestActivity.class);

                // Each tap builds and stores a new interstitial, dropping the one from any earlier
                // tap.
                mInterstitialAd = new InterstitialAd(getBaseContext());
                mInterstitialAd.setAdUnitId("YOUR_TEST_AD_UNIT_ID");
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                // onAdLoaded fires only if loading succeeds, which can be after TestActivity is
                // already in front; a failed load shows a StartApp interstitial instead.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        startAppAd = new StartAppAd(getBaseContext());
                        startAppAd.showAd(getBaseContext());
                    }
                });

                // Started without waiting for the ad, so navigation does not depend on ad loading.
                startActivity(i);
            }
        });
        buttonValoracio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getBaseContext(),ValoracioActivity.class);

                // Same ad flow as the test button, under its own ad unit id, before opening the
                // rating screen.
                mInterstitialAd = new InterstitialAd(getBaseContext());
                mInterstitialAd.setAdUnitId("YOUR_RATING_AD_UNIT_ID");
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        startAppAd = new StartAppAd(getBaseContext());
                        startAppAd.showAd(getBaseContext());
                    }
                });
                startActivity(i);
            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {



        // Only one permission is requested, so one entry is expected. A denial shows one short
        // toast, and an empty array, as when the request is interrupted, shows nothing.
        for (int result: grantResults)
        {
            if(grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this,R.string.permision_denied,Toast.LENGTH_SHORT).show();
                }
        }
    }

    @Override
    public void onBackPressed() {
        // The GappShot ad is only requested here; super.onBackPressed runs right after, so the
        // screen closes without waiting for onClose.
        GappShot.showInterstitial(this, new GappShot.CallbackResponse() {
            @Override
            public void onClose(boolean adNotDisplayed) {

            }
        });
        super.onBackPressed();
    }

    /**
     * Checks that the load has completed before showing. It reads the static field, so it acts on
     * whichever interstitial was stored last.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
