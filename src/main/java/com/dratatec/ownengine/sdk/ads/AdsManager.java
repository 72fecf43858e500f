/*
 * Holds one instance, replaced on each Initialize call, keeping the activity, the builder and the
 * app id it was given.
 */
package com.dratatec.ownengine.sdk.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;

/**
 * Keeps the activity, the request builder and the ad app id, and builds its ad request through
 * the builder. No ad service is called here.
 */
public class AdsManager
{
    private static AdsManager Instance;

    private Activity activity;
    private AdsBuilderHelper builder;
    private String appId;
    private AdRequest request;

    public static void Initialize(Activity activity, AdsBuilderHelper builder, String appId)
    {
        Instance = new AdsManager(activity, builder, appId);
    }

    /**
     * The builder is called here once per Initialize, so it must be ready before Initialize runs,
     * and a null builder throws NullPointerException.
     */
    private AdsManager(Activity activity, AdsBuilderHelper builder, String appId)
    {
        this.activity = activity;
        this.builder = builder;
        this.appId = appId;
        request = builder.buildRequest();
    }
}
