/*
 * Failure and success callbacks for sending purchase data and for loading it.
 */
package com.dratatec.ownconnectsdk;

import org.json.JSONArray;

public interface IAPListener {
    void isSendIAPFailed(String error);
    void isSendIAPSuccess(JSONArray result);
    void isGetIAPDataFailed(String error);
    void loadIAPData(JSONArray result);
}
