/*
 * Starts the game activity. The first onCreate installs a VM policy, sets remote-config defaults
 * and starts the fetch, then initializes analytics, in-app purchases, the game controller, the
 * SDK, JavaHelper and ads, in that order. Two native libraries load when the class loads. Back
 * presses and share-permission results go to native code, and immersive mode is set again whenever
 * the window regains focus.
 */
package com.dratatec.shg;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.ads.AdRequest;
import com.dratatec.ownconnectsdk.SDKMethods;
import com.dratatec.ownengine.Helper;
import com.dratatec.ownengine.OwnActivity;
import com.dratatec.ownengine.sdk.ads.AdsBuilderHelper;
import com.dratatec.ownengine.sdk.ads.AdsManager;
import com.dratatec.ownengine.sdk.analytics.AnalyticsManager;
import com.dratatec.ownengine.sdk.firebase.RemoteConfigManager;
import com.dratatec.ownengine.sdk.iap.IAPManager;

public class MainActivity extends OwnActivity
{
    private MainGame mainGame;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if(mainGame == null)
        {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // A builder with nothing set gives a VM policy with no checks, and that replaces any
            // policy set before.
            StrictMode.setVmPolicy(builder.build());
            RemoteConfigManager.getInstance().putDefaults("cek_iap_cpp", true);
            // This default equals the version checked in JavaHelper.needForceUpdate, so no forced
            // update happens until remote config supplies a higher value.
            RemoteConfigManager.getInstance().putDefaults("versi_update_cpp", "1.0.0");
            RemoteConfigManager.getInstance().startInitialize(600L);
            AnalyticsManager.Initialize(this);
            IAPManager.Initialize(this, "com.dratatec.shg", "(Snack Hunter Galaxy)");
            // The canvas is 768 wide, and its height keeps the screen's aspect ratio. For example,
            // a 1080x1920 screen gives 1920*768/1080 = 1365 with integer division. Multiplying
            // before dividing keeps the precision.
            mainGame = new MainGame(this, 768, getHeightScreen() * 768 / getWidthScreen());
            // JavaHelper adds its text box to OwnGameController.Instance's wrapper, so MainGame is
            // built first. It sets its listeners on the SDK, which needs this activity first.
            SDKMethods.Initialize(this);
            JavaHelper.Initialize(this);
            AdsManager.Initialize(this, new AdsBuilderHelper() {
                @Override
                public AdRequest buildRequest() {
                    return new AdRequest.Builder()
                            .addTestDevice("YOUR_TEST_DEVICE_ID")
                            .build();
                }
            }, "YOUR_ADMOB_APP_ID");
        }
        else
        {
            exitGame();
        }
    }

    static
    {
        // These run once when the class is initialized, before onCreate, so the native methods are
        // bound before the game calls them.
        System.loadLibrary("ownlibxml");
        System.loadLibrary("native-lib");
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case Helper.REQUEST_SHARE_PERMISSION:
                // Empty results mean the request was interrupted, which is a cancellation.
                if (grantResults.length == 0)
                {
                    // With no results, nothing is done.
                    break;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    Helper.getInstance().resumeShare();

                } else {

                    // A true rationale answer means the user denied without choosing not to be
                    // asked again, so the failure popup is shown. Otherwise the request can no
                    // longer be shown, so the settings popup is offered.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    {
                        mainGame.showPopUpPermissionGagal();

                    } else {
                        mainGame.showPopUpSettings();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back press goes only to native code; super is not called, so the activity is not
        // finished by the default handling.
        backPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus)
        {
            // Focus returns after dialogs or the keyboard close, which can bring the system bars
            // back, so immersive mode is set again.
            setImmersive();
        }
    }

    public native void backPressed();
}
