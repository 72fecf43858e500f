/*
 * Failure and success callbacks for a friend's gift fetch and for a player's gift claim, which
 * also passes the gift id.
 */
package com.dratatec.ownconnectsdk;

import org.json.JSONArray;

public interface FriendlyGiftListener {
    void friendGetGiftFailed(String error);
    void friendGetGiftSuccess(JSONArray result);
    void playerClaimGiftFailed(String error);
    void playerClaimGiftSuccess(int idGift, JSONArray hari1);
}
