/*
 * Sets up Helper for itself in onCreate, and pauses and resumes the GL view of
 * OwnGameController.Instance along with its own lifecycle. It reports the real display size and
 * offers setImmersive and exitGame for the game to call.
 */
package com.dratatec.ownengine;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * The engine's activity: full screen, immersive, and pausing the game's GL view with itself.
 */
public class OwnActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Helper.Initialize(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Instance stays null until a controller is built, so a pause before then touches no view.
        if (OwnGameController.Instance != null) OwnGameController.Instance.getmGLSurfaceView().onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The same null check. GLSurfaceView needs an onResume after each onPause to restart its
        // rendering thread.
        if (OwnGameController.Instance != null) OwnGameController.Instance.getmGLSurfaceView().onResume();
    }

    public int getWidthScreen()
    {
        return getScreenMetrics().widthPixels;
    }

    public int getHeightScreen()
    {
        return getScreenMetrics().heightPixels;
    }

    // The whole screen, system bars included, since immersive mode hides them.
    private DisplayMetrics getScreenMetrics()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    public void setImmersive()
    {
        // The sticky flag lets a swipe show the bars for a moment before they hide again. The
        // stable layout flags keep content laid out as if the bars were hidden, so it does not
        // shift when they appear.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void exitGame()
    {
        finish();
    }
}
