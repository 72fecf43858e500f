/*
 * Paired failure and success callbacks for two sensus requests and for submitting, liking, listing
 * and refreshing meme posts. Some failures carry extra data, either a notifKonversi string or a
 * durasi count. The list successes pass the posts together with totalData.
 */
package com.dratatec.ownconnectsdk;

import org.json.JSONArray;

public interface TahuBulatListener {
    void isSetSensusTabul1Failed(String error, String notifKonversi);
    void setSensusTabul1Success(JSONArray result);
    void isSubmitPostMemeFailed(String error);
    void isSubmitPostMemeSuccess(JSONArray result);
    void isLikePostMemeFailed(String error);
    void isLikePostMemeSuccess(boolean success);
    void isGetListPostMemeFailed(String error);
    void isGetListPostMemeSuccess(JSONArray posts, int totalData);
    void isRefreshListPostMemeFailed(String error);
    void isRefreshListPostMemeSuccess(JSONArray posts, int totalData);
    void isSubmitSensusTabul2Failed(String error, int durasi);
    void submitSensusTabul2Success(JSONArray result);
    void isGetDataSensusTabul2Failed(String error);
    void getDataSensusTabul2Success(JSONArray result, int skor);
}
