/*
 * Bridges native game code and Android. The constructor builds one hidden name text box with
 * length, upper-case and character filters, adds it to the game controller's view wrapper and
 * registers this object as the SDK's gacha and back-press listener. Keyboard show and hide run on
 * the UI thread. Gacha results and back presses from the SDK are passed on to native callbacks.
 * Initialize must run after the game controller and SDK exist, and getInstance returns null until
 * it does.
 */
package com.dratatec.shg;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Keep;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dratatec.ownconnectsdk.BackPressedListener;
import com.dratatec.ownconnectsdk.SDKMethods;
import com.dratatec.ownconnectsdk.SHGListener;
import com.dratatec.ownengine.OwnGameController;
import com.dratatec.ownengine.sdk.firebase.RemoteConfigManager;

import java.util.Calendar;

import org.json.JSONArray;

@Keep
public class JavaHelper implements TextView.OnEditorActionListener, SHGListener, BackPressedListener {
    private MainActivity mainActivity;
    private TextBoxNama textBoxNama;

    /**
     * Holds a single instance; each Initialize call replaces it and builds and adds another text
     * box.
     */
    private static JavaHelper Instance;

    public static JavaHelper getInstance()
    {
        return Instance;
    }

    public static void Initialize(MainActivity mainActivity)
    {
        Instance = new JavaHelper(mainActivity);
    }

    public JavaHelper(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
        textBoxNama = new TextBoxNama(mainActivity);
        textBoxNama.setSingleLine();
        textBoxNama.setInputType(InputType.TYPE_CLASS_TEXT);
        // Filters run in array order, each on the previous one's output: at most 13 characters,
        // then upper-cased, then rejected if any character other than a letter, digit, space or
        // period appears.
        InputFilter[] filters = new InputFilter[] {
                new InputFilter.LengthFilter(13)
                , new InputFilter.AllCaps()
                , new InputFilterNamaAkang()
        };
        textBoxNama.setFilters(filters);
        textBoxNama.setOnEditorActionListener(this);
        textBoxNama.setHint("Insert Name..");
        // Moves the box 500 pixels above its parent's top, so it is out of sight but can still
        // take focus and keyboard input.
        textBoxNama.setY(-500);
        textBoxNama.setFocusable(true);
        textBoxNama.setFocusableInTouchMode(true);
        OwnGameController.Instance.getWrapper().addView(textBoxNama);

        SDKMethods.getInstance().setSHGListener(this);
        SDKMethods.getInstance().setBackPressedListener(this);
    }

    public long getCurrentElapsedRealtime()
    {
        return SystemClock.elapsedRealtime();
    }

    public long getCurrentTimeMillis()
    {
        return System.currentTimeMillis();
    }

    // month is 1-based
    public long getTimeMillis(int date, int month, int year, int hours, int minute, int second)
    {
        Calendar calendar = Calendar.getInstance();
        // If any time part is negative, all three are set to zero; for example hours -1 gives
        // 00:00:00 on that date.
        if(hours >= 0 && minute >= 0 && second >= 0)
        {
            // Calendar months start at 0, so month 1 becomes January (0).
            calendar.set(year, month - 1, date, hours, minute, second);
        }
        else
        {
            calendar.set(year, month - 1, date, 0, 0, 0);
        }
        // set() leaves the milliseconds from getInstance's current time in place, so they are
        // cleared to give a whole second.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public long getTodayMillis()
    {
        Calendar calendar = Calendar.getInstance();
        // MONTH starts at 0 here, so 1 is added to match getTimeMillis, which subtracts it again;
        // the result is local midnight today.
        return getTimeMillis(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR), 0, 0, 0);
    }

    public void showKeyboardInput()
    {
        // Views and the input method are touched here, so the work is posted to the UI thread
        // whatever thread the caller is on.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The box takes focus first because showSoftInput opens the keyboard for that
                // view.
                textBoxNama.requestFocus();
                InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(mainActivity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(textBoxNama, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public void hideKeyboardInput()
    {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(mainActivity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textBoxNama.getWindowToken(), 0);
                // Immersive mode is set again after the keyboard closes so the system bars are
                // hidden again.
                mainActivity.setImmersive();
            }
        });
    }

    public boolean needForceUpdate()
    {
        String latestVersion = RemoteConfigManager.getInstance().getString("versi_update_cpp");
        // Compares as strings: a longer value or a lexically greater one forces the update. For
        // example "1.0.1" and "1.10.0" give true, while "0.9.9" gives false, as does the "1.0.0"
        // default that MainActivity sets.
        if(latestVersion.length() > "1.0.0".length() || latestVersion.compareTo("1.0.0") > 0)
        {
            return true;
        }

        return false;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

        InputMethodManager inputManager = (InputMethodManager)
                mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Closes the keyboard when the editor action (Done) fires; the text is sent to native code
        // by TextBoxNama on Enter, not here.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        mainActivity.setImmersive();
        // Returning false leaves the action not consumed, so the default handling still runs.
        return false;
    }

    public String getCurrentTextBoxString()
    {
        return textBoxNama.getText().toString();
    }

    public void callGetDataGacha(String ownID, String sessionID, int idEvent, String gotAccessory, int totalRoll)
    {
        // The SDK reports back through isGetDataGachaFailed or getDataGachaSuccess, because the
        // constructor set this object as its listener.
        SDKMethods.getInstance().getDataGachaSHG(ownID, sessionID, idEvent, gotAccessory, totalRoll);
    }

    @Override
    public void isGetDataGachaFailed(String err)
    {
        onGetDataGachaFailed(err);
    }

    @Override
    public void getDataGachaSuccess(JSONArray result)
    {
        // Native code receives the array as its JSON text.
        onGetDataGachaSuccess(result.toString());
    }

    @Override
    public void backPressed(String s) { onOconBackPressed(s); }

    //native callback methods
    public native void onTextBoxReturnValue(String output);
    public native void onGetDataGachaFailed(String err);
    public native void onGetDataGachaSuccess(String result);
    public native void onOconBackPressed(String unlock);
}
