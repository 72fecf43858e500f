/*
 * Its send button builds one JSON object from two intent extras and the typed message, and passes
 * it to SDKActivity.send under CONTACT_PATH. Only a code-1 answer reaches onSent, which shows the
 * message_sent toast and closes the screen. An error toast leaves the screen open for another try.
 */
package com.dratatec.ownconnectsdk;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import static com.dratatec.ownconnectsdk.SDKMethods.deobfuscate;

/**
 * Sends the player's message to the game's makers, with the device and game it comes from.
 */
public class ContactActivity extends SDKActivity {
    /**
     * Appended to Connect.host, so the request goes to host plus this path. The tests compare it
     * with the path the server saw.
     */
    static final String CONTACT_PATH = "contact";
    static final String MESSAGE_KEY = "message";

    private EditText message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        message = findViewById(R.id.message);

        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject request = new JSONObject();
                try {
                    // The extra and the JSON field share one key, so the value contactUs put in
                    // the intent is sent under the same name. The tests call that key IMEI_KEY.
                    request.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), getIntent().getStringExtra(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18}))));
                    // The same pattern for the int extra the tests call GAME_KEY. When the extra
                    // is missing, -1 is sent.
                    request.put(new String(deobfuscate(new int[]{1233276213, -1724509672, -1426826561, 1194768129, -1569089879, 202368228},new int[]{5, 22, 23, 20, 10, 1})), getIntent().getIntExtra(new String(deobfuscate(new int[]{1233276213, -1724509672, -1426826561, 1194768129, -1569089879, 202368228},new int[]{5, 22, 23, 20, 10, 1})), -1));
                    request.put(MESSAGE_KEY, message.getText().toString());
                } catch (JSONException e) {
                    // If a put throws, the object is still sent with the fields put before it.
                    e.printStackTrace();
                }
                send(CONTACT_PATH, request);
            }
        });
    }

    @Override
    protected void onSent() {
        Toast.makeText(this, R.string.message_sent, Toast.LENGTH_SHORT).show();
        finish();
    }
}
