/*
 * Callbacks for user code requests: checking a code, fetching one, updating it and setting the
 * player name. The update and name failures also pass a notifKonversi text.
 */
package com.dratatec.ownconnectsdk;

import org.json.JSONArray;

public interface UserCodeListener {
    void isCheckUserCodeFailed(String error);
    void isGetUserCodeFailed(String error);
    void getUserCodeSuccess(String userCode);
    void isupdateUserCodeFailed(String error, String notifKonversi);
    void isupdateUserCodeSuccess(JSONArray result);
    void isSetPlayerNameFailed(String error, String notifKonversi);
    void isSetPlayerNameSuccess(JSONArray result);
}
