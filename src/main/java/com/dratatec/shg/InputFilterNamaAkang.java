/*
 * Rejects the whole inserted text if any character in it is not a letter, digit, space or period;
 * returning an empty string drops the edit, and null keeps it.
 */
package com.dratatec.shg;

import android.support.annotation.Keep;
import android.text.InputFilter;
import android.text.Spanned;

@Keep
public class InputFilterNamaAkang implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        for (int i = start; i < end; i++) {
            if (!Character.isLetterOrDigit(source.charAt(i)) && source.charAt(i) != ' ' && source.charAt(i) != '.') {
                return "";
            }
        }
        return null;
    }
}
