/*
 * The three fields start from intent extras, so the screen can reopen already filled in. The login
 * button stores the typed pair and calls SDKMethods.login with the typed user code and false. The
 * register button passes only username and password to registrasi. Both buttons then close the
 * screen, and results arrive later through the SDK's listeners, not here.
 */
package com.dratatec.ownconnectsdk;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import static com.dratatec.ownconnectsdk.SDKMethods.deobfuscate;

/**
 * Asks for the username, password and user code, then logs in or goes on to registration.
 */
public class LoginActivity extends SDKActivity {
    private EditText username, password, userCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        userCode = findViewById(R.id.user_code);
        // Each field reads its own extra key. A missing extra gives null, and the field then shows
        // nothing.
        username.setText(getIntent().getStringExtra(new String(deobfuscate(new int[]{1678868503, -1413765034, 1171340434, -737261308, 711805293, 1951663286, 1087787602},new int[]{20, 7, 1, 3, 5, 20, 14}))));
        password.setText(getIntent().getStringExtra(new String(deobfuscate(new int[]{1724755329, -1048175907, 785648861, 753594563},new int[]{20, 12, 1, 21}))));
        userCode.setText(getIntent().getStringExtra(new String(deobfuscate(new int[]{-1298949207, 723558862, 490098843, 365621711, -1060993053, -1128679683, -43718064, -552233544},new int[]{3, 2, 12, 18, 9, 4, 16, 10}))));

        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a failure login opens this screen again with the message.
                storeCredentials(username.getText().toString(), password.getText().toString());
                // The pair is stored before login is called, so what is stored matches what is
                // sent, as loginScreenStoresCredentialsAndLogsIn checks.
                SDKMethods.getInstance().login(username.getText().toString(), password.getText().toString(), userCode.getText().toString(), false);
                // Closes at once. The answer reaches the LoginAndRegisterListener after this
                // screen is gone.
                finish();
            }
        });
        findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed user code is not passed on; registrasi takes only the pair.
                SDKMethods.getInstance().registrasi(username.getText().toString(), password.getText().toString());
                finish();
            }
        });
    }
}
