/*
 * Login outcomes: a failure carries the error code, while success, not-activated and banned carry
 * the user info array.
 */
package com.dratatec.ownconnectsdk;

import org.json.JSONArray;

public interface LoginAndRegisterListener {
    void isLoginFailed(String error);
    void isLoginSuccess(JSONArray infoUser);
    void isLoginNotActivated(JSONArray infoUser);
    void isLoginBanned(JSONArray infoUser);
}
