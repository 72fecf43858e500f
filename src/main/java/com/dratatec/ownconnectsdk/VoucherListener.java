/*
 * The voucher check outcome: not valid with an error, or valid with an update string.
 */
package com.dratatec.ownconnectsdk;

public interface VoucherListener {
    void isVoucherNotValid(String error);
    void isVoucherValid(String update);
}
