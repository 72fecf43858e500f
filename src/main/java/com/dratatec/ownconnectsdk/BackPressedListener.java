/*
 * Told the current user code when an SDK screen is closed with Back.
 */
package com.dratatec.ownconnectsdk;

public interface BackPressedListener {
    void backPressed(String userCode);
}
