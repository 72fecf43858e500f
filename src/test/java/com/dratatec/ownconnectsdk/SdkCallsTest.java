/*
 * Drives each public SDKMethods call end to end against a local TestServer and checks the single
 * listener call that it produces. setUp builds a fresh server for each test and installs recording
 * proxies for every listener, all appending to one shared calls list. Each test first sets the
 * server's canned answer, then runs the SDK call through call(), which pumps the main looper until
 * the answer has been handled. Some tests also decrypt what was sent, using server.lastRequest and
 * server.paths, to check the request's path and field values.
 */
package com.dratatec.ownconnectsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each SDK call, as a caller makes it, against the in-process server: what reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class SdkCallsTest {
    /**
     * Shared by every recorder proxy, so call() sees listener calls in the order they happen,
     * whichever listener receives them.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private SDKMethods sdk;
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // A Robolectric activity taken through its start-up lifecycle; the SDK is initialized with
        // it as its context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKMethods.Initialize(activity);
        // Built fresh for each test. Its constructor points Connect.host at this server, which
        // also undoes any test that moved the host elsewhere.
        server = new TestServer();
        sdk = SDKMethods.getInstance();
        // Each listener is a recorder proxy, so a test compares plain strings such as
        // isSubmitLBSuccess([1,"A",9]) instead of inspecting arguments.
        sdk.setScoreListener(TestServer.recorder(ScoreListener.class, calls));
        sdk.setSavedDataListener(TestServer.recorder(SavedDataListener.class, calls));
        sdk.setIapListener(TestServer.recorder(IAPListener.class, calls));
        sdk.setVoucherListener(TestServer.recorder(VoucherListener.class, calls));
        sdk.setRefundListener(TestServer.recorder(RefundListener.class, calls));
        sdk.setBukaGameListener(TestServer.recorder(BukaGameListener.class, calls));
        sdk.setTutupGameListener(TestServer.recorder(TutupGameListener.class, calls));
        sdk.setUserCodeListener(TestServer.recorder(UserCodeListener.class, calls));
        sdk.setFriendlyGiftListener(TestServer.recorder(FriendlyGiftListener.class, calls));
        sdk.setOpsiListener(TestServer.recorder(OpsiListener.class, calls));
        sdk.setTahuBulatListener(TestServer.recorder(TahuBulatListener.class, calls));
    }

    @After
    public void tearDown() {
        // Stops the HTTP server so its port and thread do not outlive the test.
        server.stop();
    }

    /** Makes the call, waits for its answer and returns the one listener call it led to. */
    private String call(Runnable sdkCall) throws InterruptedException {
        // Clearing first keeps earlier calls out, so the size check below counts only what this
        // call caused.
        calls.clear();
        sdkCall.run();
        // The answer is handled through the main looper, so the looper is idled until a listener
        // call lands, for five seconds at most. A timeout leaves calls empty, and the size assert
        // then fails.
        TestServer.idleUntil(() -> !calls.isEmpty());
        // Exactly one call is expected. The message prints the whole list, so an extra or missing
        // call shows on failure.
        assertEquals(calls.toString(), 1, calls.size());
        return calls.get(0);
    }

    @Test
    public void leaderboardCallsHandOnTheDecodedAnswer() throws Exception {
        // The body set by answer() serves every later request until it is replaced, so all three
        // leaderboard calls decode [1,"A",9]. Status 1 hands the whole decoded array to the
        // success method.
        server.answer(1, "A", 9);
        assertEquals("isSubmitLBSuccess([1,\"A\",9])", call(() -> sdk.submitScore("dev", 50, "lb", 123L)));
        assertEquals("loadLBScore([1,\"A\",9])", call(() -> sdk.getScore("dev", "lb", 8, "10")));
        assertEquals("loadUserScore([1,\"A\",9])", call(() -> sdk.getUserScore("dev", "lb", 8, "desc")));
        // With status 0, the failed method gets only the second element, here E2.
        server.answer(0, "E2");
        assertEquals("isGetLBScoreFailed(E2)", call(() -> sdk.getScore("dev", "lb", 8, "10")));
    }

    @Test
    public void cloudSaveSendsAndLoadsTheSavedArray() throws Exception {
        // Cloud save answers use the second format, built by answer2.
        server.answer2(1, "saved");
        assertEquals("isSendSavedDataSuccess([1,\"saved\"])", call(() -> sdk.sendSavedData2("dev", "slot", "[{\"lvl\":3}]")));
        server.answer2(1, "[{\"lvl\":3}]");
        assertEquals("loadSavedData([{\"lvl\":3}])", call(() -> sdk.getSavedData2("dev", "slot")));
        // For this answer value the listener gets a one-element array holding the string rather
        // than a parsed array, as the expected text shows.
        String empty = new String(SDKMethods.deobfuscate(new int[]{1521325951, -1569895358, 1892011972}, new int[]{10, 16, 24}));
        server.answer2(1, empty);
        assertEquals("loadSavedData(" + new JSONArray().put(empty) + ")", call(() -> sdk.getSavedData2("dev", "slot")));
    }

    @Test
    public void iapSendsInSecondFormatAndReadsFirstFormatAnswers() throws Exception {
        server.answer(1, "ok");
        // The answer above is in the first format, while the request is read back below with the
        // second-format decoder.
        assertEquals("isSendIAPSuccess([1,\"ok\"])", call(() -> sdk.sendIAP("dev", "UC", "tx", "item-7", "Gem", 2, "IDR", "rcpt")));
        // The first object of the decrypted request must carry the item id that was passed in,
        // item-7.
        assertEquals("item-7", server.lastRequest(true).getJSONObject(0).getString(new String(SDKMethods.deobfuscate(new int[]{887290034, 1265188361, -1349969562, -662908153, -1797598902, -1648877744}, new int[]{23, 19, 6, 9, 9, 15}))));
        server.answer(1, "item");
        assertEquals("loadIAPData([1,\"item\"])", call(() -> sdk.getIAPData("dev", "imei")));
    }

    @Test
    public void voucherAndRefund() throws Exception {
        server.answer(1, "upd");
        // A valid voucher hands only the second element, upd, not the whole array.
        assertEquals("isVoucherValid(upd)", call(() -> sdk.checkVoucher("V1", "imei", 8, "old", "new")));
        server.answer(0, "used");
        assertEquals("isVoucherNotValid(used)", call(() -> sdk.checkVoucher("V1", "imei", 8, "old", "new")));
        // Refund data gets the whole decoded array [1,5].
        server.answer(1, 5);
        assertEquals("loadRefundData([1,5])", call(() -> sdk.getRefundUser("imei", 3)));
    }

    @Test
    public void playLogOpensAndClosesAGame() throws Exception {
        server.answer(1, 42);
        // Opening a game passes the second element, the log id 42, to getIdLogMain.
        assertEquals("getIdLogMain(42)", call(() -> sdk.sendEventBukaGame("phone", "game")));
        server.answer(1, "x");
        assertEquals("isUpdateLogMainSuccess([1,\"x\"])", call(() -> sdk.sendEventTutupGame("phone", 2, 1, 900L, 300L)));
    }

    @Test
    public void userCodeCalls() throws Exception {
        server.answer(1, "UC123");
        // All three getUserCode overloads read the same answer and pass its second element.
        assertEquals("getUserCodeSuccess(UC123)", call(() -> sdk.getUserCode("kh", 2)));
        assertEquals("getUserCodeSuccess(UC123)", call(() -> sdk.getUserCode("kh")));
        assertEquals("getUserCodeSuccess(UC123)", call(() -> sdk.getUserCode("kh", 1L, 2L)));
        server.answer(1, "done");
        assertEquals("isupdateUserCodeSuccess([1,\"done\"])", call(() -> sdk.updateUserCode("imei", "kh", 1)));
        // A failed update passes both the error code and the third element to the failed method.
        server.answer(0, "E5", "notif");
        assertEquals("isupdateUserCodeFailed(E5, notif)", call(() -> sdk.updateUserCode("imei", "kh", 1)));
        server.answer2(1, "ok");
        assertEquals("isSetPlayerNameSuccess([1,\"ok\"])", call(() -> sdk.setPlayerName("kh", "Budi", "UC")));
    }

    @Test
    public void updateGooglePlayReachesItsPath() throws Exception {
        server.answer(1, "ok");
        sdk.updateGooglePlay("imei", "kh", "token-9");
        // No listener call is checked here, so the test waits for the server to record a path
        // instead of going through call().
        TestServer.idleUntil(() -> !server.paths.isEmpty());
        assertEquals("/" + new String(SDKMethods.deobfuscate(new int[]{1095785831, 667851788, -1304184733, 1251937987, 647392910, -554912619, 1743032229, 1234946480, 1152136063, -1876226840, -1296674456, 1985787782, -91080543, 1871931327, -1008826173, 2045486825, 1018937932, -1667645238, -1268140414, -392414863}, new int[]{6, 6, 23, 1, 5, 13, 9, 14, 3, 5, 15, 20, 1, 11, 1, 24, 18, 10, 4, 14})), server.paths.get(0));
        // The request is decrypted with the first-format decoder, and the token passed in must
        // appear in its first object.
        assertEquals("token-9", server.lastRequest(false).getJSONObject(0).getString(new String(SDKMethods.deobfuscate(new int[]{2103038163, 1972531818, 1739122189, 936095532, -1680644208, 1826625750, 2092654926, 1498202394, 1486957981, -200309047, -381893966, -564606032}, new int[]{1, 18, 13, 23, 22, 21, 11, 22, 17, 4, 9, 22}))));
    }

    @Test
    public void giftsIncludingTheDefaultEmptyDay() throws Exception {
        server.answer(1, "g");
        assertEquals("friendGetGiftSuccess([1,\"g\"])", call(() -> sdk.friendGetGift("UC", "UC2", "3")));
        // A third element supplies the gift list.
        server.answer(1, 7, new JSONArray().put("coin"));
        assertEquals("playerClaimGiftSuccess(7, [\"coin\"])", call(() -> sdk.playerClaimGift("UC", "7")));
        // Without a third element, the success method still gets an empty array.
        server.answer(1, 7);
        assertEquals("playerClaimGiftSuccess(7, [])", call(() -> sdk.playerClaimGift("UC", "7")));
    }

    @Test
    public void languageOptionIsIndonesianOnlyForOne() throws Exception {
        // Only an answer of 1 maps to true; 2 gives false.
        server.answer(1, 1);
        assertEquals("isOpsiBahasaIndonesia(true)", call(() -> sdk.cekOpsiBahasa()));
        server.answer(1, 2);
        assertEquals("isOpsiBahasaIndonesia(false)", call(() -> sdk.cekOpsiBahasa()));
    }

    @Test
    public void censusAndMemeCallsReachTheirSuccessMethods() throws Exception {
        JSONArray posts = new JSONArray().put("m");
        server.answer2(1, "s");
        assertEquals("setSensusTabul1Success([1,\"s\"])", call(() -> sdk.setSensusTabul1("kh", 4, "ya")));
        assertEquals("isSubmitPostMemeSuccess([1,\"s\"])", call(() -> sdk.submitPostMeme("key", 5, 1, "http://img")));
        assertEquals("submitSensusTabul2Success([1,\"s\"])", call(() -> sdk.submitSensusTabul2("key", 3, 2)));
        // likePostMeme passes the second element as it is, here true.
        server.answer2(1, true);
        assertEquals("isLikePostMemeSuccess(true)", call(() -> sdk.likePostMeme("key", 11, 1)));
        // The list calls pass the second element as the list and the third as the count.
        server.answer2(1, posts, 9);
        assertEquals("isGetListPostMemeSuccess([\"m\"], 9)", call(() -> sdk.getListPostMeme("key", 1, 5, 0)));
        assertEquals("isRefreshListPostMemeSuccess([\"m\"], 9)", call(() -> sdk.refreshListPostMeme("key", 20, 0)));
        assertEquals("getDataSensusTabul2Success([\"m\"], 9)", call(() -> sdk.getDataSensusTabul2("UC", 60)));
        // With no third element, the count becomes -1.
        server.answer2(1, posts);
        assertEquals("getDataSensusTabul2Success([\"m\"], -1)", call(() -> sdk.getDataSensusTabul2("UC", 60)));
    }

    @Test
    public void censusFailureDurationDefaultsToMinusOne() throws Exception {
        // A failure without a third element reports a duration of -1. When 30 is present, it is
        // passed through.
        server.answer2(0, "E4");
        assertEquals("isSubmitSensusTabul2Failed(E4, -1)", call(() -> sdk.submitSensusTabul2("key", 3, 2)));
        server.answer2(0, "E4", 30);
        assertEquals("isSubmitSensusTabul2Failed(E4, 30)", call(() -> sdk.submitSensusTabul2("key", 3, 2)));
    }

    @Test
    public void checkErrorCodeReadsStringResources() {
        String maintenance = activity.getString(R.string.maintenance);
        String e1sd8 = activity.getString(R.string.e1sd8);
        // Both resources are checked to be non-empty first, so the equality asserts below cannot
        // pass on two empty strings.
        assertFalse(maintenance.isEmpty() || e1sd8.isEmpty());
        // An unknown code maps to the empty string.
        assertEquals("", sdk.checkErrorCode("no such code"));
        // Each known code maps to its own string resource.
        assertEquals(maintenance, sdk.checkErrorCode(new String(SDKMethods.deobfuscate(new int[]{431275513, 1107355822, 1622500751}, new int[]{18, 9, 2}))));
        // This code is a built prefix with the number 3 appended, so a code with a numeric suffix
        // is also looked up.
        assertEquals(e1sd8, sdk.checkErrorCode(new String(SDKMethods.deobfuscate(new int[]{1436016070}, new int[]{18})) + 3));
    }

    @Test
    public void payloadFormatsRoundTrip() {
        // randomString(25) is the same key generator the server uses for its answers.
        String key = SDKMethods.randomString(25);
        String ascii = "[{\"a\":1,\"b\":\"xyz\"}]";
        String text = "[\"h\u00e9llo \u2713 \u65e5\u672c\"]";
        // The first format is round-tripped with ASCII JSON, and the second with accented, symbol
        // and CJK text.
        assertEquals(ascii, SDKMethods.xor_decrypt(SDKMethods.xor_encrypt(ascii, key), key));
        assertEquals(text, SDKMethods.xor_decrypt_2(SDKMethods.xor_encrypt_2(text, key), key));
        // Null text or a null key gives null instead of throwing.
        assertNull(SDKMethods.xor_encrypt(null, key));
        assertNull(SDKMethods.xor_decrypt(ascii, null));
        assertNull(SDKMethods.xor_encrypt_2(null, key));
        assertNull(SDKMethods.xor_decrypt_2(null, key));
        // Every key character must lie in '0'..'[', a range of 44 characters, and all 25 must
        // differ, so the set ends with 25 entries.
        Set<Character> seen = new HashSet<>();
        for (char c : key.toCharArray()) {
            assertTrue(c >= '0' && c <= '[');
            seen.add(c);
        }
        assertEquals(25, seen.size());
    }

    @Test
    public void failuresReachTheFailedMethod() throws Exception {
        // A plain, unencrypted one-element array is taken as a failure, with that element as the
        // code.
        server.body = "[\"E7\"]";
        assertEquals("isGetSavedDataFailed(E7)", call(() -> sdk.getSavedData2("dev", "slot")));
        // A body that is not JSON reaches the failed method with the JSONException itself as its
        // argument.
        server.body = "<html>";
        assertTrue(call(() -> sdk.getUserCode("kh")).startsWith("isGetUserCodeFailed(org.json.JSONException"));
        int closedPort;
        // Port 0 lets the OS pick a free port. Closing the socket at the end of the try leaves
        // nothing listening there, so the connect is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The next test's setUp resets this host when it builds its TestServer.
        Connect.host = "http://127.0.0.1:" + closedPort + "/";
        assertTrue(call(() -> sdk.sendSavedData2("dev", "slot", "[]")).startsWith("isSendSavedDataFailed(java.net.ConnectException"));
    }

    @Test
    public void submitScoreGoesToItsPathWithItsValues() throws Exception {
        // The path and each request field are checked against the arguments 50, lb, 123 and dev.
        server.answer(1, "ok");
        call(() -> sdk.submitScore("dev", 50, "lb", 123L));
        assertEquals("/" + new String(SDKMethods.deobfuscate(new int[]{972727664, -339625318, 1398502958, -1647561068, -13811770, 467941905, 2060608684, -97905161, 1487521289, -825841007, -349212733, 681361386, 1508651741, 803051358, 1526124992, 1007797901, -631116261}, new int[]{23, 7, 4, 7, 13, 7, 11, 11, 15, 17, 8, 14, 7, 7, 2, 4, 5})), server.paths.get(0));
        // The request is decrypted with the first-format decoder.
        JSONObject request = server.lastRequest(false).getJSONObject(0);
        assertEquals(50, request.getInt(new String(SDKMethods.deobfuscate(new int[]{1233276213, -1724509672, -1426826561, 1194768129, -1569089879, 202368228}, new int[]{5, 22, 23, 20, 10, 1}))));
        assertEquals("lb", request.getString(new String(SDKMethods.deobfuscate(new int[]{-747857006, -1327271049, 521222583, 2121805967, -1986473766, -1314844722}, new int[]{6, 23, 2, 7, 21, 15}))));
        assertEquals(123L, request.getLong(new String(SDKMethods.deobfuscate(new int[]{-1581649339, -926545030, 385272441, -2024359647, 1286435901}, new int[]{15, 17, 20, 7, 21}))));
        assertEquals("dev", request.getString(new String(SDKMethods.deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640}, new int[]{12, 10, 21, 16, 13, 18}))));
    }
}
