/*
 * Opens filled from two intent extras, which registrasi sets from its arguments. The register
 * button sends the two typed fields through SDKActivity.send under REGISTER_PATH. Only a code-1
 * answer reaches onSent, which stores the pair and calls SDKMethods.login with it and the current
 * static userCode. That login is a second request, so a successful registration makes two calls to
 * the server, and its outcome goes to the login listener.
 */
package com.dratatec.ownconnectsdk;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

import static com.dratatec.ownconnectsdk.SDKMethods.deobfuscate;

/**
 * Registers a new account; on success it stores the credentials and logs in with them.
 */
public class RegisterActivity extends SDKActivity {
    static final String REGISTER_PATH = "register";

    private EditText username, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        username.setText(getIntent().getStringExtra(new String(deobfuscate(new int[]{-2079287309, -1024292323, 2005359762, -1361109888, -377630969, -1024110233, -1960636901},new int[]{20, 5, 1, 2, 21, 6, 21}))));
        password.setText(getIntent().getStringExtra(new String(deobfuscate(new int[]{-289474516, 221892045, 258295707, 1925482197, 608114389, 1195437553, -703543124, 1529829207},new int[]{21, 10, 16, 24, 20, 5, 9, 19}))));

        findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject request = new JSONObject();
                try {
                    // These request keys are the same ones storeCredentials writes under, so the
                    // server field and the preference share one name for user and one for
                    // password.
                    request.put(new String(deobfuscate(new int[]{1327617974, 1784913295, -1933653314, -1141865578, -1941775250, -1809367869, 1370338622, 426975426},new int[]{10, 11, 21, 3, 9, 1, 10, 22})), username.getText().toString());
                    request.put(new String(deobfuscate(new int[]{467229702, 1321457247, -353946348, -1554194686, -1407782976, 1100061675, -1907882434, 1693367961},new int[]{6, 17, 12, 14, 9, 6, 21, 24})), password.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                send(REGISTER_PATH, request);
            }
        });
    }

    @Override
    protected void onSent() {
        // The fields are read again here. Text edited after pressing register, but before the
        // answer arrives, is what gets stored and used.
        storeCredentials(username.getText().toString(), password.getText().toString());
        SDKMethods.getInstance().login(username.getText().toString(), password.getText().toString(), SDKMethods.userCode, false);
        // An error answer never reaches onSent, so the screen stays open and nothing is stored, as
        // registerErrorsShowToastAndStay checks.
        finish();
    }
}
