/*
 * Unlike Firebase, whose fetchAndActivate takes no interval and returns a Task that completes
 * later, this stub reads the file at once and returns the boolean directly.
 */
package com.google.firebase.remoteconfig;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/**
 * Stand-in for the Firebase remote-config service, which can't be had here. A fetch reads
 * key=value lines (java.util.Properties) from the file that the system property
 * "remoteconfig.file" names; with none named, or none readable, nothing is fetched.
 */
public class FirebaseRemoteConfig
{
    public static final String FILE_PROPERTY = "remoteconfig.file";

    private static FirebaseRemoteConfig Instance;

    private Properties activated = new Properties();
    private String fetchedFile;
    private long fetchedAt;

    public static FirebaseRemoteConfig getInstance()
    {
        if (Instance == null) Instance = new FirebaseRemoteConfig();
        return Instance;
    }

    /** Reads and activates the file's values, unless the same file was read less than cacheSeconds ago. */
    public boolean fetchAndActivate(long cacheSeconds)
    {
        String file = System.getProperty(FILE_PROPERTY);
        long now = System.currentTimeMillis();
        if (file == null || (file.equals(fetchedFile) && now - fetchedAt < cacheSeconds * 1000)) return false;
        Properties values = new Properties();
        try (Reader in = new FileReader(file))
        {
            values.load(in);
        }
        catch (IOException e)
        {
            return false;
        }
        activated = values;
        fetchedFile = file;
        fetchedAt = now;
        return true;
    }

    /** The activated value, or null when none was fetched. */
    public String getString(String key)
    {
        return activated.getProperty(key);
    }
}
