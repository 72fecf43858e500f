/*
 * A failure callback for the refund data fetch, or the loaded rows.
 */
package com.dratatec.ownconnectsdk;

import org.json.JSONArray;

public interface RefundListener {
    void isGetRefundDataFailed(String error);
    void loadRefundData(JSONArray result);
}
