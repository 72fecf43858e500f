/*
 * Keeps a lazily created single instance whose map of defaults backs getString. startInitialize
 * asks FirebaseRemoteConfig to fetch and activate, and getString checks the remote value before
 * the map.
 */
package com.dratatec.ownengine.sdk.firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote settings: a fetched value where there is one, else the default put here, else "".
 */
public class RemoteConfigManager
{
    private static RemoteConfigManager Instance;

    /**
     * Keys are unique, so putting a key twice keeps only the later value.
     */
    private Map<String, Object> defaults = new HashMap<>();

    public static RemoteConfigManager getInstance()
    {
        if (Instance == null) Instance = new RemoteConfigManager();
        return Instance;
    }

    public void putDefaults(String key, Object value)
    {
        defaults.put(key, value);
    }

    /** Fetches and activates the remote values, unless a fetch is younger than cacheSeconds. */
    public void startInitialize(long cacheSeconds)
    {
        FirebaseRemoteConfig.getInstance().fetchAndActivate(cacheSeconds);
    }

    /**
     * When no fetched value is returned, the map's value becomes text through String.valueOf, so a
     * default of 5 reads back as "5".
     */
    public String getString(String key)
    {
        String fetched = FirebaseRemoteConfig.getInstance().getString(key);
        if (fetched != null) return fetched;
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
