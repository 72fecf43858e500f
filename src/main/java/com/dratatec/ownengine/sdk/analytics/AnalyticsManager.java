/*
 * Holds a single instance, replaced by each Initialize call, that keeps the activity it was given.
 * The private constructor makes Initialize the only way to build one.
 */
package com.dratatec.ownengine.sdk.analytics;

import android.app.Activity;

/**
 * Keeps the activity that analytics reports for. No analytics service is called here.
 */
public class AnalyticsManager
{
    private static AnalyticsManager Instance;

    private Activity activity;

    public static void Initialize(Activity activity)
    {
        Instance = new AnalyticsManager(activity);
    }

    private AnalyticsManager(Activity activity)
    {
        this.activity = activity;
    }
}
