/*
 * Failure or success callbacks for fetching gacha data; success passes the array.
 */
package com.dratatec.ownconnectsdk;

import org.json.JSONArray;

public interface SHGListener {
    void isGetDataGachaFailed(String err);
    void getDataGachaSuccess(JSONArray result);
}
