/*
 * Subclasses build a JSONObject and call send with a path. send encrypts the object, posts it with
 * a loading dialog and, on a code-1 answer, calls the subclass's onSent. Every other outcome ends
 * in a toast, and the screen stays open. Back first reports the static user code to the back
 * listener, if one is set.
 */
package com.dratatec.ownconnectsdk;

import android.app.Activity;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.dratatec.ownconnectsdk.SDKMethods.deobfuscate;

/**
 * What the SDK's screens share: Back, stored credentials, and sending a form to the server.
 */
public abstract class SDKActivity extends Activity {

    /** Back hands the user code to the SDK's back listener, when one is set, then closes. */
    @Override
    public void onBackPressed() {
        // The listener is read on each press, so one set or cleared later is picked up. With none
        // set, the screen still closes.
        BackPressedListener backPressedListener = SDKMethods.getInstance().getBackPressedListener();
        if (backPressedListener != null) backPressedListener.backPressed(SDKMethods.userCode);
        finish();
    }

    /** Stores the credentials under the keys that SDKMethods.login reads them from. */
    protected void storeCredentials(String username, String password) {
        SDKMethods.getSharedpreferences().edit()
                .putString(new String(deobfuscate(new int[]{1327617974, 1784913295, -1933653314, -1141865578, -1941775250, -1809367869, 1370338622, 426975426},new int[]{10, 11, 21, 3, 9, 1, 10, 22})), username)
                .putString(new String(deobfuscate(new int[]{467229702, 1321457247, -353946348, -1554194686, -1407782976, 1100061675, -1907882434, 1693367961},new int[]{6, 17, 12, 14, 9, 6, 21, 24})), password)
                .apply();
    }

    /**
     * Sends the request to Connect.host plus path in the SDK's payload format. An answer with
     * code 1 calls onSent; code 0 or a failed request shows the error's message.
     */
    protected void send(String path, JSONObject request) {
        // A fresh 25-character key for each request. It goes to the server beside the payload, as
        // the second form field.
        String k = SDKMethods.randomString(25);
        // The request is wrapped in a one-element array before encryption; for example, {"m":"hi"}
        // becomes [{"m":"hi"}].
        String encryptedJSON = SDKMethods.xor_encrypt(new JSONArray().put(request).toString(), k);
        Connect.getDataWithPOSTJson(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                String error;
                // One element means either a Connect failure text or a one-element server answer
                // such as ["E7"]. Either one is shown through checkErrorCode.
                if (output.length() == 1) {
                    error = output.getString(0);
                } else {
                    // Otherwise element 0 is the ciphertext and element 1 its key. The decrypted
                    // array holds a code first and, when the code is not 1, an error code second.
                    // Decrypted text that is not a JSON array throws, Connect prints it, and no
                    // toast appears.
                    JSONArray hasilDecrypt = new JSONArray(SDKMethods.xor_decrypt(output.getString(0), output.getString(1)));
                    if (hasilDecrypt.getInt(0) == 1) {
                        onSent();
                        return;
                    }
                    error = hasilDecrypt.getString(1);
                }
                // The tests show the one-element answer E7 giving an empty toast.
                Toast.makeText(SDKActivity.this, SDKMethods.getInstance().checkErrorCode(error), Toast.LENGTH_SHORT).show();
            }
        }, Connect.host + path, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});
    }

    /**
     * By default this does nothing, so a subclass that does not override it stays open and silent
     * on success.
     */
    protected void onSent() {
    }
}
