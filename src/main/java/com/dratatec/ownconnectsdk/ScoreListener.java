/*
 * Paired failure and success callbacks for submitting a leaderboard score, loading the
 * leaderboard's scores and loading the user's own score.
 */
package com.dratatec.ownconnectsdk;

import org.json.JSONArray;

public interface ScoreListener {
    void isSubmitLBFailed(String error);
    void isSubmitLBSuccess(JSONArray result);
    void isGetLBScoreFailed(String error);
    void loadLBScore(JSONArray result);
    void isGetUserScoreFailed(String error);
    void loadUserScore(JSONArray result);
}
