/*
 * Failure or success callbacks for updating the log-main entry.
 */
package com.dratatec.ownconnectsdk;

import org.json.JSONArray;

public interface TutupGameListener {
    void isUpdateLogMainFailed(String error);
    void isUpdateLogMainSuccess(JSONArray result);
}
