/*
 * Robolectric tests that drive the SDK's account and contact screens against TestServer. Each test
 * sets the server's answer, and the server records the paths and requests it receives. setUp gives
 * every test a fresh host activity, SDK, server and empty preferences, resets the static login
 * state, and records each LoginAndRegisterListener call as text in calls. Because answers come
 * back through main-looper callbacks, tests wait with TestServer.idleUntil before checking.
 * Screens the SDK starts are built from the host's next started intent.
 */
package com.dratatec.ownconnectsdk;

import static com.dratatec.ownconnectsdk.SDKMethods.deobfuscate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The account screens (login, registration, log-off) and the contact screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    // The hidden keys and codes, as the main code writes them.
    private static final String USER_KEY = new String(deobfuscate(new int[]{1327617974, 1784913295, -1933653314, -1141865578, -1941775250, -1809367869, 1370338622, 426975426}, new int[]{10, 11, 21, 3, 9, 1, 10, 22}));
    /**
     * These are the same arrays that storeCredentials and the register request use, so they name
     * the same preference and request fields.
     */
    private static final String PASS_KEY = new String(deobfuscate(new int[]{467229702, 1321457247, -353946348, -1554194686, -1407782976, 1100061675, -1907882434, 1693367961}, new int[]{6, 17, 12, 14, 9, 6, 21, 24}));
    /**
     * The same arrays as the user code extra LoginActivity reads; login's user code check also
     * sends the code under this key.
     */
    private static final String USER_CODE_KEY = new String(deobfuscate(new int[]{-1298949207, 723558862, 490098843, 365621711, -1060993053, -1128679683, -43718064, -552233544}, new int[]{3, 2, 12, 18, 9, 4, 16, 10}));
    /**
     * The same arrays as ContactActivity's string extra and request field.
     */
    private static final String IMEI_KEY = new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640}, new int[]{12, 10, 21, 16, 13, 18}));
    /**
     * The same arrays as ContactActivity's int extra and request field.
     */
    private static final String GAME_KEY = new String(deobfuscate(new int[]{1233276213, -1724509672, -1426826561, 1194768129, -1569089879, 202368228}, new int[]{5, 22, 23, 20, 10, 1}));
    /**
     * An error code that checkErrorCode turns into the ereg1 string, as
     * registerErrorsShowToastAndStay checks.
     */
    private static final String EREG1 = new String(deobfuscate(new int[]{-1298490517, -1083013222, 1709378766, 1333647567, 181670282}, new int[]{23, 16, 24, 1, 3}));

    /**
     * Each listener call is recorded as method(args), for example isLoginFailed(SOMECODE). Several
     * listeners in one test share the list.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity host;
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // A plain Activity is enough as host; it only starts the SDK's screens, and the tests read
        // those back through shadowOf.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        SDKMethods.Initialize(host);
        server = new TestServer();
        // Cleared with commit, so no earlier test's credentials reach login.
        SDKMethods.getSharedpreferences().edit().clear().commit();
        // These static fields outlive each test, so they are reset by hand.
        SDKMethods.isLogin = false;
        SDKMethods.idUser = -1;
        SDKMethods.userCode = "";
        SDKMethods.getInstance().setLoginAndRegisterListener(TestServer.recorder(LoginAndRegisterListener.class, calls));
    }

    @After
    public void tearDown() {
        // Stopped after every test, so the next setUp starts a fresh server.
        server.stop();
    }

    /**
     * Six fields. The tests expect element 1, "42", to become idUser 42 and element 5, UCODE, to
     * become userCode.
     */
    private static JSONArray infoUser() {
        return new JSONArray(List.of("Nama", "42", "B", "e@x", "8", "UCODE"));
    }

    /** Builds the next screen the SDK started, after checking its class. */
    private <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen is seen
        // only once.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private LoginActivity loginScreen(String user, String pass) {
        // With nothing stored and an empty user code, login just opens the screen and sends
        // nothing.
        SDKMethods.getInstance().login(user, pass, "", false);
        return next(LoginActivity.class);
    }

    private static void toastsUntil(int count) throws InterruptedException {
        // Waits until at least count toasts exist, then demands exactly count, so an extra toast
        // fails the test.
        TestServer.idleUntil(() -> ShadowToast.shownToastCount() >= count);
        assertEquals(count, ShadowToast.shownToastCount());
    }

    @Test
    public void loginWithoutCredentialsOrUserCodeOpensFilledLoginScreen() {
        LoginActivity screen = loginScreen("ann", "pw1");

        assertEquals("ann", text(screen, R.id.username));
        assertEquals("pw1", text(screen, R.id.password));
        assertEquals("", text(screen, R.id.user_code));
        // The screen shows login's own arguments, and the server saw no request.
        assertTrue(server.paths.isEmpty());
    }

    @Test
    public void loginScreenStoresCredentialsAndLogsIn() throws Exception {
        server.answer(1, infoUser());
        LoginActivity screen = loginScreen("", "");
        type(screen, R.id.username, "bob");
        type(screen, R.id.password, "secret");
        // The click stores the pair, calls login and closes the screen before any answer arrives.
        screen.findViewById(R.id.login).performClick();

        SharedPreferences prefs = SDKMethods.getSharedpreferences();
        assertEquals("bob", prefs.getString(USER_KEY, null));
        assertEquals("secret", prefs.getString(PASS_KEY, null));
        assertTrue(screen.isFinishing());
        // The listener call arrives on the main looper only after the worker thread's request,
        // hence the wait.
        TestServer.idleUntil(() -> !calls.isEmpty());
        assertEquals(1, server.paths.size());
        // The recorded payload is an array whose element 0 holds the request fields.
        JSONObject request = server.lastRequest(false).getJSONObject(0);
        assertEquals("bob", request.getString(USER_KEY));
        assertEquals("secret", request.getString(PASS_KEY));
        assertEquals(List.of("isLoginSuccess(" + infoUser() + ")"), calls);
        // A successful login sets the static state from the user info: isLogin true, idUser 42,
        // userCode UCODE.
        assertTrue(SDKMethods.isLogin);
        assertEquals(42, SDKMethods.idUser);
        assertEquals("UCODE", SDKMethods.userCode);
    }

    @Test
    public void loginFailureReportsAndReopensLoginScreen() throws Exception {
        // A code-0 answer whose second element is the error code that isLoginFailed receives.
        server.answer(0, "SOMECODE");
        LoginActivity screen = loginScreen("", "");
        type(screen, R.id.username, "bob");
        type(screen, R.id.password, "wrong");
        screen.findViewById(R.id.login).performClick();

        TestServer.idleUntil(() -> !calls.isEmpty());
        assertEquals(List.of("isLoginFailed(SOMECODE)"), calls);
        assertFalse(SDKMethods.isLogin);
        // The failure reopens the login screen, filled with the pair that was typed and stored.
        LoginActivity again = next(LoginActivity.class);
        assertEquals("bob", text(again, R.id.username));
        assertEquals("wrong", text(again, R.id.password));
    }

    @Test
    public void loginWithUserCodeReportsFailedCheck() throws Exception {
        // The raw body is set directly: a one-element array, which callers read as an error.
        server.body = "[\"E7\"]";
        SDKMethods.getInstance().setUserCodeListener(TestServer.recorder(UserCodeListener.class, calls));
        // A non-empty user code makes login check it with the server first. The failed check goes
        // to the UserCodeListener, and no screen opens.
        SDKMethods.getInstance().login("ann", "", "UC1", false);

        TestServer.idleUntil(() -> !calls.isEmpty());
        assertEquals(List.of("isCheckUserCodeFailed(E7)"), calls);
        assertEquals(1, server.paths.size());
        assertEquals("UC1", server.lastRequest(false).getJSONObject(0).getString(USER_CODE_KEY));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void loginWithAcceptedUserCodeOpensLoginScreen() throws Exception {
        // Code 1, with a second element built the same way as the keys above.
        server.answer(1, new String(deobfuscate(new int[]{1663579903, 854250280, 1969578832, 268900763}, new int[]{19, 17, 8, 7})));
        PrintStream out = System.out;
        System.setOut(new PrintStream(OutputStream.nullOutputStream())); // login prints the decrypted answer
        try {
            SDKMethods.getInstance().login("ann", "", "UC1", false);
            // Waits with peek so the intent stays queued for next below.
            TestServer.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        } finally {
            System.setOut(out);
        }
        Intent intent = shadowOf(host).peekNextStartedActivity();
        // The opened screen's intent carries a boolean extra set to true, and its user code field
        // shows the code passed to login.
        assertTrue(intent.getBooleanExtra(new String(deobfuscate(new int[]{788016007, -2043759978, -1506273559, -1144725905, 467753031, -1483358751, -596740296, -1916242519, 788308478, 1869559204, -736661813, 2015074112, -135345414, 619588726, 977324316}, new int[]{3, 13, 4, 6, 6, 23, 8, 21, 7, 24, 8, 14, 9, 5, 23})), false));
        assertEquals("UC1", text(next(LoginActivity.class), R.id.user_code));
    }

    @Test
    public void registerButtonOpensFilledRegisterScreen() {
        LoginActivity screen = loginScreen("", "");
        type(screen, R.id.username, "carl");
        type(screen, R.id.password, "pw2");
        // Register passes only the typed pair on. No request is sent until the register screen's
        // own button is pressed.
        screen.findViewById(R.id.register).performClick();

        assertTrue(screen.isFinishing());
        RegisterActivity register = next(RegisterActivity.class);
        assertEquals("carl", text(register, R.id.username));
        assertEquals("pw2", text(register, R.id.password));
        assertTrue(server.paths.isEmpty());
    }

    private RegisterActivity registerScreen() {
        // registrasi opens the register screen filled with dan and pw3.
        SDKMethods.getInstance().registrasi("dan", "pw3");
        return next(RegisterActivity.class);
    }

    @Test
    public void registerSuccessStoresCredentialsAndLogsIn() throws Exception {
        server.answer(1, infoUser());
        RegisterActivity screen = registerScreen();
        screen.findViewById(R.id.register).performClick();

        TestServer.idleUntil(() -> !calls.isEmpty());
        // Two requests are made: the registration, then the login that onSent starts. The listener
        // sees that login's success.
        assertEquals("/" + RegisterActivity.REGISTER_PATH, server.paths.get(0));
        assertEquals(2, server.paths.size());
        assertEquals(List.of("isLoginSuccess(" + infoUser() + ")"), calls);
        assertEquals("dan", SDKMethods.getSharedpreferences().getString(USER_KEY, null));
        assertEquals("pw3", SDKMethods.getSharedpreferences().getString(PASS_KEY, null));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registerErrorsShowToastAndStay() throws Exception {
        // Code 0 with EREG1, which the screen shows as the ereg1 string resource.
        server.answer(0, EREG1);
        RegisterActivity screen = registerScreen();
        screen.findViewById(R.id.register).performClick();

        toastsUntil(1);
        assertEquals(host.getString(R.string.ereg1), ShadowToast.getTextOfLatestToast());
        JSONObject request = server.lastRequest(false).getJSONObject(0);
        assertEquals("dan", request.getString(USER_KEY));
        assertEquals("pw3", request.getString(PASS_KEY));

        // A one-element raw body, which the screen shows as an empty toast.
        server.body = "[\"E7\"]";
        screen.findViewById(R.id.register).performClick();
        toastsUntil(2);
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("/" + RegisterActivity.REGISTER_PATH, "/" + RegisterActivity.REGISTER_PATH), server.paths);
        assertFalse(screen.isFinishing());
        // Nothing was stored, since only onSent stores credentials.
        assertTrue(SDKMethods.getSharedpreferences().getAll().isEmpty());
    }

    @Test
    public void logoffSuccessClearsLogin() throws Exception {
        SDKMethods.getInstance().setSignOffListener(TestServer.recorder(SignOffListener.class, calls));
        SDKMethods.getSharedpreferences().edit().putString(USER_KEY, "bob").commit();
        SDKMethods.isLogin = true;
        server.answer(1);
        // A code-1 answer with nothing after it is enough for logoff, which then clears all
        // preferences and isLogin.
        SDKMethods.getInstance().logoff("imei-1", 8);

        TestServer.idleUntil(() -> !calls.isEmpty());
        assertEquals(List.of("isSignOffSuccess()"), calls);
        assertTrue(SDKMethods.getSharedpreferences().getAll().isEmpty());
        assertFalse(SDKMethods.isLogin);
        JSONObject request = server.lastRequest(false).getJSONObject(0);
        assertEquals("imei-1", request.getString(IMEI_KEY));
        // logoff sends its two arguments under the same keys that ContactActivity copies from its
        // intent.
        assertEquals(8, request.getInt(GAME_KEY));
    }

    @Test
    public void logoffFailureReportsError() throws Exception {
        SDKMethods.getInstance().setSignOffListener(TestServer.recorder(SignOffListener.class, calls));
        // The failure passes the answer's second element, X, to isSignOffFailed.
        server.answer(0, "X");
        SDKMethods.getInstance().logoff("imei-1", 8);

        TestServer.idleUntil(() -> !calls.isEmpty());
        assertEquals(List.of("isSignOffFailed(X)"), calls);
    }

    private ContactActivity sendContact(String message) {
        // contactUs starts ContactActivity with the two values as extras, which the screen sends
        // back.
        SDKMethods.getInstance().contactUs("imei-1", 8);
        ContactActivity screen = next(ContactActivity.class);
        type(screen, R.id.message, message);
        screen.findViewById(R.id.send).performClick();
        return screen;
    }

    @Test
    public void contactSendsMessageAndFinishes() throws Exception {
        server.answer(1);
        ContactActivity screen = sendContact("hello there");

        toastsUntil(1);
        assertEquals(List.of("/" + ContactActivity.CONTACT_PATH), server.paths);
        JSONObject request = server.lastRequest(false).getJSONObject(0);
        assertEquals("imei-1", request.getString(IMEI_KEY));
        assertEquals(8, request.getInt(GAME_KEY));
        assertEquals("hello there", request.getString(ContactActivity.MESSAGE_KEY));
        assertEquals(host.getString(R.string.message_sent), ShadowToast.getTextOfLatestToast());
        // Success shows message_sent and closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void contactErrorShowsMessageAndStays() throws Exception {
        server.answer(0, EREG1);
        ContactActivity screen = sendContact("hi");

        toastsUntil(1);
        // The toast is whatever checkErrorCode gives for the code, and the screen stays open.
        assertEquals(SDKMethods.getInstance().checkErrorCode(EREG1), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backHandsUserCodeToListenerAndFinishes() {
        SDKMethods.userCode = "UC9";
        SDKMethods.getInstance().setBackPressedListener(TestServer.recorder(BackPressedListener.class, calls));
        LoginActivity screen = loginScreen("", "");
        // Called directly; the listener receives the static userCode, UC9.
        screen.onBackPressed();

        assertEquals(List.of("backPressed(UC9)"), calls);
        assertTrue(screen.isFinishing());

        // With no listener, Back still closes the screen and records nothing more.
        SDKMethods.getInstance().setBackPressedListener(null);
        LoginActivity other = loginScreen("", "");
        other.onBackPressed();
        assertEquals(1, calls.size());
        assertTrue(other.isFinishing());
    }
}
