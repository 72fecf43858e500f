/*
 * Reports a failed isGetOpsiBahasa fetch, or the boolean indonesia flag it yields.
 */
package com.dratatec.ownconnectsdk;

public interface OpsiListener {
    void isGetOpsiBahasaFailed(String error);
    void isOpsiBahasaIndonesia(boolean indonesia);
}
