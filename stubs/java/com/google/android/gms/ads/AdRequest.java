/*
 * Keeps only test device ids, unlike the SDK builder, which also takes keywords and extras.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mobile ads SDK's AdRequest, which no registry here serves: a request that
 * holds the test devices given to its builder. No ad service is called.
 */
public class AdRequest
{
    private List<String> testDevices;

    private AdRequest(Builder builder)
    {
        testDevices = new ArrayList<>(builder.testDevices);
    }

    public static class Builder
    {
        private List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId)
        {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build()
        {
            return new AdRequest(this);
        }
    }
}
