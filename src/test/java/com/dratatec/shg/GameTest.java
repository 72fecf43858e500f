/*
 * Tests the game's Android shell under Robolectric. It covers MainActivity start-up wiring, touch
 * and key forwarding, immersive mode, the share permission flow, the name text box, time helpers,
 * the remote-config force update, gacha calls through TestServer, the contact screen's back press
 * and InputFilterMinMax. Calls into native code show up as lines printed to System.out. setUp
 * redirects that output into captured, and launch resets it once start-up is done, so lines()
 * holds only what each test triggers. remoteConfig feeds RemoteConfigManager a file through a
 * system property, which tearDown clears.
 */
package com.dratatec.shg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannedString;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.dratatec.ownconnectsdk.ContactActivity;
import com.dratatec.ownconnectsdk.SDKMethods;
import com.dratatec.ownconnectsdk.TestServer;
import com.dratatec.ownengine.Helper;
import com.dratatec.ownengine.OwnGameController;
import com.dratatec.ownengine.sdk.firebase.RemoteConfigManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * The permission that the share flow requests.
     */
    private static final String STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The three flags the activity sets for immersive mode. Tests mask with them, so other UI
     * flags do not matter.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

    private final ByteArrayOutputStream captured = new ByteArrayOutputStream();
    private PrintStream originalOut;
    private MainActivity activity;

    @Before
    public void setUp() {
        originalOut = System.out;
        // Autoflush makes every println land in captured at once.
        System.setOut(new PrintStream(captured, true));
    }

    @After
    public void tearDown() {
        System.setOut(originalOut);
        // Clears the remote config file path so a later test does not fetch the file this one
        // wrote.
        System.clearProperty("remoteconfig.file");
    }

    private MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during start-up before the output is reset, so lines() starts empty.
        shadowOf(Looper.getMainLooper()).idle();
        captured.reset();
        return activity;
    }

    private List<String> lines() {
        String text = captured.toString().trim();
        // \R splits on any line break. An empty capture gives an empty list rather than a list
        // with one empty line.
        return text.isEmpty() ? new ArrayList<>() : Arrays.asList(text.split("\\R"));
    }

    private TextBoxNama textBox() {
        FrameLayout wrapper = OwnGameController.Instance.getWrapper();
        for (int i = 0; i < wrapper.getChildCount(); i++) {
            // The name box is found by type among the wrapper's children, wherever it sits.
            if (wrapper.getChildAt(i) instanceof TextBoxNama) return (TextBoxNama) wrapper.getChildAt(i);
        }
        throw new AssertionError("no TextBoxNama in the wrapper");
    }

    private int decorFlags() {
        return activity.getWindow().getDecorView().getSystemUiVisibility();
    }

    private void clearDecorFlags() {
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
    }

    private static File remoteConfig(String content) throws Exception {
        File file = File.createTempFile("remoteconfig", ".properties");
        file.deleteOnExit();
        Files.writeString(file.toPath(), content);
        // RemoteConfigManager reads the file named by this property, so it must be set before
        // launch or startInitialize.
        System.setProperty("remoteconfig.file", file.getAbsolutePath());
        return file;
    }

    private static boolean forceUpdateWith(String version) throws Exception {
        remoteConfig("versi_update_cpp=" + version + "\n");
        // Fetches again, so needForceUpdate sees the value just written.
        RemoteConfigManager.getInstance().startInitialize(600);
        return JavaHelper.getInstance().needForceUpdate();
    }

    @Test
    public void launchBuildsGameViewNameBoxAndSdkWiring() {
        launch();
        FrameLayout wrapper = OwnGameController.Instance.getWrapper();
        View content = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The wrapper must be the activity's content view, with the GL view as its first child and
        // the name box inside it.
        assertSame(wrapper, content);
        assertSame(OwnGameController.Instance.getmGLSurfaceView(), wrapper.getChildAt(0));
        assertSame(wrapper, textBox().getParent());
        assertSame(activity, SDKMethods.getInstance().getContext());
        // JavaHelper acts as both the SDK's game listener and its back-press listener.
        assertSame(JavaHelper.getInstance(), SDKMethods.getInstance().getSHGListener());
        assertSame(JavaHelper.getInstance(), SDKMethods.getInstance().getBackPressedListener());
    }

    @Test
    public void frameRunsNativeMainAfterBaseDrawing() {
        launch();
        // The native stand-in prints main() on its first call in this JVM only; no other test
        // draws a frame.
        OwnGameController.Instance.onDrawFrame(null);
        // The first frame prints main() once, and the second frame prints nothing.
        assertEquals(List.of("main()"), lines());
        captured.reset();
        OwnGameController.Instance.onDrawFrame(null);
        assertEquals(List.of(), lines());
    }

    @Test
    public void touchesReachNativeInCanvasUnitsWithPointerIds() {
        launch();
        GLSurfaceView view = OwnGameController.Instance.getmGLSurfaceView();
        int w = view.getWidth();
        int h = view.getHeight();
        assertTrue(w > 0 && h > 0);
        // The canvas is 768 units wide, and its height keeps the screen's aspect ratio. For
        // example, a 480×800 screen gives 800*768/480 = 1280.
        int hCanvas = activity.getHeightScreen() * 768 / activity.getWidthScreen();

        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        // Pointer ids 0 and 5 differ from indices 0 and 1, so the expected lines prove that the
        // id, not the index, reaches native.
        ids[1].id = 5;
        MotionEvent.PointerCoords a = new MotionEvent.PointerCoords();
        MotionEvent.PointerCoords b = new MotionEvent.PointerCoords();
        a.x = w / 2f;
        a.y = h / 4f;
        b.x = w / 4f;
        b.y = h / 2f;
        MotionEvent.PointerCoords[] both = {a, b};
        // Shifts pointer index 1 into the action, so POINTER_DOWN and POINTER_UP refer to the
        // second pointer.
        int pointer1 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

        // A pointer count of 1 uses only the first entry of each array.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, ids, both, 0, 0, 1, 1, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | pointer1, 2, ids, both, 0, 0, 1, 1, 0, 0, 0, 0));
        // Only the second pointer moves, to the view's far corner.
        b.x = w - 1;
        b.y = h - 1;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 2, ids, both, 0, 0, 1, 1, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_UP | pointer1, 2, ids, both, 0, 0, 1, 1, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, ids, both, 0, 0, 1, 1, 0, 0, 0, 0));

        // Expected values use int math. With w = 480, x = 240*768/480 = 384. With h = 800 and
        // hCanvas = 1280, y = 200*1280/800 = 320.
        int ax = (w / 2) * 768 / w;
        int ay = (h / 4) * hCanvas / h;
        String first = ax + ", " + ay + ")";
        // A move reports every pointer, including the still one. Ends come in lift order, id 5
        // before id 0.
        assertEquals(List.of(
                "onTouchBegin(0, " + first,
                "onTouchBegin(5, " + (w / 4) * 768 / w + ", " + (h / 2) * hCanvas / h + ")",
                "onTouchDragged(0, " + first,
                "onTouchDragged(5, " + (w - 1) * 768 / w + ", " + (h - 1) * hCanvas / h + ")",
                "onTouchEnded(5, " + (w - 1) * 768 / w + ", " + (h - 1) * hCanvas / h + ")",
                "onTouchEnded(0, " + first), lines());
    }

    @Test
    public void backKeyGoesToNativeAndKeepsActivity() {
        launch();
        // Both halves of the press are sent, yet native gets backPressed only once and the
        // activity stays open.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("backPressed()"), lines());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void regainedFocusRestoresImmersiveMode() {
        launch();
        // Flags are cleared first, so the check after focus returns proves they were set again.
        // Losing focus leaves them clear.
        clearDecorFlags();
        activity.onWindowFocusChanged(false);
        assertEquals(0, decorFlags() & IMMERSIVE);
        activity.onWindowFocusChanged(true);
        assertEquals(IMMERSIVE, decorFlags() & IMMERSIVE);
    }

    @Test
    public void shareAsksStoragePermissionAndGrantOpensChooser() {
        launch();
        Helper.getInstance().share("text");
        // 2100 is the share request's code, and the results below reuse it.
        assertEquals(2100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(List.of(STORAGE), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // Only the system's permission screen has started, not the chooser.
        assertFalse(Intent.ACTION_CHOOSER.equals(shadowOf(activity).getNextStartedActivity().getAction()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        String[] perms = {STORAGE};
        // Granting the pending request starts a chooser that wraps an ACTION_SEND carrying the
        // shared text.
        activity.onRequestPermissionsResult(2100, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text", send.getStringExtra(Intent.EXTRA_TEXT));

        // The waiting share is done once: another grant starts nothing.
        activity.onRequestPermissionsResult(2100, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The share flow calls nothing in native.
        assertEquals(List.of(), lines());
    }

    @Test
    public void storagePermissionDeniedShowsRetryOrSettingsPopUp() {
        launch();
        String[] perms = {STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // When the system would show a rationale, the retry pop-up appears; when it would not, the
        // settings pop-up appears.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        activity.onRequestPermissionsResult(2100, perms, denied);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
        activity.onRequestPermissionsResult(2100, perms, denied);
        // An interrupted request comes back with empty arrays and is a cancellation.
        activity.onRequestPermissionsResult(2100, new String[0], new int[0]);
        assertEquals(List.of("showPopUpPermissionGagal()", "showPopUpSettings()"), lines());
        // A denial starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareWithPermissionAlreadyGrantedOpensChooserAtOnce() {
        launch();
        // With the permission already held, share asks for nothing and starts the chooser at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Helper.getInstance().share("now");
        assertNull(shadowOf(activity).getLastRequestedPermission());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("now", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nameBoxFiltersTypingAndSendsOnEnter() {
        launch();
        TextBoxNama box = textBox();
        // Typed text is upper-cased, and the helper reads the box's current text.
        box.setText("ab 1.c");
        assertEquals("AB 1.C", JavaHelper.getInstance().getCurrentTextBoxString());
        // The whole append is dropped because it holds '-', so 'd' and 'e' do not get in either.
        box.append("d-e");
        assertEquals("AB 1.C", box.getText().toString());
        // Length is capped at 13, so of the 11 letters only the first 7 fit after the 6 characters
        // already there.
        box.append("fghijklmnop");
        assertEquals("AB 1.CFGHIJKL", box.getText().toString());
        // The deletion goes through.
        box.getText().delete(0, 3);
        assertEquals("1.CFGHIJKL", box.getText().toString());

        // Enter is consumed, returning true, and sends the box text to native once.
        assertTrue(box.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertEquals(List.of("onTextBoxReturnValue(1.CFGHIJKL)"), lines());
    }

    @Test
    public void keyboardShowsOnBoxAndDoneOrBackHidesItInImmersiveMode() {
        launch();
        TextBoxNama box = textBox();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard request is posted, so the looper is idled before checking focus and the
        // soft input.
        JavaHelper.getInstance().showKeyboardInput();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(box.isFocused());
        assertTrue(shadowOf(imm).isSoftInputVisible());

        // Flags are cleared so the assert below shows that Done both hides the keyboard and
        // restores immersive mode.
        clearDecorFlags();
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertEquals(IMMERSIVE, decorFlags() & IMMERSIVE);

        JavaHelper.getInstance().showKeyboardInput();
        shadowOf(Looper.getMainLooper()).idle();
        clearDecorFlags();
        // Back before the IME returns false, so the event still goes on. The keyboard is hidden on
        // the next idle, with immersive mode restored.
        assertFalse(box.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertEquals(IMMERSIVE, decorFlags() & IMMERSIVE);
        // Nothing reaches native.
        assertEquals(List.of(), lines());
    }

    @Test
    public void timeHelpersGiveWholeSecondsAndLocalMidnight() {
        launch();
        JavaHelper helper = JavaHelper.getInstance();
        ZoneId zone = ZoneId.systemDefault();
        long expected = LocalDateTime.of(2024, 3, 5, 13, 45, 30).atZone(zone).toInstant().toEpochMilli();
        // Arguments go day, month, year, hour, minute, second. Month 3 is March, not a zero-based
        // Calendar month.
        assertEquals(expected, helper.getTimeMillis(5, 3, 2024, 13, 45, 30));
        long midnight = LocalDate.of(2024, 3, 5).atStartOfDay(zone).toInstant().toEpochMilli();
        // A minute of -1 gives midnight at the start of that day, and the hour and second are
        // ignored.
        assertEquals(midnight, helper.getTimeMillis(5, 3, 2024, 13, -1, 30));

        // Today is read between two date reads, so the test still passes if midnight falls in
        // between.
        LocalDate before = LocalDate.now(zone);
        long today = helper.getTodayMillis();
        LocalDate after = LocalDate.now(zone);
        assertTrue(today == before.atStartOfDay(zone).toInstant().toEpochMilli()
                || today == after.atStartOfDay(zone).toInstant().toEpochMilli());
        // Every time-of-day field of the result must be zero in the default calendar.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(today);
        assertEquals(0, calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE)
                + calendar.get(Calendar.SECOND) + calendar.get(Calendar.MILLISECOND));
    }

    @Test
    public void launchFetchesRemoteVersionForForceUpdate() throws Exception {
        // Set before launch, because launch itself fetches the remote version.
        remoteConfig("versi_update_cpp=1.0.1\n");
        launch();
        assertTrue(JavaHelper.getInstance().needForceUpdate());
    }

    @Test
    public void forceUpdateOnlyForVersionsAfterOneZeroZero() throws Exception {
        launch();
        // Only versions above 1.0.0 force an update. 1.0.10 counts as newer, while equal or older
        // versions do not.
        assertFalse(forceUpdateWith("1.0.0"));
        assertFalse(forceUpdateWith("0.9.9"));
        assertTrue(forceUpdateWith("1.0.10"));
        assertTrue(forceUpdateWith("1.1.0"));
        // A fetch without the key falls back to the default put by MainActivity.
        remoteConfig("other=1\n");
        RemoteConfigManager.getInstance().startInitialize(600);
        assertFalse(JavaHelper.getInstance().needForceUpdate());
    }

    @Test
    public void gachaAnswersReachNative() throws Exception {
        launch();
        // Created after launch, so its constructor's Connect.host is the one these calls use.
        TestServer server = new TestServer();
        try {
            // Status 1 passes the second element, the array, to native.
            server.answer2(1, new JSONArray("[{\"id\":1}]"));
            JavaHelper.getInstance().callGetDataGacha("code", "phone", 8, "pack", 3);
            TestServer.idleUntil(() -> !lines().isEmpty());
            assertEquals(List.of("onGetDataGachaSuccess([{\"id\":1}])"), lines());

            captured.reset();
            // Status 0 passes the error code to the failed method.
            server.answer2(0, "E1");
            JavaHelper.getInstance().callGetDataGacha("code", "phone", 8, "pack", 3);
            TestServer.idleUntil(() -> !lines().isEmpty());
            assertEquals(List.of("onGetDataGachaFailed(E1)"), lines());
        } finally {
            // Stopped in finally, so a failing assert does not leave the port open.
            server.stop();
        }
    }

    @Test
    public void sdkScreenBackReachesNativeWithUserCode() {
        launch();
        SDKMethods.getInstance().contactUs("imei", 8);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The contact screen is built from the very intent that contactUs started.
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
        // userCode is static, so it is saved here and restored in finally to keep other tests
        // unaffected.
        String userCode = SDKMethods.userCode;
        SDKMethods.userCode = "UC1";
        try {
            contact.onBackPressed();
        } finally {
            SDKMethods.userCode = userCode;
        }
        // The back press reports the current userCode to native and closes the screen.
        assertEquals(List.of("onOconBackPressed(UC1)"), lines());
        assertTrue(contact.isFinishing());
    }

    @Test
    public void minMaxFilterKeepsOnlyIntegersInRange() {
        // Bounds given in reverse order still make the range 5..20.
        InputFilterMinMax filter = new InputFilterMinMax("20", "5");
        // A null return accepts the edit, while an empty string rejects the inserted text.
        assertNull(filter.filter("5", 0, 1, new SpannedString(""), 0, 0));
        // "0" after "2" makes 20, which is in range. "1" would make 21, which is rejected.
        assertNull(filter.filter("0", 0, 1, new SpannedString("2"), 1, 1));
        assertEquals("", filter.filter("1", 0, 1, new SpannedString("2"), 1, 1).toString());
        assertEquals("", filter.filter("4", 0, 1, new SpannedString(""), 0, 0).toString());
        // Empty resulting text is not an integer in range, so an empty string comes back.
        assertEquals("", filter.filter("", 0, 0, new SpannedString(""), 0, 0).toString());
        // "7." is not an integer, so the dot is rejected.
        assertEquals("", filter.filter(".", 0, 1, new SpannedString("7"), 1, 1).toString());

        InputFilterMinMax ordered = new InputFilterMinMax("5", "20");
        assertNull(ordered.filter("20", 0, 2, new SpannedString(""), 0, 0));
        assertEquals("", ordered.filter("21", 0, 2, new SpannedString(""), 0, 0).toString());
        // The text that the edit leaves is checked: a digit put in front, a replaced selection,
        // a deletion. A dropped edit keeps the text that it would have replaced.
        assertNull(ordered.filter("1", 0, 1, new SpannedString("2"), 0, 0));
        assertNull(ordered.filter("9", 0, 1, new SpannedString("20"), 0, 2));
        assertEquals("20", ordered.filter("99", 0, 2, new SpannedString("20"), 0, 2).toString());
        assertEquals("2", ordered.filter("", 0, 0, new SpannedString("12"), 1, 2).toString());

        // resetMinMax replaces the bounds; with both set to 7, only 7 passes.
        ordered.resetMinMax("7", "7");
        assertNull(ordered.filter("7", 0, 1, new SpannedString(""), 0, 0));
        assertEquals("", ordered.filter("8", 0, 1, new SpannedString(""), 0, 0).toString());
        assertEquals("", ordered.filter("6", 0, 1, new SpannedString(""), 0, 0).toString());
    }
}
