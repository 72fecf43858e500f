/*
 * Stores the activity, package name and title in a single instance that each Initialize call
 * replaces. The private constructor makes Initialize the only way to build one.
 */
package com.dratatec.ownengine.sdk.iap;

import android.app.Activity;

/**
 * Keeps the activity and the app's package name and title that in-app purchases are made for.
 * No billing service is called here.
 */
public class IAPManager
{
    private static IAPManager Instance;

    private Activity activity;
    private String packageName;
    private String appTitle;

    public static void Initialize(Activity activity, String packageName, String appTitle)
    {
        Instance = new IAPManager(activity, packageName, appTitle);
    }

    private IAPManager(Activity activity, String packageName, String appTitle)
    {
        this.activity = activity;
        this.packageName = packageName;
        this.appTitle = appTitle;
    }
}
