/*
 * Callbacks for a failed log-main insert, or for the id it returned.
 */
package com.dratatec.ownconnectsdk;

public interface BukaGameListener {
    void isInsertLogMainFailed(String error);
    void getIdLogMain(int idLog);
}
