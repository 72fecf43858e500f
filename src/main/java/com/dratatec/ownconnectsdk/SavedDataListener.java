/*
 * Failure and success callbacks for uploading saved game data and for downloading it.
 */
package com.dratatec.ownconnectsdk;

import org.json.JSONArray;

public interface SavedDataListener {
    void isSendSavedDataFailed(String error);
    void isSendSavedDataSuccess(JSONArray result);
    void isGetSavedDataFailed(String error);
    void loadSavedData(JSONArray savedData);
}
