package com.dratatec.shg;

import android.support.annotation.Keep;
import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigInteger;

@Keep
public class InputFilterMinMax implements InputFilter
{
    private BigInteger min;
    private BigInteger max;

    /**
     * Bounds are used as given; they need not be ordered.
     */
    public InputFilterMinMax(BigInteger min, BigInteger max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Each string must parse as a base-10 integer, or NumberFormatException is thrown.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = new BigInteger(min);
        this.max = new BigInteger(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        // Returning null keeps the edit and returning the replaced text drops it. Text that is
        // empty or not an integer after the edit fails to parse, so it is dropped.
        try
        {
            BigInteger input = new BigInteger(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            if (isInRange(min, max, input))
            {
                return null;
            }
        }
        catch (NumberFormatException nfe) { }
        return dest.subSequence(dstart, dend);
    }

    // The bounds may be given in either order
    private boolean isInRange(BigInteger first, BigInteger second, BigInteger value)
    {
        // Both ends are inclusive. Equal bounds take the second branch and accept only that value.
        return second.compareTo(first) > 0 ? value.compareTo(first) >= 0 && value.compareTo(second) <= 0 : value.compareTo(second) >= 0 && value.compareTo(first) <= 0;
    }

    public void resetMinMax(String newMin, String newMax)
    {
        this.min = new BigInteger(newMin);
        this.max = new BigInteger(newMax);
    }
}
