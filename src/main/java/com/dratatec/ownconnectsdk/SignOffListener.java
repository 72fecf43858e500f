/*
 * The sign-off outcome; the tests show a failure carrying the server's error code.
 */
package com.dratatec.ownconnectsdk;

public interface SignOffListener {
    void isSignOffFailed(String error);
    void isSignOffSuccess();
}
