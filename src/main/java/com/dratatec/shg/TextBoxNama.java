/*
 * Single-line edit box with a Done action. The Back key closes the keyboard through JavaHelper,
 * and the Enter key hands the current text to native code.
 */
package com.dratatec.shg;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v7.widget.AppCompatEditText;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

@Keep
public class TextBoxNama extends AppCompatEditText
{
    public TextBoxNama(Context context)
    {
        super(context);
        this.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.setSingleLine();
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            JavaHelper.getInstance().hideKeyboardInput();
        }

        // Returning false lets the Back key go on to its normal handling after the keyboard is
        // hidden.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode == KeyEvent.KEYCODE_ENTER)
        {
            JavaHelper.getInstance().onTextBoxReturnValue(this.getText().toString());
            // Returning true consumes Enter, so the default key handling does not also run.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
