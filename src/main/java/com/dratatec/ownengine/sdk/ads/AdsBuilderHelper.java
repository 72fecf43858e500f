/*
 * Supplies the AdRequest that AdsManager builds once, at Initialize.
 */
package com.dratatec.ownengine.sdk.ads;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the request for each ad that AdsManager loads.
 */
public interface AdsBuilderHelper
{
    AdRequest buildRequest();
}
