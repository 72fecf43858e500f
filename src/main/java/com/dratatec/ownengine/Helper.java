/*
 * Holds one Helper bound to the activity given to the latest Initialize call; getInstance returns
 * null until Initialize has run. share either opens the chooser at once or parks the text and asks
 * for the permission. resumeShare later opens the parked text.
 */
package com.dratatec.ownengine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Shares text through the system's send chooser, asking for the storage permission first. The
 * activity's onRequestPermissionsResult calls resumeShare when the permission is granted.
 */
public class Helper
{
    /**
     * The request code the activity must match in onRequestPermissionsResult before calling
     * resumeShare.
     */
    public static final int REQUEST_SHARE_PERMISSION = 2100;

    private static Helper Instance;

    private Activity activity;
    private String pendingShare;

    public static Helper getInstance()
    {
        return Instance;
    }

    public static void Initialize(Activity activity)
    {
        Instance = new Helper(activity);
    }

    private Helper(Activity activity)
    {
        this.activity = activity;
    }

    public void share(String text)
    {
        // Without the permission, a second share before the answer arrives replaces the parked
        // text, so only the latest text is shared.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            // Kept until the permission answer arrives.
            pendingShare = text;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_SHARE_PERMISSION);
        }
        else
        {
            openShare(text);
        }
    }

    public void resumeShare()
    {
        // With nothing parked, the call opens no chooser.
        if (pendingShare != null)
        {
            openShare(pendingShare);
            // Cleared after opening, so a later resumeShare does not share the same text again.
            pendingShare = null;
        }
    }

    private void openShare(String text)
    {
        // An ACTION_SEND intent of type text/plain with the text as EXTRA_TEXT; the chooser gets a
        // null title.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
