/*
 * Acts as the game-side client for a remote account and game service. It keeps one shared instance
 * plus static session state: context, preferences, user and game ids, login flag, name and
 * usercode. It exposes one method per server call. Nearly every call follows the same path: build
 * a one-object JSON array, XOR it with a fresh 25-character key from randomString, Base64 it, and
 * POST the ciphertext and key through Connect. In the AsyncResponse callback it then decrypts the
 * reply and dispatches on the status code at index 0 to a listener looked up through getInstance.
 * Initialize should run first, and listeners must be set on the current instance before replies
 * arrive.
 */
package com.dratatec.ownconnectsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKMethods {
    /**
     * The single shared instance. Initialize always replaces it, while getInstance builds one only
     * when it is still null. Every network callback reaches its listener through getInstance when
     * the reply arrives. So a listener must be registered on whichever instance is current at
     * reply time, not only on the one that sent the request.
     */
    public static SDKMethods Instance;
    /**
     * Static handle to the private preferences file opened in the constructor. It is null whenever
     * the instance was built without a context, and login and logoff test it before use. Login's
     * success path writes the login source, user id and first name here, and a successful logoff
     * clears the whole file.
     */
    public static SharedPreferences sharedpreferences;
    /**
     * Fixed codes shared with callers. The IDJSONLOGIN values 0, 1 and 5 match the positions login
     * reads from the user info array: first name at 0, user id at 1 and usercode at 5.
     * LOGIN_FROM_DEFAULT equals the -1 that login sends when no login source was saved. Several
     * names share a value, such as IDJSONLOGIN_USER_ID and LOGIN_ACTIVITY both being 1, so the
     * name and not the number carries the meaning.
     */
    public static final int IDJSONLOGIN_NAMA_DEPAN = 0,IDJSONLOGIN_USER_ID = 1,IDJSONLOGIN_NAMA_BELAKANG = 2,IDJSONLOGIN_EMAIL = 3,IDJSONLOGIN_USERCODE = 5,CURRENT_GAME = 8,LOGIN_ACTIVITY = 1,REGISTER_ACTIVITY = 2,LOGIN_FROM_DEFAULT = -1,LOGIN_FROM_FACEBOOK = 1;
    /**
     * Context shared by the whole class. The constructor stores it, getInstance reuses it when
     * building a lazy instance, and every Toast and startActivity in the callbacks reads it when
     * the reply arrives, not when the request was sent.
     */
    public static Context context;
    /**
     * Local database helper, created only when the constructor receives a non-null context. Login
     * calls clearDB on it when a different user id logs in, so that path needs an instance built
     * with a context.
     */
    private DBHelper dbHelper;
    /**
     * Session ids, both -1 until login sets them. Login writes idGame from index 4 and idUser from
     * index 1 of the user info array, also on the banned and not-activated paths. It compares the
     * old idUser with the new one to decide whether to clear the local database.
     */
    public static int idGame = -1,idUser =-1;
    /**
     * True only after login's full success path. Login's banned and not-activated paths set it
     * back to false, and so does a successful logoff.
     */
    public static boolean isLogin;
    public static String username = new String(deobfuscate(new int[]{},new int[]{})),
            userCode = new String(deobfuscate(new int[]{},new int[]{}));
    /**
     * Maps server error and status codes to localized messages from string resources. It is filled
     * by initErrorMessages only when a context exists. checkErrorCode reads it to build the toasts
     * shown after login and logoff replies.
     */
    Map<String,String> errorMessages = new HashMap<>();

    //listener
    private SavedDataListener savedDataListener;
    /**
     * Callback targets, one per feature group. They are instance fields, so a new instance built
     * by Initialize starts with all of them null and they must be set again. Callbacks call them
     * without null checks, except bukaGameListener and tutupGameListener.
     */
    private ScoreListener scoreListener;
    private IAPListener iapListener;
    private VoucherListener voucherListener;
    private RefundListener refundListener;
    private BukaGameListener bukaGameListener;
    private TutupGameListener tutupGameListener;
    private UserCodeListener userCodeListener;
    private FriendlyGiftListener friendlyGiftListener;
    private TahuBulatListener tahuBulatListener;
    /**
     * These three fields are package-private rather than private, so other classes in this package
     * can reach them directly as well as through their getters.
     */
    LoginAndRegisterListener loginAndRegisterListener;
    private OpsiListener opsiListener;
    SignOffListener signOffListener;
    ReportListener reportListener;
    private BackPressedListener backPressedListener;
    private ExcListener excListener;

    /**
     * Receives the result of getDataGachaSHG; that callback reads it through getSHGListener.
     */
    private SHGListener shgListener;

    /**
     * Game ids kept as protected constants. SNACK_HUNTER_GALAXY has the same value, 8, as
     * CURRENT_GAME declared above.
     */
    protected final static int OWN_COFFEE_SHOP = 7;
    protected final static int TAHU_BULAT = 6;
    protected final static int SNACK_HUNTER_GALAXY = 8;


    /**
     * Private, so instances come only from Initialize or getInstance. The context goes into the
     * static field first because initErrorMessages reads it back through getContext. Connect
     * receives the same context, including null, before the null check.
     */
    private SDKMethods(Context context) {
        SDKMethods.context = context;
        Connect.setContext(context);
        // Preferences, the database helper and the message table all need a real context. With
        // null, the instance still exists but sharedpreferences is null, dbHelper stays null and
        // errorMessages stays empty. checkErrorCode then returns its empty default for every code.
        if (context != null){
            sharedpreferences = context.getSharedPreferences(new String(deobfuscate(new int[]{-1175493536, 498522656, -563096041, -714413165, 46839289, -1726800825, 1079613890, 1553307564, -1293122835, 924529132},new int[]{23, 6, 4, 3, 17, 22, 2, 22, 23, 11})),
                    Context.MODE_PRIVATE);
        // The helper is created before initErrorMessages, inside the same null check, so both
        // exist together or not at all.
        dbHelper = new DBHelper(context);
        initErrorMessages();

        }
        else sharedpreferences=null;
    }

    private void initErrorMessages(){
        // Eight keys share one message. The loop runs i from 1 to 8 inclusive and appends i to the
        // same prefix, so the prefix plus 1 through the prefix plus 8 all map to the single
        // resource e1sd8.
        for (int i=1;i<=8;i++) errorMessages.put(new String(deobfuscate(new int[]{1436016070},new int[]{18})) + i,getContext().getString(R.string.e1sd8));
        // Each of these puts maps one fixed code to its own resource. A later put with an equal
        // key would replace the earlier message.
        errorMessages.put(new String(deobfuscate(new int[]{-1298490517, -1083013222, 1709378766, 1333647567, 181670282},new int[]{23, 16, 24, 1, 3})), getContext().getString(R.string.ereg1));
        errorMessages.put(new String(deobfuscate(new int[]{-1072589306, -1135643983, 1805215146, -1934364174, 840915868},new int[]{10, 8, 8, 15, 24})), getContext().getString(R.string.ereg2));
        errorMessages.put(new String(deobfuscate(new int[]{374689943, -476649241, 991321410, 904967147, 1545200830},new int[]{20, 19, 12, 7, 15})), getContext().getString(R.string.ereg3));
        errorMessages.put(new String(deobfuscate(new int[]{892783311, 1768314635, -304325707, -1315399238},new int[]{9, 24, 21, 15})), getContext().getString(R.string.ein1));
        errorMessages.put(new String(deobfuscate(new int[]{-183868113, -1103848581, 1079750098, 1905700084},new int[]{8, 15, 5, 19})), getContext().getString(R.string.ein2));
        errorMessages.put(new String(deobfuscate(new int[]{528459353, 379069139, 215502044, 1812565222},new int[]{4, 20, 1, 6})), getContext().getString(R.string.ein3));
        errorMessages.put(new String(deobfuscate(new int[]{-1787861551, 416473065, -754230367, -858683168},new int[]{8, 17, 6, 18})), getContext().getString(R.string.ein4));
        errorMessages.put(new String(deobfuscate(new int[]{1306891886, 469160615, 1676819316, 2119355719},new int[]{10, 9, 3, 6})), getContext().getString(R.string.ein5));
        errorMessages.put(new String(deobfuscate(new int[]{321737791, 567042698, 14726844, -899534512},new int[]{19, 13, 17, 8})), getContext().getString(R.string.ecp1));

        //sukses
        errorMessages.put(new String(deobfuscate(new int[]{-1383798317, -864619229, -1742621068, 1284196553, 77820207, 1784833178, 850705353, 1640559697, 1078434629, 1136013478, 1194482607, -1996565081, -1823007977},new int[]{21, 12, 4, 11, 11, 16, 23, 18, 3, 7, 20, 2, 6})), getContext().getString(R.string.loginberhasil));
        // Login and logoff look up entries of this kind on success to produce their confirmation
        // toasts. The keys built there must equal the ones stored here, or the toast shows the
        // empty fallback.
        errorMessages.put(new String(deobfuscate(new int[]{-1975751530, 1216462349, -1153494737, -2143826832, 1422734027, -2040348244, -1319517207, 1703510955, 964602427, 1147713547, -451312520, -1967533038, 1768266352, -1920456738},new int[]{8, 10, 19, 15, 17, 20, 23, 24, 23, 16, 10, 15, 6, 21})), getContext().getString(R.string.logoffberhasil));

        //info
        errorMessages.put(new String(deobfuscate(new int[]{431275513, 1107355822, 1622500751},new int[]{18, 9, 2})), getContext().getString(R.string.maintenance));
    }

    /**
     * Looks the code up in errorMessages and returns a zero-length string for any unknown code.
     * Callers pass the result straight to Toast, so an unmapped code gives an empty toast rather
     * than an exception.
     */
    public String checkErrorCode(String errorCode){
        if (errorMessages.containsKey(errorCode)) return errorMessages.get(errorCode);
        else return new String(deobfuscate(new int[]{},new int[]{}));
    }

    /**
     * Each setter replaces the listener on this instance only. Set them on the object returned by
     * getInstance after any Initialize, because callbacks resolve listeners through getInstance at
     * reply time.
     */
    public void setOpsiListener(OpsiListener opsiListener) {
        this.opsiListener = opsiListener;
    }
    /**
     * getDataGachaSHG's callback reads this listener back through getSHGListener.
     */
    public void setSHGListener(SHGListener shgListener) {
        this.shgListener = shgListener;
    }
    public SHGListener getSHGListener(){
        return shgListener;
    }

    /**
     * Stored here for other classes to fetch through getBackPressedListener.
     */
    public void setBackPressedListener(BackPressedListener backPressedListener) {
        this.backPressedListener = backPressedListener;
    }
    public BackPressedListener getBackPressedListener(){return backPressedListener;}

    /**
     * Stored here for other classes to fetch through getExcListener.
     */
    public void setExcListener(ExcListener excListener) {
        this.excListener = excListener;
    }
    public ExcListener getExcListener(){return excListener;}

    /**
     * Needed before getRefundUser, whose reply handler calls refundListener directly.
     */
    public void setRefundListener(RefundListener refundListener) {
        this.refundListener = refundListener;
    }
    /**
     * Needed before checkVoucher, whose reply handler calls voucherListener directly.
     */
    public void setVoucherListener(VoucherListener voucherListener) {
        this.voucherListener = voucherListener;
    }

    /**
     * Needed before login. Every login callback path calls loginAndRegisterListener without a null
     * check, and so does the usercode branch when context is null.
     */
    public void setLoginAndRegisterListener(LoginAndRegisterListener loginAndRegisterListener) {
        this.loginAndRegisterListener = loginAndRegisterListener;
    }

    /**
     * Needed before logoff, whose reply handler calls signOffListener for both success and
     * failure.
     */
    public void setSignOffListener(SignOffListener signOffListener) {
        this.signOffListener = signOffListener;
    }

    public void setReportListener(ReportListener reportListener) {
        this.reportListener = reportListener;
    }

    /**
     * Used by sendSavedData2 and getSavedData2 for both failure and success.
     */
    public void setSavedDataListener(SavedDataListener savedDataListener) {
        this.savedDataListener = savedDataListener;
    }

    /**
     * Used by submitScore, getScore and getUserScore.
     */
    public void setScoreListener(ScoreListener scoreListener) {
        this.scoreListener = scoreListener;
    }

    /**
     * Used by sendIAP and getIAPData.
     */
    public void setIapListener(IAPListener iapListener) {
        this.iapListener = iapListener;
    }

    /**
     * Optional: sendEventBukaGame checks this listener for null before calling it.
     */
    public void setBukaGameListener(BukaGameListener bukaGameListener) {
        this.bukaGameListener = bukaGameListener;
    }

    /**
     * Optional: sendEventTutupGame checks this listener for null before calling it.
     */
    public void setTutupGameListener(TutupGameListener tutupGameListener) {
        this.tutupGameListener = tutupGameListener;
    }

    /**
     * Used by the three getUserCode overloads, updateUserCode and setPlayerName, and by login's
     * usercode check when it fails.
     */
    public void setUserCodeListener(UserCodeListener userCodeListener) {
        this.userCodeListener= userCodeListener;
    }

    /**
     * Used by friendGetGift and playerClaimGift through getFriendlyGiftListener.
     */
    public void setFriendlyGiftListener(FriendlyGiftListener friendlyGiftListener) {
        this.friendlyGiftListener = friendlyGiftListener;
    }

    /**
     * Used by the sensus and post calls, mostly through getTahuBulatListener.
     */
    public void setTahuBulatListener(TahuBulatListener tahuBulatListener) {
        this.tahuBulatListener = tahuBulatListener;
    }

    //prepare
    public static void Initialize(Context context) {
        // Always builds a fresh instance and discards listeners registered on the previous one.
        // Requests already sent still deliver to the new instance, because their callbacks call
        // getInstance when the reply arrives.
        Instance = new SDKMethods(context);
    }
    /**
     * Lazy access. When Initialize has not run, it builds an instance from the static context,
     * which is null at start. That gives an instance without preferences, database helper or
     * messages.
     */
    public static SDKMethods getInstance() {
        if (Instance == null) Instance = new SDKMethods(context);
        return Instance;
    }

    /**
     * Returns the static context, so every instance sees the same one.
     */
    public Context getContext() {
        return context;
    }

    //method
    public void login(String loginUsername, String loginPass, String loginUsercode, boolean isShowDialog) {
        // Login takes one of three paths. With two stored string values in preferences, it sends
        // them to the server and applies the returned session. Without them but with a usercode,
        // it asks the server about that usercode and opens LoginActivity with a flag taken from
        // the answer. With neither, it opens LoginActivity directly.
        System.out.println("PRINT LOGIN USERCODE " + loginUsercode);
        // Both stored values must exist. A null preferences handle or either value missing sends
        // control to the final else branch, which treats the device as having no stored session.
        if (sharedpreferences != null && sharedpreferences.getString(new String(deobfuscate(new int[]{1327617974, 1784913295, -1933653314, -1141865578, -1941775250, -1809367869, 1370338622, 426975426},new int[]{10, 11, 21, 3, 9, 1, 10, 22})),null)!=null && sharedpreferences.getString(new String(deobfuscate(new int[]{467229702, 1321457247, -353946348, -1554194686, -1407782976, 1100061675, -1907882434, 1693367961},new int[]{6, 17, 12, 14, 9, 6, 21, 24})),null)!=null){

                System.out.println("PRINT SP " + sharedpreferences.getString("username",null) + " , **** , " + sharedpreferences.getInt("loginFrom",-1));

                // The endpoint path is appended to Connect.host. Every request method in this
                // class builds its URL the same way.
                String url = Connect.host + new String(deobfuscate(new int[]{1502950969, -345304565, -862683527, 1709582490, 189636246, -52530973, 364278104, -1263233169, -810080728, 836710123, -1147158045, -1272979557, -404264976, 4960142, -687339884, -79684077, 84346244},new int[]{12, 6, 12, 21, 13, 17, 12, 23, 15, 8, 19, 23, 8, 14, 20, 19, 12}));
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                // Defaults to -1, the same value as LOGIN_FROM_DEFAULT. The stored int is read
                // only when its key exists, so a missing key and a stored -1 send the same value.
                int fromWhere = -1;

                if (sharedpreferences != null && sharedpreferences.contains(new String(deobfuscate(new int[]{483771237, -1250782344, 1507198172, -643518673, 232077994, -2037569330, -1022070267, 295726947, -2085188622}, new int[]{3, 3, 22, 18, 21, 17, 8, 8, 15}))))
                    fromWhere = sharedpreferences.getInt(new String(deobfuscate(new int[]{483771237, -1250782344, 1507198172, -643518673, 232077994, -2037569330, -1022070267, 295726947, -2085188622}, new int[]{3, 3, 22, 18, 21, 17, 8, 8, 15})), -1);

                // A JSONException is only logged. The request is still sent, and because
                // jsonArray.put comes after the field puts, the array is then empty.
                try {
                    jsonObject.put(new String(deobfuscate(new int[]{483771237, -1250782344, 1507198172, -643518673, 232077994, -2037569330, -1022070267, 295726947, -2085188622}, new int[]{3, 3, 22, 18, 21, 17, 8, 8, 15})), fromWhere);
                    // The two stored values are copied from preferences into the body under their
                    // own key names, next to the name and usercode passed by the caller.
                    jsonObject.put(new String(deobfuscate(new int[]{1327617974, 1784913295, -1933653314, -1141865578, -1941775250, -1809367869, 1370338622, 426975426},new int[]{10, 11, 21, 3, 9, 1, 10, 22})), sharedpreferences.getString(new String(deobfuscate(new int[]{1327617974, 1784913295, -1933653314, -1141865578, -1941775250, -1809367869, 1370338622, 426975426},new int[]{10, 11, 21, 3, 9, 1, 10, 22})),null));
                    jsonObject.put(new String(deobfuscate(new int[]{467229702, 1321457247, -353946348, -1554194686, -1407782976, 1100061675, -1907882434, 1693367961},new int[]{6, 17, 12, 14, 9, 6, 21, 24})), sharedpreferences.getString(new String(deobfuscate(new int[]{467229702, 1321457247, -353946348, -1554194686, -1407782976, 1100061675, -1907882434, 1693367961},new int[]{6, 17, 12, 14, 9, 6, 21, 24})),null));
                    jsonObject.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), loginUsername);
                    jsonObject.put(new String(deobfuscate(new int[]{-637372936, -1177366941, 1663921794, -712221541, 578044680, 1874108551, 2509880, 1920501333},new int[]{8, 23, 19, 6, 8, 24, 12, 4})), loginUsercode);

                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A fresh 25-character key is made for each request. randomString draws distinct
                // characters from 44 codes, so 25 always fits. The key is posted next to the
                // ciphertext so the server can reverse the XOR.
                String k = randomString(25);
                // Uses the single-layer format: XOR with the key, then Base64 of the result's
                // bytes. The reply is read with the matching xor_decrypt.
                String encryptedJSON = xor_encrypt(jsonArray.toString(),k);
                // A final copy is needed because the anonymous callback can only capture
                // effectively final locals, and fromWhere is reassigned above. The success path
                // saves it back to preferences.
                final int loginFrom = fromWhere;
            // Login returns right after posting. Session state changes only inside processFinish,
            // when the reply arrives.
            Connect.getDataWithPOSTJsonWithoutLoading(new AsyncResponse() {
                @Override
                public void processFinish(JSONArray output) throws JSONException {
                    // A one-element reply carries a plain error code with no encryption. It goes
                    // straight to isLoginFailed, and no toast or LoginActivity follows on this
                    // path.
                    if (output.length() == 1){
                        String errorcode = output.getString(0);
                        getInstance().loginAndRegisterListener.isLoginFailed(errorcode);
                    } else {
                        // Encrypted replies hold the ciphertext at index 0 and the server's key at
                        // index 1. Decrypting with that key gives a JSON array whose index 0 is
                        // the status code.
                        String key = output.getString(1);
                        String data = output.getString(0);
                        JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data,key));
                        // Status 0 means rejected and 1 means accepted. Any other value falls
                        // through with no listener call and no toast.
                        int code = hasilDecrypt.getInt(0);
                        if (code == 0){
                            String error = hasilDecrypt.getString(1);
                            getInstance().loginAndRegisterListener.isLoginFailed(error);

                            // A third element, when present, is a message from the server and wins
                            // over the local table. Otherwise the error code at index 1 is mapped
                            // through checkErrorCode, which gives an empty toast for an unknown
                            // code.
                            if (hasilDecrypt.length() > 2){
                                String message = hasilDecrypt.getString(2);
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            } else {
                                String message = getInstance().checkErrorCode(error);
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            }
                      // After a rejection, the login screen opens with the username, password and
                      // usercode that were passed in as extras. It runs after the listener and the
                      // toast.
                      Intent intent = new Intent(context, LoginActivity.class);
                      intent.putExtra(new String(deobfuscate(new int[]{1098366112, 1779894906, 1238081360, 77709828, -191470297, -210097350, -890557919},new int[]{24, 21, 24, 4, 17, 11, 13})), loginUsername);
                      intent.putExtra(new String(deobfuscate(new int[]{1352341311, 1678385541, 1320906417, 1738883142},new int[]{14, 2, 8, 24})), loginPass);
                            intent.putExtra(new String(deobfuscate(new int[]{982787101, -103955685, -1923723025, -1338454811, 1309729864, -831064363, 1792608276, -946449900},new int[]{23, 18, 12, 1, 14, 12, 14, 12})), loginUsercode);
                            context.startActivity(intent);
                        } else if (code == 1){ //success
                            // On status 1, index 1 holds the user info array: first name at 0,
                            // user id at 1, game id at 4 and, when it has six or more items, a
                            // value at 5 that is either a status or the usercode.
                            JSONArray infoUser = hasilDecrypt.getJSONArray(1);
                            // Index 5 is compared with two fixed values first. get returns an
                            // Object, so only a string equal to one of them matches. An array with
                            // fewer than six items skips this check and counts as a full login.
                            if (infoUser.length() >= 6 && (infoUser.get(5).equals(new String(deobfuscate(new int[]{321842527, -1044166133, -1038805279, -1557974113},new int[]{19, 11, 4, 20}))) ||
                                    infoUser.get(5).equals(new String(deobfuscate(new int[]{-1289121108, -1216965970, -304462505, 279124156},new int[]{19, 12, 21, 7}))))){
                                // The ids are stored even for these refused logins, while isLogin
                                // is set false. So idUser and idGame reflect the account that
                                // tried to log in.
                                idGame = infoUser.getInt(4);
                                String message = checkErrorCode(infoUser.getString(5));

                                if (infoUser.get(5).equals(new String(deobfuscate(new int[]{321842527, -1044166133, -1038805279, -1557974113},new int[]{19, 11, 4, 20})))) {
                                    String userId = infoUser.getString(1);
                                    // Integer.parseInt throws NumberFormatException for a
                                    // non-numeric id. It is not caught here, so it leaves
                                    // processFinish before the listener runs.
                                    idUser = Integer.parseInt(userId);
                                    isLogin = false;
                                    getInstance().loginAndRegisterListener.isLoginNotActivated(infoUser);
                                } else if (infoUser.get(5).equals(new String(deobfuscate(new int[]{-1289121108, -1216965970, -304462505, 279124156},new int[]{19, 12, 21, 7})))){
                                    String userId = infoUser.getString(1);
                                    idUser = Integer.parseInt(userId);
                                    isLogin = false;
                                    getInstance().loginAndRegisterListener.isLoginBanned(infoUser);
                                }
                                // The message comes from checkErrorCode on the index 5 value, so
                                // each of the two refused states needs its own entry in
                                // errorMessages.
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                                // Both refused states reopen the login screen with the original
                                // inputs, the same way the rejection path does.
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra(new String(deobfuscate(new int[]{1098366112, 1779894906, 1238081360, 77709828, -191470297, -210097350, -890557919},new int[]{24, 21, 24, 4, 17, 11, 13})), loginUsername);
                                intent.putExtra(new String(deobfuscate(new int[]{1352341311, 1678385541, 1320906417, 1738883142},new int[]{14, 2, 8, 24})), loginPass);
                                intent.putExtra(new String(deobfuscate(new int[]{982787101, -103955685, -1923723025, -1338454811, 1309729864, -831064363, 1792608276, -946449900},new int[]{23, 18, 12, 1, 14, 12, 14, 12})), loginUsercode);
                                context.startActivity(intent);
                            } else {

                            // Full success: the first name and user id are read here, and the
                            // usercode from index 5 only when the array has six or more items.
                            String namaDepan = infoUser.getString(0);
                            String userId = infoUser.getString(1);
                              String userCodeSuccess = new String(deobfuscate(new int[]{},new int[]{}));
                            if (infoUser.length()>=6) userCodeSuccess = infoUser.getString(5);
                            // Local data is cleared only when a different user was logged in
                            // before. idUser starts at -1, so the first login skips this. With
                            // idUser 12 left from an earlier session and a reply id of 15, 12 > 0
                            // and 15 != 12, so clearDB runs before idUser becomes 15.
                            if (SDKMethods.idUser > 0 && Integer.parseInt(userId) != SDKMethods.idUser){
                                dbHelper.clearDB();
                            }
                            // The editor stays null when preferences are missing, and all writes
                            // are skipped. idGame, isLogin and idUser below are still set.
                            SharedPreferences.Editor editor = null;
                            if (sharedpreferences!=null) editor = sharedpreferences.edit();
                            if (editor!=null){
                                // Saves the login source captured before the request, so the next
                                // login sends it again.
                                editor.putInt(new String(deobfuscate(new int[]{483771237, -1250782344, 1507198172, -643518673, 232077994, -2037569330, -1022070267, 295726947, -2085188622}, new int[]{3, 3, 22, 18, 21, 17, 8, 8, 15})), loginFrom);
                                editor.putString(new String(deobfuscate(new int[]{-845043865, 704210003, 1429386588, -509276576, -501852777, -592899640},new int[]{10, 8, 4, 5, 12, 2})), userId);
                                editor.putString(new String(deobfuscate(new int[]{-407671105, 1636541601, 980263876, 818775729},new int[]{8, 24, 13, 23})), namaDepan);
                                // These two puts write back the values already stored under the
                                // same keys, read with a null default, so the stored values stay
                                // as they were.
                                editor.putString(new String(deobfuscate(new int[]{-303591702, -1688889542, -1188565828, -17720138, 1851653253, 383780230, 250066622, -1296137914},new int[]{1, 4, 5, 6, 24, 2, 7, 23})),sharedpreferences.getString(new String(deobfuscate(new int[]{-303591702, -1688889542, -1188565828, -17720138, 1851653253, 383780230, 250066622, -1296137914},new int[]{1, 4, 5, 6, 24, 2, 7, 23})),null));
                                editor.putString(new String(deobfuscate(new int[]{2122433131, 1931633037, -1946280741, 1677315887, -555256413, -1172344835, -2123307999, 1925741513},new int[]{10, 8, 6, 10, 12, 8, 9, 17})),sharedpreferences.getString(new String(deobfuscate(new int[]{2122433131, 1931633037, -1946280741, 1677315887, -555256413, -1172344835, -2123307999, 1925741513},new int[]{10, 8, 6, 10, 12, 8, 9, 17})),null));
                                // apply writes to disk in the background, but the in-memory
                                // preferences update at once. The read of the stored name a few
                                // lines below therefore already sees these values.
                                editor.apply();
                            }
                                // Session state is set only after the preference edits. The
                                // success listener called next then sees idGame, isLogin, idUser,
                                // username and userCode together.
                                idGame = infoUser.getInt(4);
                                isLogin = true;
                                idUser = Integer.parseInt(userId);
                                // username comes from preferences with an empty default, not from
                                // loginUsername or from the server reply.
                                username = sharedpreferences.getString(new String(deobfuscate(new int[]{-303591702, -1688889542, -1188565828, -17720138, 1851653253, 383780230, 250066622, -1296137914},new int[]{1, 4, 5, 6, 24, 2, 7, 23})),"");
                                userCode = userCodeSuccess;
                            // The success listener runs before the toast and before any
                            // LoginActivity launch.
                            getInstance().loginAndRegisterListener.isLoginSuccess(infoUser);
                            // Looks up a fixed code in errorMessages for the success toast. An
                            // unmapped code would show an empty toast.
                            String message = getInstance().checkErrorCode(new String(deobfuscate(new int[]{-1392286655, -554944587, -2133937604, -1563223140, 409874829, 389613095, 57004608, 1555120349, -1051823291, 716368651, -1568962755, -1259920415, 548246906},new int[]{11, 7, 17, 17, 16, 4, 16, 22, 3, 3, 4, 23, 13})));
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            // Only when the caller asked for a dialog does the login screen open
                            // after success. It carries the entered name and password, a true
                            // flag, the usercode from the reply and one fixed string extra.
                            if(isShowDialog){
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra(new String(deobfuscate(new int[]{1678868503, -1413765034, 1171340434, -737261308, 711805293, 1951663286, 1087787602},new int[]{20, 7, 1, 3, 5, 20, 14})), loginUsername);
                                intent.putExtra(new String(deobfuscate(new int[]{1641002504, -1508521094, -1593303843, 35246167},new int[]{7, 20, 1, 14})), loginPass);
                                intent.putExtra(new String(deobfuscate(new int[]{773760449, -582017699, 393667449, 1975293275, -1004698024, 1825525736, -1945764936, -1074937193, -2014279712, 249677244, 1841825961, 1680980608, -2045564606, -656115428, -169809453},new int[]{21, 22, 12, 15, 10, 8, 3, 13, 9, 2, 21, 10, 11, 22, 2})), true);
                                intent.putExtra(new String(deobfuscate(new int[]{-1579910205, 473920440, -465384517, 1634643551, 1131819965, -143795246, -218143509, -1919498181},new int[]{18, 8, 9, 5, 24, 6, 8, 18})), userCodeSuccess);
                                intent.putExtra(new String(deobfuscate(new int[]{-288464639, 820992628, -694582069, 973939192, -756889642, 1755829846, 462761066, 504978375, -1499043145, -356476861, -490871731, -421607601, -828051247, 1560321882},new int[]{13, 17, 20, 23, 9, 24, 14, 6, 15, 6, 10, 17, 21, 22})), new String(deobfuscate(new int[]{1411072749, -113390423, -1872829304, 2078005776, -1737286345, -1174628349, -2033300174, 272026796},new int[]{8, 5, 9, 6, 22, 23, 5, 12})));
                                context.startActivity(intent);
                            }
                            }
                        }

                    }
                }
                }, url, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});
        } else {
            // No stored session, so the path depends on whether a non-empty usercode was passed.
            System.out.println("PRINT SP KOSONG ");
            // Null and zero-length usercodes both skip the server check and go to the direct
            // LoginActivity launch at the end.
            if (loginUsercode != null && !loginUsercode.equals(new String(deobfuscate(new int[]{},new int[]{})))){
                // A separate endpoint checks the usercode. The body carries only the name and
                // usercode, without any stored values.
                String url = Connect.host + new String(deobfuscate(new int[]{1361326874, -1273055536, 213107086, 586881951, 1800770525, -1722475633, 121036755, -1213419911, 166249363, -7185786, -1209143730, -1608967051, -281267567, 1021578845, -955647970, -909949085, 822451651},new int[]{3, 1, 21, 11, 24, 18, 20, 13, 3, 1, 23, 14, 7, 1, 20, 11, 2}));

                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(new String(deobfuscate(new int[]{1481548223, -1091398777, -1858801817, -1609306758, 848486285, -62416194},new int[]{22, 3, 15, 5, 23, 12})), loginUsername);
                    jsonObject.put(new String(deobfuscate(new int[]{-1298949207, 723558862, 490098843, 365621711, -1060993053, -1128679683, -43718064, -552233544},new int[]{3, 2, 12, 18, 9, 4, 16, 10})), loginUsercode);

                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String k = randomString(25);
                String encryptedJSON = xor_encrypt(jsonArray.toString(),k);
                // On failure the result is reported through the usercode listener. On success it
                // becomes a LoginActivity launch, and no session state is set on this path.
                Connect.getDataWithPOSTJsonWithoutLoading(new AsyncResponse() {
                    @Override
                    public void processFinish(JSONArray output) throws JSONException {
                        // The one-element error form goes to isCheckUserCodeFailed, not to the
                        // login listener.
                        if (output.length() == 1){
                            String error = output.getString(0);
                            getInstance().getUserCodeListener().isCheckUserCodeFailed(error);
                        } else {
                            String key = output.getString(1);
                            String data = output.getString(0);
                            JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data,key));
                            System.out.println("PRINT checkUserCode " + hasilDecrypt.toString());
                            int errorkode = hasilDecrypt.getInt(0);
                            // Status 0 is a usercode failure. Status 1 carries a result string at
                            // index 1, which is compared against two fixed values below.
                            if (errorkode == 0){
                                String error = hasilDecrypt.getString(1);
                                getInstance().getUserCodeListener().isCheckUserCodeFailed(error);
                            } else if (errorkode == 1) {
                                String hasil = hasilDecrypt.getString(1);
                                // Without a context no screen can open, so a fixed error code goes
                                // to isLoginFailed instead.
                                if(context != null) {
                                    // The two accepted results differ only in the boolean extra:
                                    // true for the first, false for the second. Any other result
                                    // string opens nothing and calls no listener.
                                    if (hasil.equals(new String(deobfuscate(new int[]{1663579903, 854250280, 1969578832, 268900763},new int[]{19, 17, 8, 7})))){
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        intent.putExtra(new String(deobfuscate(new int[]{1678868503, -1413765034, 1171340434, -737261308, 711805293, 1951663286, 1087787602},new int[]{20, 7, 1, 3, 5, 20, 14})), loginUsername);
                                        intent.putExtra(new String(deobfuscate(new int[]{1724755329, -1048175907, 785648861, 753594563},new int[]{20, 12, 1, 21})), loginPass);
                                        intent.putExtra(new String(deobfuscate(new int[]{788016007, -2043759978, -1506273559, -1144725905, 467753031, -1483358751, -596740296, -1916242519, 788308478, 1869559204, -736661813, 2015074112, -135345414, 619588726, 977324316},new int[]{3, 13, 4, 6, 6, 23, 8, 21, 7, 24, 8, 14, 9, 5, 23})), true);
                                        intent.putExtra(new String(deobfuscate(new int[]{-1298949207, 723558862, 490098843, 365621711, -1060993053, -1128679683, -43718064, -552233544},new int[]{3, 2, 12, 18, 9, 4, 16, 10})), loginUsercode);
                                        context.startActivity(intent);
                                    } else if (hasil.equals(new String(deobfuscate(new int[]{-2081639854, -1554448938, 394748686, 662521449},new int[]{13, 2, 8, 1})))){
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        intent.putExtra(new String(deobfuscate(new int[]{1678868503, -1413765034, 1171340434, -737261308, 711805293, 1951663286, 1087787602},new int[]{20, 7, 1, 3, 5, 20, 14})), loginUsername);
                                        intent.putExtra(new String(deobfuscate(new int[]{1724755329, -1048175907, 785648861, 753594563},new int[]{20, 12, 1, 21})), loginPass);
                                        intent.putExtra(new String(deobfuscate(new int[]{788016007, -2043759978, -1506273559, -1144725905, 467753031, -1483358751, -596740296, -1916242519, 788308478, 1869559204, -736661813, 2015074112, -135345414, 619588726, 977324316},new int[]{3, 13, 4, 6, 6, 23, 8, 21, 7, 24, 8, 14, 9, 5, 23})), false);
                                        intent.putExtra(new String(deobfuscate(new int[]{-1298949207, 723558862, 490098843, 365621711, -1060993053, -1128679683, -43718064, -552233544},new int[]{3, 2, 12, 18, 9, 4, 16, 10})), loginUsercode);
                                        context.startActivity(intent);
                                    }
                                }
                                else {
                                    // The same fixed code is used below when there is no usercode
                                    // and no context, so the listener sees one code for both
                                    // cases.
                                    String error = new String(deobfuscate(new int[]{-266941592, -1647399454, -1350737210, -778926519},new int[]{9, 2, 1, 19}));
                                    getInstance().loginAndRegisterListener.isLoginFailed(error);
                                }
                            }
                        }
                    }
                }, url, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});
            }

            else {
                // This is the same launch as the usercode check's false case, done without a
                // request. With no context, isLoginFailed receives the fixed code instead.
                if (context != null){
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra(new String(deobfuscate(new int[]{1678868503, -1413765034, 1171340434, -737261308, 711805293, 1951663286, 1087787602},new int[]{20, 7, 1, 3, 5, 20, 14})), loginUsername);
                    intent.putExtra(new String(deobfuscate(new int[]{1724755329, -1048175907, 785648861, 753594563},new int[]{20, 12, 1, 21})), loginPass);
                    intent.putExtra(new String(deobfuscate(new int[]{788016007, -2043759978, -1506273559, -1144725905, 467753031, -1483358751, -596740296, -1916242519, 788308478, 1869559204, -736661813, 2015074112, -135345414, 619588726, 977324316},new int[]{3, 13, 4, 6, 6, 23, 8, 21, 7, 24, 8, 14, 9, 5, 23})), false);
                    intent.putExtra(new String(deobfuscate(new int[]{-1298949207, 723558862, 490098843, 365621711, -1060993053, -1128679683, -43718064, -552233544},new int[]{3, 2, 12, 18, 9, 4, 16, 10})), loginUsercode);
                    context.startActivity(intent);
                }
                else {
                    String error = new String(deobfuscate(new int[]{-266941592, -1647399454, -1350737210, -778926519},new int[]{9, 2, 1, 19}));
                    getInstance().loginAndRegisterListener.isLoginFailed(error);
                }
            }
        }
    }

    /**
     * Opens RegisterActivity with the given name and password as extras. No request is made here,
     * and the static context must be set.
     */
    public void registrasi(String loginUsername, String loginPass){
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(new String(deobfuscate(new int[]{-2079287309, -1024292323, 2005359762, -1361109888, -377630969, -1024110233, -1960636901},new int[]{20, 5, 1, 2, 21, 6, 21})), loginUsername);
        intent.putExtra(new String(deobfuscate(new int[]{-289474516, 221892045, 258295707, 1925482197, 608114389, 1195437553, -703543124, 1529829207},new int[]{21, 10, 16, 24, 20, 5, 9, 19})), loginPass);
        context.startActivity(intent);
    }

    /**
     * Signs the device out of the given game. On status 1 it clears every stored preference, sets
     * isLogin false, informs signOffListener and shows the log-off message. On status 0 it informs
     * the listener and toasts the mapped error. idUser, idGame, username and userCode keep their
     * values.
     */
    public void logoff(String device_id, int idGame) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), device_id);
            jsonObject.put(new String(deobfuscate(new int[]{1233276213, -1724509672, -1426826561, 1194768129, -1569089879, 202368228},new int[]{5, 22, 23, 20, 10, 1})), idGame);

            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new key is made for each request, so two calls never share one. Single-layer format
        // both ways.
        String k = randomString(25);
        String encryptedJSON = xor_encrypt(jsonArray.toString(),k);

        String url = Connect.host + new String(deobfuscate(new int[]{1313463509, -804567008, 1505947451, 1231933627, 970597631, -2126027164, 414409507, -1638042026, 1880735224, 1296590974, -1309118443},new int[]{6, 11, 22, 13, 4, 8, 15, 17, 24, 8, 8}));
        Connect.getDataWithPOSTJson(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                // A one-element plain error reaches isSignOffFailed without a toast. The status 0
                // path below shows one.
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().signOffListener.isSignOffFailed(error);
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data,key));
                    int errorkode = hasilDecrypt.getInt(0);
                    // editor.clear removes all keys, including the two stored values login checks
                    // first. The next login call therefore takes the no-session branch.
                    if (errorkode == 1) {
                        if(sharedpreferences != null) {
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.clear();
                            editor.apply();
                        }
                        // isLogin is reset even when preferences were missing. The listener is
                        // called before the toast.
                        isLogin = false;
                        getInstance().signOffListener.isSignOffSuccess();
                        String message = getInstance().checkErrorCode(new String(deobfuscate(new int[]{-1975751530, 1216462349, -1153494737, -2143826832, 1422734027, -2040348244, -1319517207, 1703510955, 964602427, 1147713547, -451312520, -1967533038, 1768266352, -1920456738},new int[]{8, 10, 19, 15, 17, 20, 23, 24, 23, 16, 10, 15, 6, 21})));
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    } else if (errorkode == 0){
                        String error = hasilDecrypt.getString(1);
                        getInstance().signOffListener.isSignOffFailed(error);
                        String message = checkErrorCode(error);
                        Toast.makeText(context, message,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, url, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});
    }

    /**
     * Posts a score with the leaderboard name, timestamp and device id. The handler reads index 1
     * directly, so it expects the two-element encrypted reply. A one-element error reply would
     * make getString(1) throw JSONException out of processFinish.
     */
    public void submitScore(String device_id, int score, String nama_leaderboard, long timeStamp) {
        String url = Connect.host + new String(deobfuscate(new int[]{972727664, -339625318, 1398502958, -1647561068, -13811770, 467941905, 2060608684, -97905161, 1487521289, -825841007, -349212733, 681361386, 1508651741, 803051358, 1526124992, 1007797901, -631116261},new int[]{23, 7, 4, 7, 13, 7, 11, 11, 15, 17, 8, 14, 7, 7, 2, 4, 5}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{1233276213, -1724509672, -1426826561, 1194768129, -1569089879, 202368228},new int[]{5, 22, 23, 20, 10, 1})), score);
            jsonObject.put(new String(deobfuscate(new int[]{-747857006, -1327271049, 521222583, 2121805967, -1986473766, -1314844722},new int[]{6, 23, 2, 7, 21, 15})), nama_leaderboard);
            jsonObject.put(new String(deobfuscate(new int[]{-1581649339, -926545030, 385272441, -2024359647, 1286435901},new int[]{15, 17, 20, 7, 21})), timeStamp);

            jsonObject.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), device_id);

            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String k = randomString(25);
        String encryptedJSON = xor_encrypt(jsonArray.toString(),k);

        Connect.getDataWithPOSTJson(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                String key = output.getString(1);
                String data = output.getString(0);
                JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data, key));

                // Status 0 passes the error text and status 1 passes the whole decrypted array,
                // status included. Other values call nothing.
                int errorkode = hasilDecrypt.getInt(0);
                if (errorkode == 0){
                    String error = hasilDecrypt.getString(1);
                    getInstance().scoreListener.isSubmitLBFailed(error);
                } else if (errorkode == 1) {
                    getInstance().scoreListener.isSubmitLBSuccess(hasilDecrypt);
                }
            }
        }, url, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});
    }

    /**
     * Fetches leaderboard scores for a game. jumlahTampilan travels as a string, and loadLBScore
     * receives the whole decrypted array with the status at index 0.
     */
    public void getScore(String device_id, String nama_leaderboard, int idgame, String jumlahTampilan) {
        String url = Connect.host + new String(deobfuscate(new int[]{-1281904111, -648216124, 1118687884, -1001620853, 1351114428, 1138025061, -792301212, -1649766925, -1551000424, -875705159, 2056446126, 843516813, 949932214, -1422075454},new int[]{23, 22, 10, 16, 22, 14, 17, 5, 6, 5, 12, 12, 9, 2}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{1233276213, -1724509672, -1426826561, 1194768129, -1569089879, 202368228},new int[]{5, 22, 23, 20, 10, 1})), idgame);
            jsonObject.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), device_id);
            jsonObject.put(new String(deobfuscate(new int[]{-747857006, -1327271049, 521222583, 2121805967, -1986473766, -1314844722},new int[]{6, 23, 2, 7, 21, 15})), nama_leaderboard);
            jsonObject.put(new String(deobfuscate(new int[]{1763519676, 399723836, -450465651, 1498237692, 1160808138, -1705919435, 1554797172, 1958591800},new int[]{14, 11, 8, 22, 20, 10, 22, 24})), jumlahTampilan);

            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt(jsonArray.toString(),k);

        Connect.getDataWithPOSTJson(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                // Like submitScore, this handler has no one-element branch and expects the
                // encrypted reply.
                String key = output.getString(1);
                String data = output.getString(0);
                JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data,key));
                int errorkode = hasilDecrypt.getInt(0);
                if (errorkode == 0){
                    String error = hasilDecrypt.getString(1);
                    getInstance().scoreListener.isGetLBScoreFailed(error);
                } else if (errorkode ==1) {
                    getInstance().scoreListener.loadLBScore(hasilDecrypt);
                }
            }
        }, url, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});
    }

    // USER SCORE
    public void getUserScore(String device_id, String nama_leaderboard, int idgame, String sort) {
        // Fetches the player's own score for a leaderboard and game. The sort string goes under
        // the same field name as getScore's jumlahTampilan, because both use identical key arrays.
        String url = Connect.host + new String(deobfuscate(new int[]{859308388, -1722530527, 1766452892, -2136282840, 1403939615, -1207514314, -1761724062, 1399550395, 2032817351, 246181822, 840741145, 934464565, 388340365, -1528804458, 827821264, 1773016749},new int[]{19, 22, 5, 15, 13, 9, 7, 24, 1, 8, 14, 15, 23, 17, 1, 13}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), device_id);
            jsonObject.put(new String(deobfuscate(new int[]{-747857006, -1327271049, 521222583, 2121805967, -1986473766, -1314844722},new int[]{6, 23, 2, 7, 21, 15})), nama_leaderboard);
            jsonObject.put(new String(deobfuscate(new int[]{1233276213, -1724509672, -1426826561, 1194768129, -1569089879, 202368228},new int[]{5, 22, 23, 20, 10, 1})), idgame);
            jsonObject.put(new String(deobfuscate(new int[]{1763519676, 399723836, -450465651, 1498237692, 1160808138, -1705919435, 1554797172, 1958591800},new int[]{14, 11, 8, 22, 20, 10, 22, 24})), sort);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt(jsonArray.toString(),k);

        Connect.getDataWithPOSTJson(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                String key = output.getString(1);
                String data = output.getString(0);
                JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data,key));
                int errorkode = hasilDecrypt.getInt(0);
                if (errorkode == 0){
                    String error = hasilDecrypt.getString(1);
                    getInstance().scoreListener.isGetUserScoreFailed(error);
                } else if (errorkode == 1) {
                    // loadUserScore receives the full decrypted array, so entries start after the
                    // status at index 0.
                    getInstance().scoreListener.loadUserScore(hasilDecrypt);
                }
            }
        }, url, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});
    }

    /**
     * Uploads a saved-data JSON string with its target url and device id. It uses the two-layer
     * xor_encrypt_2 format in both directions.
     */
    public void sendSavedData2(String device_id, String url, String json){
        String urlau = Connect.host + new String(deobfuscate(new int[]{350432781, -341927280, -1891163997, 135003127, -1042801243, -1377610016, 967365314, -443063984, -2092914911, -633008496, 1698668146, -1407569729, -2022904761, -1256892055, 623535120, -1975216872, 531827871, 658949067, -224901173, 1390573861, -249859196, -132355992, -1544240328, 853678114, 941593108, 777834983, 1890444412},new int[]{22, 1, 16, 14, 2, 4, 23, 18, 4, 5, 20, 7, 20, 6, 8, 16, 11, 20, 14, 20, 8, 8, 3, 20, 23, 9, 24}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            // json must be a JSON array string. If it does not parse, the catch logs it and the
            // request still goes out with an empty array, because nothing was added before the
            // exception.
            JSONArray js = new JSONArray(json);
            jsonObject.put(new String(deobfuscate(new int[]{1269790631, 1482480664, -431183431, -1183948689, 117317903, -512298666, -1004123971, 1203444067},new int[]{19, 14, 13, 23, 2, 12, 12, 6})), url);
            jsonObject.put(new String(deobfuscate(new int[]{135812005, 235810745, 1638308136, -147539106, -1789077136, -313025519},new int[]{14, 21, 18, 3, 6, 12})), device_id);

            // The order is fixed: the parsed save data at index 0, and the object with the url and
            // device id at index 1.
            jsonArray.put(js);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        // Two-layer format: Base64, then XOR, then Base64 again. The reply is read with
        // xor_decrypt_2, so these two must stay paired.
        String encryptedJSON = xor_encrypt_2(jsonArray.toString(),k);

        Connect.getDataWithPOSTJsonWithoutLoading(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().savedDataListener.isSendSavedDataFailed(error);
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt_2(data, key));

                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0){
                        String error = hasilDecrypt.getString(1);
                        getInstance().savedDataListener.isSendSavedDataFailed(error);
                    } else if (errorkode == 1) {
                        // Success hands the whole decrypted array, status at index 0, to the
                        // listener.
                        getInstance().savedDataListener.isSendSavedDataSuccess(hasilDecrypt);
                    }
                }
            }
        }, urlau, new String[]{new String(deobfuscate(new int[]{1788426957, -1092112965, -1514218227, -650705181},new int[]{24, 17, 18, 4})), new String(deobfuscate(new int[]{-1209476689},new int[]{2}))}, new String[]{encryptedJSON, k});
    }

    /**
     * Fetches saved data for a device and url, also in the two-layer format both ways.
     */
    public void getSavedData2(String device_id, String url) {
        String urlau = Connect.host + new String(deobfuscate(new int[]{1400010060, 1417937258, 1044904655, -599592000, -1891952153, 1701817723, 231975413, 776612295, 981667680, 1928118025, 1127069530, -51174569, -1960673991, -174064250, -36461435, 473088850, 1964555027, -10691799, 1259552850, 2020153803, 36614628, 783606021, -2090271376, 208668620},new int[]{2, 20, 16, 12, 6, 24, 18, 7, 11, 17, 19, 11, 15, 2, 11, 9, 10, 14, 11, 6, 16, 9, 16, 16}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{1993741697, 19796259, -1277211348, 2081142148, -1362372262, 1269273736},new int[]{12, 13, 5, 7, 17, 12})), device_id);
            jsonObject.put(new String(deobfuscate(new int[]{1372753586, -963266757, 1824305100, 596919025, 1092257641, -1828251202, 145896295, 1702108354},new int[]{5, 4, 21, 19, 9, 2, 15, 24})), url);

            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt_2(jsonArray.toString(),k);

        Connect.getDataWithPOSTJsonWithoutLoading(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().savedDataListener.isGetSavedDataFailed(error);
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt_2(data, key));

                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0){
                        String error = hasilDecrypt.getString(1);
                        getInstance().savedDataListener.isGetSavedDataFailed(error);
                    } else if (errorkode == 1) {
                        // The payload at index 1 is a JSON string. One fixed value is wrapped as a
                        // single-element array instead of being parsed, so loadSavedData always
                        // receives a JSONArray. Any other text that is not an array throws
                        // JSONException.
                        String json = hasilDecrypt.getString(1);
                        if (json.equals(new String(deobfuscate(new int[]{1521325951, -1569895358, 1892011972},new int[]{10, 16, 24})))){
                            JSONArray jsonArr = new JSONArray();
                            jsonArr.put(json);
                            getInstance().savedDataListener.loadSavedData(jsonArr);
                        } else getInstance().savedDataListener.loadSavedData(new JSONArray(json));
                    }
                }
            }
        }, urlau, new String[]{new String(deobfuscate(new int[]{23937872, 1093068785, 1759404659, 551391027},new int[]{3, 9, 17, 17})), new String(deobfuscate(new int[]{1264738734},new int[]{2}))}, new String[]{encryptedJSON, k});
    }

    /**
     * Reports an in-app purchase with its transaction, item, quantity, currency, receipt, device
     * and usercode. The request uses the two-layer xor_encrypt_2, but the reply is read with the
     * single-layer xor_decrypt, so the server must answer in that format.
     */
    public void sendIAP(String device_id, String usercode, String transaksi_id, final String item_id, String item_name, int quantity, String currency, String receipt_id) {
        String url = Connect.host + new String(deobfuscate(new int[]{1282634746, -324104702, -766256231, 1009459269, 518601392, 518209796, 155847434, -1952240087, 802661253, -2004662385, 1046218179},new int[]{8, 21, 6, 11, 13, 8, 13, 22, 3, 11, 14}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), transaksi_id);
            jsonObject.put(new String(deobfuscate(new int[]{887290034, 1265188361, -1349969562, -662908153, -1797598902, -1648877744},new int[]{23, 19, 6, 9, 9, 15})), item_id);
            jsonObject.put(new String(deobfuscate(new int[]{1709913277, -18291222, 147456015, -1780620069},new int[]{7, 17, 17, 1})), item_name);
            jsonObject.put(new String(deobfuscate(new int[]{-282688197, -190740841, -1791425963, 179558304, -351657985},new int[]{12, 10, 15, 15, 19})), quantity);
            jsonObject.put(new String(deobfuscate(new int[]{70378892, -48879147, -963058236, -1755004188, -1289014183, 923239854, 1956038618, -1470596852},new int[]{2, 2, 9, 1, 19, 23, 9, 8})), currency);
            jsonObject.put(new String(deobfuscate(new int[]{-1305217627, 629897708, 1500176128, -1311119406, -709782487, -1494549716, 1675417771, 1995790040, 910398706, 489227053},new int[]{15, 11, 9, 14, 18, 3, 24, 20, 20, 3})), receipt_id);
            jsonObject.put(new String(deobfuscate(new int[]{925669665, -1016720963, -805878493, 1448989450},new int[]{13, 12, 12, 3})), device_id);
            jsonObject.put(new String(deobfuscate(new int[]{-1386099712, -526860892, 217274481, 596276082, -856850749, 795296111, -1423030443, 1918243399, -1248571130},new int[]{10, 2, 21, 3, 1, 12, 4, 24, 18})), usercode);

            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        // The two-layer format is used for this request only. The key still goes as the second
        // posted value.
        String encryptedJSON = xor_encrypt_2(jsonArray.toString(),k);

        Connect.getDataWithPOSTJson(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().iapListener.isSendIAPFailed(error);
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data, key));

                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0){
                        String error = hasilDecrypt.getString(1);
                        getInstance().iapListener.isSendIAPFailed(error);
                    } else if (errorkode == 1) {
                        getInstance().iapListener.isSendIAPSuccess(hasilDecrypt);
                    }
                }
            }
        }, url, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});
    }

    /**
     * Fetches stored purchase data for the device id and phone id, in single-layer format both
     * ways. loadIAPData receives the full decrypted array.
     */
    public void getIAPData(String device_id, String imei_phone) {
        String url = Connect.host + new String(deobfuscate(new int[]{832413889, 886747806, 626479000, 1514838921, 99104253, 672320844, 779875976, 1558894698, -1683784440, 1484194102, -1182024582, -1172988887, -1262300741, -826351371},new int[]{18, 7, 12, 19, 13, 23, 1, 6, 19, 22, 14, 6, 9, 9}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), device_id);
            jsonObject.put(new String(deobfuscate(new int[]{-289474516, 221892045, 258295707, 1925482197, 608114389, 1195437553, -703543124, 1529829207},new int[]{21, 10, 16, 24, 20, 5, 9, 19})), imei_phone);

            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt(jsonArray.toString(),k);

        Connect.getDataWithPOSTJson(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().iapListener.isGetIAPDataFailed(error);
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data, key));

                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0){
                        String error = hasilDecrypt.getString(1);
                        getInstance().iapListener.isGetIAPDataFailed(error);
                    } else if (errorkode == 1) {
                        getInstance().iapListener.loadIAPData(hasilDecrypt);
                    }
                }
            }
        }, url, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});
    }

    /**
     * Validates a voucher. vid is appended to the endpoint path as given, and the device, game and
     * both serial values go in the body. The handler expects the two-element encrypted reply.
     */
    public void checkVoucher(String vid, String imei, int id_game,String serialLama, String serialBaru) {
        String urlau = Connect.host + new String(deobfuscate(new int[]{-1872529826, -1091248359, 13515491, -365273033, 2056701320, -727468061, 1290909504, -1607356739, 1606772218},new int[]{16, 9, 7, 15, 2, 7, 7, 16, 5}))+vid;
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), imei);
            jsonObject.put(new String(deobfuscate(new int[]{1233276213, -1724509672, -1426826561, 1194768129, -1569089879, 202368228},new int[]{5, 22, 23, 20, 10, 1})), id_game);
            jsonObject.put(new String(deobfuscate(new int[]{1926259649, -732178426, 983856861, 1550867324, -776104381, 1423785054},new int[]{8, 14, 23, 16, 18, 17})), serialBaru);
            jsonObject.put(new String(deobfuscate(new int[]{1983017984, 476383593, 34268493, -24844698, 1663306149},new int[]{24, 16, 9, 9, 2})), serialLama);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt(jsonArray.toString(),k);
        // Debug prints of the ciphertext and the key for this request.
        System.out.println("PRINT CHECKVOUCHER JSON " + encryptedJSON);
        System.out.println("PRINT CHECKVOUCHER K " + k);
        Connect.getDataWithPOSTJson(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                String key = output.getString(1);
                String data = output.getString(0);
                JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data, key));
                int errorkode = hasilDecrypt.getInt(0);
                if (errorkode == 0){
                    String errormsg = hasilDecrypt.getString(1);
                    getInstance().voucherListener.isVoucherNotValid(errormsg);
                } else if (errorkode ==1) {
                    // On success, index 1 is read as a string and passed to isVoucherValid.
                    String update = hasilDecrypt.getString(1);
                    getInstance().voucherListener.isVoucherValid(update);
                }
            }
        }, urlau, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});

    }

    /**
     * Fetches refund data, sending userRefund and imei in the body. loadRefundData gets the whole
     * decrypted array, and the handler expects the encrypted reply form.
     */
    public void getRefundUser(String imei,int userRefund) {
        String urlau = Connect.host + new String(deobfuscate(new int[]{-1227960064, -215287633, -1696120433, 1416762505, -1102034134, -453321012, 1733652129, -303993330, 1193043053, -1432815340, -2011379023, 1717112019, -74436793, 392743022, -1367492546, -555530742, -150113463},new int[]{17, 19, 12, 6, 3, 1, 20, 8, 8, 23, 14, 20, 19, 23, 7, 11, 20}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{1233276213, -1724509672, -1426826561, 1194768129, -1569089879, 202368228},new int[]{5, 22, 23, 20, 10, 1})), userRefund);
            jsonObject.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), imei);

            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt(jsonArray.toString(),k);

        Connect.getDataWithPOSTJson(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                String key = output.getString(1);
                String data = output.getString(0);
                JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data, key));
                int errorkode = hasilDecrypt.getInt(0);
                if (errorkode == 0) {
                    String errormsg = hasilDecrypt.getString(1);
                    getInstance().refundListener.isGetRefundDataFailed(errormsg);
                } else if (errorkode == 1) {
                    getInstance().refundListener.loadRefundData(hasilDecrypt);
                }
            }
        },urlau, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});
    }

    /**
     * Opens ContactActivity with the device id and game id as extras. No request is made.
     */
    public void contactUs(String imei, int id_game) {
        Intent intent = new Intent(context, ContactActivity.class);
        intent.putExtra(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), imei);
        intent.putExtra(new String(deobfuscate(new int[]{1233276213, -1724509672, -1426826561, 1194768129, -1569089879, 202368228},new int[]{5, 22, 23, 20, 10, 1})), id_game);
        context.startActivity(intent);
    }

    //SEND LOG
    public void sendEventBukaGame(String phone_id, String game_name) {
        // Logs a game-open event with the game name and phone id. Any status other than 0 counts
        // as success, and index 1 is then read as an integer log id. Both listener calls are
        // skipped when no listener is set.
        String url = Connect.host + new String(deobfuscate(new int[]{-921019672, 1214738169, 2127996726, 1300417070, -171402719, -42694837, 1393103790, 1503380392, -1852103046, -133535284, -1240321249, 641412411, 951522856, -634034611, 2073521415, -603484448, 1285165718, -228673457},new int[]{14, 8, 4, 9, 18, 16, 22, 14, 4, 11, 20, 5, 15, 5, 15, 22, 14, 7}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{-289474516, 221892045, 258295707, 1925482197, 608114389, 1195437553, -703543124, 1529829207},new int[]{21, 10, 16, 24, 20, 5, 9, 19})), game_name);
            jsonObject.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), phone_id);

            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt(jsonArray.toString(),k);
        Connect.getDataWithPOSTJsonWithoutLoading(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                String key = output.getString(1);
                String data = output.getString(0);
                JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data,key));

                int errorkode = hasilDecrypt.getInt(0);
                if (errorkode == 0){
                    String error = hasilDecrypt.getString(1);
                    if (getInstance().bukaGameListener != null)
                    getInstance().bukaGameListener.isInsertLogMainFailed(error);
                } else {
                    // getInt throws JSONException if index 1 is missing or not numeric, so a
                    // non-zero status without a number leaves processFinish.
                    int idLog = hasilDecrypt.getInt(1);
                    if (getInstance().bukaGameListener != null)
                    getInstance().bukaGameListener.getIdLogMain(idLog);
                }
            }
        },url, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});
    }

    public void sendEventTutupGame(String phone_id, int scene, int nonstop, long highscore, long last_score) {
        // Logs a game-close event with scene, nonstop count, high score and last score. As with
        // the open event, any non-zero status is success and a missing listener is skipped.
        String url = Connect.host + new String(deobfuscate(new int[]{-239486277, 1701862212, -536869175, 885219594, -305047455, -1933947770, 1277670248, -1601606169, 766197623, 1221145756, -665840540, -235163226, -1226086070, 125076271, 269953950, -77843911, 457476992, 1192460634},new int[]{7, 16, 1, 17, 18, 21, 24, 5, 11, 10, 22, 2, 20, 4, 15, 14, 19, 11}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), phone_id);
            jsonObject.put(new String(deobfuscate(new int[]{410833747, -2094937337, 1289629839, -559825489, -31319595, 1161215018, 1894845475, -1499467470, 2054073865},new int[]{9, 19, 24, 10, 6, 18, 5, 20, 16})), scene);
            jsonObject.put(new String(deobfuscate(new int[]{-1396030043, -585741252, -1395503972, 678827498, -1139087777, -158905747, -953741223, 835982084, -205371160, -1035798881, 1228043978, -615564039, 1480181581, -60923924},new int[]{2, 12, 8, 12, 9, 12, 6, 23, 1, 4, 8, 19, 4, 14})), nonstop);
            jsonObject.put(new String(deobfuscate(new int[]{-589797052, -1786289664, 1842270870, -1407165628, -660910832, -289155743, -1040804247, 212540331},new int[]{17, 18, 24, 21, 8, 17, 12, 6})), highscore);
            jsonObject.put(new String(deobfuscate(new int[]{471127337, -1238028806, 1264652379, 239918565, -2016763007, 592356541, 515824583, -1404577387},new int[]{22, 23, 16, 2, 11, 19, 9, 2})), last_score);

            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt(jsonArray.toString(),k);
        Connect.getDataWithPOSTJsonWithoutLoading(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                String key = output.getString(1);
                String data = output.getString(0);
                JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data,key));

                int errorkode = hasilDecrypt.getInt(0);
                if (errorkode == 0){
                    String error = hasilDecrypt.getString(1);
                    if (getInstance().tutupGameListener != null)
                    getInstance().tutupGameListener.isUpdateLogMainFailed(error);
                } else {
                    if (getInstance().tutupGameListener != null)
                getInstance().tutupGameListener.isUpdateLogMainSuccess(hasilDecrypt);
                }
            }
        },url, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});
    }

   //UserCode
    public void getUserCode(String usernameKH, int kategori) {
        // Fetches a usercode by name and category. The one-element failure goes through
        // getUserCodeListener and the others through the field directly, which is the same object.
        String url = Connect.host + new String(deobfuscate(new int[]{1032968664, 1093854794, -821126234, -1420678422, 1194855536, -843188844, -1931122903, 779502583, 1375254268, 6703809, 1952462419, -1246566973, 234977881, 1381643851, 1437712558},new int[]{6, 15, 13, 7, 20, 2, 17, 8, 4, 12, 4, 5, 21, 14, 10}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{-108612070, 945796517, 2128248108, 931302765, -713018694, -836870585},new int[]{4, 23, 14, 5, 7, 14})), usernameKH);
            jsonObject.put(new String(deobfuscate(new int[]{-1256089964, 1692934381, -1685758634, 1071441743, 44413604, -409683666},new int[]{4, 24, 2, 9, 7, 7})), kategori);

            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt(jsonArray.toString(),k);
        Connect.getDataWithPOSTJsonWithoutLoading(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().getUserCodeListener().isGetUserCodeFailed(error);
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data, key));
                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0) {
                        String errormsg = hasilDecrypt.getString(1);
                        getInstance().userCodeListener.isGetUserCodeFailed(errormsg);
                    } else if (errorkode == 1) {
                        String userCodeResponse = hasilDecrypt.getString(1);
                        getInstance().userCodeListener.getUserCodeSuccess(userCodeResponse);
                    }
                }
            }
        },url, new String[]{new String(deobfuscate(new int[]{651057806, -1038289815, -1447212925, 1499819735},new int[]{6, 14, 18, 8})), new String(deobfuscate(new int[]{-1017946497},new int[]{11}))}, new String[]{encryptedJSON,k});
    }

    /**
     * Single-argument form. Only the name is sent, to the same path as the time-range overload
     * below.
     */
    public void getUserCode(String usernameKH) {
        String url = Connect.host + new String(deobfuscate(new int[]{377413500, -1570389201, 1364502993, -1011142998, 1993110386, -1691524629, 1774950014, -789658015, 1131278386, 2139943717, 375066113, -87317499, -1967626374, 1751987464, 1660310978},new int[]{20, 16, 2, 1, 8, 19, 11, 22, 13, 3, 20, 14, 15, 24, 2}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), usernameKH);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt(jsonArray.toString(),k);
        Connect.getDataWithPOSTJsonWithoutLoading(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().getUserCodeListener().isGetUserCodeFailed(error);
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data, key));
                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0) {
                        String errormsg = hasilDecrypt.getString(1);
                        getInstance().userCodeListener.isGetUserCodeFailed(errormsg);
                    } else if (errorkode == 1) {
                        String userCodeResponse = hasilDecrypt.getString(1);
                        getInstance().userCodeListener.getUserCodeSuccess(userCodeResponse);
                    }
                }
            }
        },url, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});

    }

    /**
     * Sends the name with a start and an end time as longs, to the same endpoint as the
     * single-argument overload. The success path passes index 1 as a string.
     */
    public void getUserCode(String usernameKH, long waktumulai, long waktuberakhir) {
        String url = Connect.host + new String(deobfuscate(new int[]{377413500, -1570389201, 1364502993, -1011142998, 1993110386, -1691524629, 1774950014, -789658015, 1131278386, 2139943717, 375066113, -87317499, -1967626374, 1751987464, 1660310978},new int[]{20, 16, 2, 1, 8, 19, 11, 22, 13, 3, 20, 14, 15, 24, 2}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), usernameKH);
            jsonObject.put(new String(deobfuscate(new int[]{-2116276590, 1166399104, 78502016, 665767325, 1506555703, 431203716, 969382705, 1480803983, -647646152, -1864574757, -446589098, 725344484, 1814160428, -1449858978, 1144966082, 1318410532},new int[]{5, 18, 13, 2, 22, 2, 6, 1, 22, 17, 10, 1, 21, 9, 9, 6})), waktumulai);
            jsonObject.put(new String(deobfuscate(new int[]{471127337, -1238028806, 1264652379, 239918565, -2016763007, 592356541, 515824583, -1404577387},new int[]{22, 23, 16, 2, 11, 19, 9, 2})), waktuberakhir);

            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt(jsonArray.toString(),k);
        Connect.getDataWithPOSTJsonWithoutLoading(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().getUserCodeListener().isGetUserCodeFailed(error);
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data, key));
                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0) {
                        String errormsg = hasilDecrypt.getString(1);
                        getInstance().userCodeListener.isGetUserCodeFailed(errormsg);
                    } else if (errorkode == 1) {
                        String userCodeResponse = hasilDecrypt.getString(1);
                        getInstance().userCodeListener.getUserCodeSuccess(userCodeResponse);
                    }
                }
            }
        },url, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});

    }

    /**
     * Updates the usercode for a device and name with a login type. A failure may carry a second
     * message at index 2, which is passed on as notifkonversi. The one-element form passes an
     * empty one.
     */
    public void updateUserCode(String imei, String usernameKH, int type_login) {
        String url = Connect.host + new String(deobfuscate(new int[]{1465490975, -1970385383, -765903653, 1093016208, 1840935666, 813063332, 1409641146, 1326161260, -81062954, 1889312717, -1725312820, 1738136440, 684230869, -1772825132, 281030356, -575049658, -590235831, -152337010},new int[]{20, 5, 14, 12, 15, 12, 5, 11, 19, 14, 6, 3, 17, 20, 8, 8, 17, 11}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), imei);
            jsonObject.put(new String(deobfuscate(new int[]{-289474516, 221892045, 258295707, 1925482197, 608114389, 1195437553, -703543124, 1529829207},new int[]{21, 10, 16, 24, 20, 5, 9, 19})), usernameKH);
            jsonObject.put(new String(deobfuscate(new int[]{1233276213, -1724509672, -1426826561, 1194768129, -1569089879, 202368228},new int[]{5, 22, 23, 20, 10, 1})), type_login);

            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt(jsonArray.toString(),k);
        Connect.getDataWithPOSTJsonWithoutLoading(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().getUserCodeListener().isupdateUserCodeFailed(error, new String(deobfuscate(new int[]{},new int[]{})));
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data, key));
                    System.out.println("PRINT OUTPUT UPDATEUSERCODE " + hasilDecrypt.toString());
                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0) {
                        String errormsg = hasilDecrypt.getString(1);
                        String notifkonversi = new String(deobfuscate(new int[]{},new int[]{}));
                        // Without a third element, notifkonversi keeps the zero-length value, so
                        // the listener never receives null here.
                        if (hasilDecrypt.length() > 2) notifkonversi = hasilDecrypt.getString(2);
                        getInstance().userCodeListener.isupdateUserCodeFailed(errormsg, notifkonversi);
                    } else if (errorkode == 1) {
                        getInstance().userCodeListener.isupdateUserCodeSuccess(hasilDecrypt);
                    }
                }
            }
        },url, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});

    }

    //CUM BUAT GOOGLE PLAY
    public void updateGooglePlay(String imei, String usernameKH, String googleFirebaseToken) {
        // Sends the device id, name and a Firebase token in single-layer format, without the
        // loading variant of the Connect call.
        String url = Connect.host + new String(deobfuscate(new int[]{1095785831, 667851788, -1304184733, 1251937987, 647392910, -554912619, 1743032229, 1234946480, 1152136063, -1876226840, -1296674456, 1985787782, -91080543, 1871931327, -1008826173, 2045486825, 1018937932, -1667645238, -1268140414, -392414863},new int[]{6, 6, 23, 1, 5, 13, 9, 14, 3, 5, 15, 20, 1, 11, 1, 24, 18, 10, 4, 14}));
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), imei);
            jsonObject.put(new String(deobfuscate(new int[]{-289474516, 221892045, 258295707, 1925482197, 608114389, 1195437553, -703543124, 1529829207},new int[]{21, 10, 16, 24, 20, 5, 9, 19})), usernameKH);
            jsonObject.put(new String(deobfuscate(new int[]{2103038163, 1972531818, 1739122189, 936095532, -1680644208, 1826625750, 2092654926, 1498202394, 1486957981, -200309047, -381893966, -564606032},new int[]{1, 18, 13, 23, 22, 21, 11, 22, 17, 4, 9, 22})), googleFirebaseToken);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt(jsonArray.toString(),k);
        Connect.getDataWithPOSTJsonWithoutLoading(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                String key = output.getString(1);
                String data = output.getString(0);
                JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data, key));
                int errorkode = hasilDecrypt.getInt(0);
                if (errorkode == 0) {
                    String errormsg = hasilDecrypt.getString(1);
                } else if (errorkode == 1) {
                    String userCodeResponse = hasilDecrypt.getString(1);
                }
            }
        },url, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});
    }


    //FriendlyGift
    public void friendGetGift(String usercode_player, String usercode_teman, String id_gift)
    {
        // Sends a gift from one usercode to a friend's usercode with a gift id. Results go to the
        // friendly-gift listener, with the whole decrypted array on success.
        String url = Connect.host + new String(deobfuscate(new int[]{-1025880878, 270298705, -1491545592, 1500383574, -612302472, 1683034386, 1485736308, 1285035609, -276060882, 1680402017, -1291555118, -1933497286, 557422405, 386221722, -1283191359, 1394295436, 1460026050},new int[]{5, 5, 9, 22, 22, 24, 17, 4, 11, 13, 1, 21, 4, 23, 19, 11, 20}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), usercode_player);
            jsonObject.put(new String(deobfuscate(new int[]{-662498389, -1696201460, 749712154, 590938751, -1199122762, 1079622724, 26432399, -860151191, -826642271, -1691293520, 1402743851, -718328669, -1294328245, -1048105748},new int[]{3, 17, 21, 15, 17, 10, 18, 21, 1, 22, 5, 13, 23, 12})), usercode_teman);
            jsonObject.put(new String(deobfuscate(new int[]{-371728859, 942733774, -1536828770, 1149949387, -2086657564, -555816976, 909933970, 270675108, 1388086373, 1970432042, 699707026, -1862416803, -1535264328, 1693376002},new int[]{18, 2, 16, 2, 7, 17, 2, 5, 4, 16, 15, 4, 10, 24})), id_gift);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt(jsonArray.toString(),k);
        Connect.getDataWithPOSTJsonWithoutLoading(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().getFriendlyGiftListener().friendGetGiftFailed(error);
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data, key));
                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0) {
                        String errormsg = hasilDecrypt.getString(1);
                        getInstance().getFriendlyGiftListener().friendGetGiftFailed(errormsg);
                    } else if (errorkode == 1) {
                        getInstance().getFriendlyGiftListener().friendGetGiftSuccess(hasilDecrypt);
                    }
                }
            }
        },url, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});
    }

    /**
     * Claims a gift by id for a player usercode. Success passes the numeric gift id from index 1
     * and, when present, an array from index 2.
     */
    public void playerClaimGift(String usercode_player, String id_gift){
        String url = Connect.host + new String(deobfuscate(new int[]{-156260928, 1572657307, -38750941, -44589699, -1296447628, 958646911, 1124984541, -1532185035, 223522962, 485922237, 366107508, 1513918296, -69151865, -60376516, -2042084632, 194089335, -1978809603, -1946776777, 1155938349},new int[]{2, 9, 15, 12, 23, 23, 24, 7, 7, 12, 6, 9, 9, 16, 1, 3, 10, 12, 7}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{-1889135739, 267763961, 758790342, -1301558430, -934501786, 1239769640},new int[]{12, 10, 21, 16, 13, 18})), usercode_player);
            jsonObject.put(new String(deobfuscate(new int[]{-662498389, -1696201460, 749712154, 590938751, -1199122762, 1079622724, 26432399, -860151191, -826642271, -1691293520, 1402743851, -718328669, -1294328245, -1048105748},new int[]{3, 17, 21, 15, 17, 10, 18, 21, 1, 22, 5, 13, 23, 12})), id_gift);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt(jsonArray.toString(),k);
        Connect.getDataWithPOSTJsonWithoutLoading(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().getFriendlyGiftListener().playerClaimGiftFailed(error);
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data, key));
                    System.out.println("PRINT OUTPUT playerClaimGift " + hasilDecrypt.toString());
                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0) {
                        String errormsg = hasilDecrypt.getString(1);
                        getInstance().getFriendlyGiftListener().playerClaimGiftFailed(errormsg);
                    } else if (errorkode == 1) {
                        // This local id_gift shadows the method parameter. It holds the id
                        // returned by the server and is read with getInt, so it must be numeric.
                        int id_gift = hasilDecrypt.getInt(1);
                        JSONArray hari1 = new JSONArray();
                        // Defaults to an empty array when there is no third element, so the
                        // listener never receives null.
                        if (hasilDecrypt.length() > 2) hari1 = hasilDecrypt.getJSONArray(2);
                        getInstance().getFriendlyGiftListener().playerClaimGiftSuccess(id_gift, hari1);
                    }
                }
            }
        },url, new String[]{new String(deobfuscate(new int[]{813911386, 485585895, 1985207266, -1955677049},new int[]{5, 22, 6, 16})), new String(deobfuscate(new int[]{359490203},new int[]{13}))}, new String[]{encryptedJSON,k});

    }

    /**
     * Asks the server for the language option, sending empty name and value arrays. An index 1
     * value of 1 gives true and any other number false. The handler expects the encrypted
     * two-element reply.
     */
    public void cekOpsiBahasa(){
        String url = Connect.host + new String(deobfuscate(new int[]{-745477345, -1186222931, 1614176685, 967299683, 1002180108, -637868036, 2040882649, 628687917, -982153801, 1408450653, 639267228, 1387681587, -961383672, 1381284080, 538430912, -118602098, 2121325267},new int[]{3, 5, 2, 15, 5, 9, 18, 4, 10, 11, 20, 4, 3, 10, 2, 4, 16}));

        Connect.getDataWithPOSTJsonWithoutLoading(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                String key = output.getString(1);
                String data = output.getString(0);
                JSONArray hasilDecrypt = new JSONArray(xor_decrypt(data, key));
                System.out.println("PRINT OUTPUT OPSIBAHASA " + hasilDecrypt.toString());
                int errorkode = hasilDecrypt.getInt(0);
                if (errorkode == 0) {
                    String errormsg = hasilDecrypt.getString(1);
                    getInstance().opsiListener.isGetOpsiBahasaFailed(errormsg);
                } else if (errorkode == 1) {
                    int outputOpsi = hasilDecrypt.getInt(1);
                    if (outputOpsi == 1){
                        getInstance().opsiListener.isOpsiBahasaIndonesia(true);
                    } else {
                        getInstance().opsiListener.isOpsiBahasaIndonesia(false);
                    }
                }
            }
        }, url, new String[]{}, new String[]{});
    }

    /**
     * Sets the display name for an account and usercode in the two-layer format. A failure can
     * carry an extra message at index 2.
     */
    public void setPlayerName(String username, String name , String usercode){
        String url = Connect.host + new String(deobfuscate(new int[]{-675777220, -1754238428, -1207160247, 104695142, -1753624312, 1710896372, -1808198697, -1179395786, 268170777, -902480701, 2026678395, -170289720, -919069928, 1981133159, -1227371074, -1806087870, 710194128, 1705934136, 1450395342, 329493584, -116953805, 1858116244, 1663225534, 158798176, -1514124941, 1566651484, 1546253123},new int[]{8, 16, 7, 10, 10, 24, 22, 18, 4, 7, 13, 2, 18, 20, 5, 14, 16, 24, 16, 19, 5, 24, 9, 19, 18, 7, 22}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{-868451361, -1674483389, 1762143996, -848100743, -2073867574, -1756224269},new int[]{21, 22, 24, 21, 1, 1})), username);
            jsonObject.put(new String(deobfuscate(new int[]{-552118024, -1415530696, -1637262646, -32909877, 922041478, 1250654724, -644847382, 338469204},new int[]{12, 4, 1, 2, 1, 11, 18, 13})), name);
            jsonObject.put(new String(deobfuscate(new int[]{-820120702,1529721288,-445771000,1498717801,222712182,-1742499582,1571406890,892383473,-795128916,-1535749310},new int[]{3,22,3,6,12,11,13,15,14,12})), usercode);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt_2(jsonArray.toString(),k);
        Connect.getDataWithPOSTJsonWithoutLoading(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    // The one-element error form passes a zero-length second message, so both
                    // failure paths give the listener two strings.
                    getInstance().getUserCodeListener().isSetPlayerNameFailed(error, new String(deobfuscate(new int[]{},new int[]{})));
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt_2(data, key));
                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0) {
                        String errormsg = hasilDecrypt.getString(1);
                        String notifkonversi = new String(deobfuscate(new int[]{},new int[]{}));
                        if (hasilDecrypt.length() > 2) notifkonversi = hasilDecrypt.getString(2);
                        getInstance().userCodeListener.isSetPlayerNameFailed(errormsg, notifkonversi);
                    } else if (errorkode == 1) {
                        getInstance().userCodeListener.isSetPlayerNameSuccess(hasilDecrypt);
                    }
                }
            }
        },url, new String[]{new String(deobfuscate(new int[]{-1766880900, 1941070329, 82246011, 393085814},new int[]{20, 24, 12, 3})), new String(deobfuscate(new int[]{918163612},new int[]{20}))}, new String[]{encryptedJSON,k});

    }

    /**
     * Sends the answer jawaban for question soal_id for a username, in the two-layer format.
     * Results go to the tahuBulat listener, and a failure may carry extra text at index 2.
     */
    public void setSensusTabul1(String username , int soal_id , String jawaban){
        String url = Connect.host + new String(deobfuscate(new int[]{-702385049, 1997103576, -1456183175, -325362363, -1262097270, -438987590, 988650673, -411203992, 1649319787, 1425066956, -588446290, 1862801756, 1777049918, -725433924, -1012964032, 117270246, 231613964, -219448918, 373766471, -886633405, -756719825, 698167595, 436606008, -2069753148, 1134720856, 1773188359, -1377640033, 1012664097, -1274786423, 692496139},new int[]{8, 8, 15, 6, 17, 18, 13, 10, 13, 6, 22, 6, 11, 22, 8, 4, 18, 17, 12, 6, 20, 14, 12, 1, 4, 18, 12, 14, 23, 4}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{360800698, 1323418356, -329985311, 640857581, 1630322674, -564887126},new int[]{8, 17, 9, 7, 13, 22})), username);
            jsonObject.put(new String(deobfuscate(new int[]{-106563398, 1826055266, 166017689, 1540847066, -1684593309, 1080309777, 836497474, -569713647, 29643485, 1148445483, -421073796, -1781602060},new int[]{18, 8, 21, 12, 22, 12, 14, 9, 1, 3, 5, 9})), soal_id);
            jsonObject.put(new String(deobfuscate(new int[]{-1774357635,678965416,-2142545692,408926958,-1222831728,1310853477,-1213372740,-116489442,-121489547},new int[]{8,7,1,22,23,5,23,13,17})), jawaban);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt_2(jsonArray.toString(),k);
        Connect.getDataWithPOSTJsonWithoutLoading(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().getTahuBulatListener().isSetSensusTabul1Failed(error, new String(deobfuscate(new int[]{},new int[]{})));
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt_2(data, key));
                    System.out.println("PRINT OUTPUT SETSENSUSTABUL1 " + hasilDecrypt.toString());
                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0) {
                        String errormsg = hasilDecrypt.getString(1);
                        String notifkonversi = new String(deobfuscate(new int[]{},new int[]{}));
                        if (hasilDecrypt.length() > 2) notifkonversi = hasilDecrypt.getString(2);
                        getInstance().tahuBulatListener.isSetSensusTabul1Failed(errormsg, notifkonversi);
                    } else if (errorkode == 1) {
                        getInstance().tahuBulatListener.setSensusTabul1Success(hasilDecrypt);
                    }
                }
            }
        },url, new String[]{new String(deobfuscate(new int[]{1136172458,1674635137,233056214,317420112},new int[]{2,9,21,11})), new String(deobfuscate(new int[]{-1076897044},new int[]{6}))}, new String[]{encryptedJSON,k});

    }

    /**
     * Posts an entry with a key, user id, category and url in the two-layer format. Success passes
     * the whole decrypted array.
     */
    public void submitPostMeme(String key,int userId,int kategori,String urlnya){
        String url = Connect.host + new String(deobfuscate(new int[]{-1902607615, 1991305371, -1224156628, -1160767409, 415397414, 427863720, 916828662, -1094510300, -1955297512, -974335378, 455435160, -552679980, -1735253409, 1265319578, 1591399332, 728729422, 84415557, 45079548, 1935118078, 561344979, 1438463705, 1823651271, 1310657968, -985032791, -117869840, -922689515, 873119903, 1460423084},new int[]{21, 15, 6, 23, 4, 5, 10, 17, 16, 21, 3, 2, 22, 19, 9, 4, 20, 6, 24, 2, 10, 15, 5, 10, 11, 9, 23, 20}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{548621703, 87257314, -742337997, -1203185880, -1295271998, -1752043444},new int[]{2, 8, 9, 9, 23, 20})), key);
            jsonObject.put(new String(deobfuscate(new int[]{-674650469, 857921824, 899157151, -1355879846, -384616697, -1184582010, -421071963, -7486094, 920447532, -1211669055, 1234019183, 1943774944},new int[]{4, 6, 1, 13, 7, 1, 12, 13, 17, 8, 18, 11})), userId);
            jsonObject.put(new String(deobfuscate(new int[]{-1171534384,884141346,817595330,1716594006,463785803,1830988911,-1294880564,631234918,-1687377085},new int[]{2,23,11,20,15,24,7,18,13})), kategori);
            jsonObject.put(new String(deobfuscate(new int[]{1452842411,201767297,938126858,2071114545,1430541388,-456425448,2026828061,-1512937571},new int[]{2,7,23,19,20,17,24,18})), urlnya);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt_2(jsonArray.toString(),k);
        Connect.getDataWithPOSTJson(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().getTahuBulatListener().isSubmitPostMemeFailed(error);
                } else {
                    // Inside the callback, this local key is the server's reply key and shadows
                    // the method's key parameter. The decryption below uses the reply key.
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt_2(data, key));

                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0){
                        String error = hasilDecrypt.getString(1);
                        getInstance().getTahuBulatListener().isSubmitPostMemeFailed(error);
                    } else if (errorkode == 1) {
                        getInstance().getTahuBulatListener().isSubmitPostMemeSuccess(hasilDecrypt);
                    }
                }
            }
        }, url, new String[]{new String(deobfuscate(new int[]{57327283,-610676084,738950112,1327211798},new int[]{16,19,11,14})), new String(deobfuscate(new int[]{1668887980},new int[]{2}))}, new String[]{encryptedJSON,k});

    }

    /**
     * Sends a like status for a post in the two-layer format. Success passes index 1 as a boolean.
     */
    public void likePostMeme(String key, int idpost, int status){
        String url = Connect.host + new String(deobfuscate(new int[]{243639580, -2096342154, -343178428, -1997861217, 1982514379, 446456043, 2128719988, -672037548, 1684492256, 1488870433, -1822229496, -1042205276, -961183128, -972249230, 981844228, -855120450, -1842097433, -892099312, 931772298, 353736067, 1534792139, 248885905, -2020033857, -72781598, 2128217105, -547608973},new int[]{21, 19, 3, 17, 9, 1, 10, 10, 12, 18, 19, 2, 20, 13, 19, 2, 1, 11, 13, 10, 22, 7, 10, 8, 14, 14}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{548621703, 87257314, -742337997, -1203185880, -1295271998, -1752043444},new int[]{2, 8, 9, 9, 23, 20})), key);
            jsonObject.put(new String(deobfuscate(new int[]{-674650469, 857921824, 899157151, -1355879846, -384616697, -1184582010, -421071963, -7486094, 920447532, -1211669055, 1234019183, 1943774944},new int[]{4, 6, 1, 13, 7, 1, 12, 13, 17, 8, 18, 11})), idpost);
            jsonObject.put(new String(deobfuscate(new int[]{-1734708619,-2050307631,1342784106,148770747,1223147715,930102179},new int[]{14,9,10,17,17,3})), status);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt_2(jsonArray.toString(),k);
        Connect.getDataWithPOSTJson(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().getTahuBulatListener().isLikePostMemeFailed(error);
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt_2(data, key));

                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0){
                        String error = hasilDecrypt.getString(1);
                        getInstance().getTahuBulatListener().isLikePostMemeFailed(error);
                    } else if (errorkode == 1) {
                        // getBoolean throws JSONException when index 1 cannot be read as a
                        // boolean, and then no listener is called.
                        boolean success = hasilDecrypt.getBoolean(1);
                        getInstance().getTahuBulatListener().isLikePostMemeSuccess(success);
                    }
                }
            }
        }, url, new String[]{new String(deobfuscate(new int[]{57327283,-610676084,738950112,1327211798},new int[]{16,19,11,14})), new String(deobfuscate(new int[]{1668887980},new int[]{2}))}, new String[]{encryptedJSON,k});

    }

    /**
     * Fetches a page of posts for a user and sort order. Success needs an array at index 1 and an
     * integer total at index 2.
     */
    public void getListPostMeme(String key, int page, int idUser, int sort){
        String url = Connect.host + new String(deobfuscate(new int[]{-1496258130, -723467573, 1174619939, 1246996862, 499331332, 1966506807, 565378989, -711585423, -1250666695, 99144658, 2009357117, 1993478955, -1209627184, -859530785, -1559284566, 1944725401, 1464716957, -1029671965, 498416505, 779643901, -1580112764, 861040172, 852908722, -1226927684, 2091694554, -775121082, -641591935, 1065781558, -1224017386},new int[]{9, 9, 11, 11, 7, 24, 18, 12, 16, 21, 3, 3, 2, 9, 7, 24, 5, 17, 3, 21, 18, 11, 23, 20, 13, 7, 18, 12, 20}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{548621703, 87257314, -742337997, -1203185880, -1295271998, -1752043444},new int[]{2, 8, 9, 9, 23, 20})), key);
            jsonObject.put(new String(deobfuscate(new int[]{-674650469, 857921824, 899157151, -1355879846, -384616697, -1184582010, -421071963, -7486094, 920447532, -1211669055, 1234019183, 1943774944},new int[]{4, 6, 1, 13, 7, 1, 12, 13, 17, 8, 18, 11})), page);
            jsonObject.put(new String(deobfuscate(new int[]{-583636857,357327190,1194983888,1815763185,143894148,-1727858835,1719993973,-1888535734,619158938,1372782695},new int[]{15,8,20,15,17,22,12,16,17,18})), idUser);
            jsonObject.put(new String(deobfuscate(new int[]{-106640045,1537283933,1290645397,1824330825,1999001698,-712006005,982605561,653471100,-97681693,-1338034343,-392599930,1355998925,976424802},new int[]{5,4,13,24,6,4,19,11,1,4,14,9,23})), sort);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt_2(jsonArray.toString(),k);
        Connect.getDataWithPOSTJson(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().getTahuBulatListener().isGetListPostMemeFailed(error);
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt_2(data, key));

                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0){
                        String error = hasilDecrypt.getString(1);
                        getInstance().getTahuBulatListener().isGetListPostMemeFailed(error);
                    } else if (errorkode == 1) {
                        // Both indices are required. A reply missing index 2 makes getInt throw,
                        // and no listener is called.
                        JSONArray responseArray = hasilDecrypt.getJSONArray(1);
                        int totalData = hasilDecrypt.getInt(2);
                        getInstance().getTahuBulatListener().isGetListPostMemeSuccess(responseArray, totalData);
                    }
                }
            }
        }, url, new String[]{new String(deobfuscate(new int[]{57327283,-610676084,738950112,1327211798},new int[]{16,19,11,14})), new String(deobfuscate(new int[]{1668887980},new int[]{2}))}, new String[]{encryptedJSON,k});

    }

    /**
     * Sends lastId and the count argument. Reply handling matches getListPostMeme but goes to the
     * refresh callbacks, and both index 1 and index 2 are required.
     */
    public void refreshListPostMeme(String key, int lastId, int totalpostLebihDari6rb){
        String url = Connect.host + new String(deobfuscate(new int[]{681383954, -178765203, 1937942157, 1369264024, 1343402309, -1628706883, -77217877, 1153618233, 530487529, -1859167865, 958405391, 1932443874, -403281040, 1999305773, 424970410, -1221210857, 1090363945, -1509797766, -634082350, -590613756, -1651084221, 1775740952, 838267231, 1836676086, -146077175, 472343194, 1697668142, 1427019487, -1722521591, -1534054801, -277839455, -674306864, -10428010},new int[]{14, 14, 4, 14, 7, 17, 19, 17, 1, 16, 23, 19, 12, 20, 22, 10, 10, 23, 15, 22, 8, 7, 12, 8, 20, 1, 24, 4, 22, 8, 16, 1, 9}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{-1738119714,-1326630839,669168802,-1637436593,-481516858,-386537734},new int[]{22,7,7,12,13,10})), key);
            jsonObject.put(new String(deobfuscate(new int[]{1764292024,532973122,1427437378,1199283379,1121811598,1132024952,1501093483,163098069,-1966226095,-307221340,587310642,1958722979},new int[]{24,4,12,20,17,24,9,18,13,5,4,24})), lastId);
            jsonObject.put(new String(deobfuscate(new int[]{1288921138,1687262044,-1538236663,-1122248762,-221979417,-735652120,-1257157296,-1315534647,-1278503256,1527879357,-1045368376,-125495,216965554},new int[]{17,24,16,14,6,1,2,18,11,19,15,2,13})), totalpostLebihDari6rb);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt_2(jsonArray.toString(),k);
        Connect.getDataWithPOSTJson(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().getTahuBulatListener().isRefreshListPostMemeFailed(error);
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt_2(data, key));

                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0){
                        String error = hasilDecrypt.getString(1);
                        getInstance().getTahuBulatListener().isRefreshListPostMemeFailed(error);
                    } else if (errorkode == 1) {
                        JSONArray responseArray = hasilDecrypt.getJSONArray(1);
                        int totalData = hasilDecrypt.getInt(2);
                        getInstance().getTahuBulatListener().isRefreshListPostMemeSuccess(responseArray, totalData);
                    }
                }
            }
        }, url, new String[]{new String(deobfuscate(new int[]{1786270342,968545723,1868122391,-2049544504},new int[]{24,23,24,8})), new String(deobfuscate(new int[]{-1176844388},new int[]{14}))}, new String[]{encryptedJSON,k});

    }

    /**
     * Submits an amount for a sensus id. A failure passes a duration: -1 for the one-element form
     * or when index 2 is absent, otherwise the integer at index 2.
     */
    public void submitSensusTabul2(String key, int jumlah, int id_sensus){
        String url = Connect.host + new String(deobfuscate(new int[]{-1863010495, -463592694, -827978939, 1681567041, 502106782, 1819253672, 1977464358, 1675121291, -1791539953, 707361763, 185156511, 245998824, 829168215, 1100199592, 52860235, -1730823264, 173869687, -351914416, -148214120, -185669732, 1972769114, -1931074208, 426115257, 196073661, 446445706, 1761365122, 1103301499},new int[]{4, 3, 3, 15, 10, 3, 7, 14, 12, 11, 3, 21, 23, 7, 12, 3, 5, 4, 8, 9, 24, 17, 23, 22, 14, 24, 18}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{1773777029,187911704,-373595318,869985872,-526702332,792195992},new int[]{7,5,3,14,11,21})), key);
            jsonObject.put(new String(deobfuscate(new int[]{-1730979677,1628484175,670631693,1599848130,-1806340504,-1583715535,-1637544458,-789464653,325373370,-2123130538,641662172,-1830222454},new int[]{17,7,23,11,8,23,5,10,2,6,20,17})), jumlah);
            jsonObject.put(new String(deobfuscate(new int[]{-897472792,1763684040,1325916828,1310492491,465917187,1848929361,-864433741,903605343,-1489286498},new int[]{10,1,21,9,22,5,2,14,20})), id_sensus);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt_2(jsonArray.toString(),k);
        Connect.getDataWithPOSTJson(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().getTahuBulatListener().isSubmitSensusTabul2Failed(error, -1);
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt_2(data, key));
                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0) {
                        String errormsg = hasilDecrypt.getString(1);
                        int durasi = -1;
                        if (hasilDecrypt.length() > 2) durasi = hasilDecrypt.getInt(2);
                        getInstance().getTahuBulatListener().isSubmitSensusTabul2Failed(errormsg, durasi);
                    } else if (errorkode == 1) {
                        getInstance().getTahuBulatListener().submitSensusTabul2Success(hasilDecrypt);
                    }
                }
            }
        }, url, new String[]{new String(deobfuscate(new int[]{-1448572264,1496953280,1226304378,-690529356},new int[]{18,15,3,6})), new String(deobfuscate(new int[]{-1411535551},new int[]{10}))}, new String[]{encryptedJSON,k});

    }

    /**
     * Fetches sensus data for a usercode and duration. Success passes the array at index 1 and a
     * score from index 2, or -1 when that index is absent.
     */
    public void getDataSensusTabul2(String usercode, int durasi){
        String url = Connect.host + new String(deobfuscate(new int[]{1636395940, 23194388, -966256575, -1559958882, 286018921, -289490439, -618424376, 2115565079, -1738836912, 747375609, 1020137164, -1145588141, 845509353, -786646224, -144587049, -1312960061, 470456407, -485855585, -490076810, -2118567432, -588524367, -2018087255, -1176303430, 1296901320, -2071604045, 865803287, -727342152, 2038620237},new int[]{3, 16, 16, 9, 13, 21, 22, 4, 8, 6, 17, 4, 1, 22, 16, 10, 6, 13, 17, 18, 22, 5, 23, 2, 13, 6, 10, 9}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{621896055,655015697,812977459,1262802797,-1773014628,-1003624824},new int[]{8,20,5,9,20,10})), usercode);
            jsonObject.put(new String(deobfuscate(new int[]{-1458198997,-778931268,1338948653,1671924667,287018187,1682916412,-1253079301,-596087185,-1322396299,1160559118,694371321,-982238787},new int[]{10,18,24,3,14,4,4,8,13,13,16,16})), durasi);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt_2(jsonArray.toString(),k);
        Connect.getDataWithPOSTJsonWithoutLoading(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().getTahuBulatListener().isGetDataSensusTabul2Failed(error);
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt_2(data, key));
                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0) {
                        String errormsg = hasilDecrypt.getString(1);
                        getInstance().getTahuBulatListener().isGetDataSensusTabul2Failed(errormsg);
                    } else if (errorkode == 1) {
                        JSONArray responseArray = hasilDecrypt.getJSONArray(1);
                        int skor = -1;
                        if (hasilDecrypt.length() > 2) skor = hasilDecrypt.getInt(2);
                        getInstance().getTahuBulatListener().getDataSensusTabul2Success(responseArray, skor);
                    }
                }
            }
        }, url, new String[]{new String(deobfuscate(new int[]{-694051824,-1244899180,-29900512,-354572829},new int[]{20,18,15,17})), new String(deobfuscate(new int[]{1902754652},new int[]{3}))}, new String[]{encryptedJSON,k});

    }

    /**
     * Fetches gacha data for a usercode, phone, game, pack and level in the two-layer format.
     * Success passes only the array at index 1.
     */
    public void getDataGachaSHG(String usercode, String phoneId, int idGame, String packName, int level){
        String url = Connect.host + new String(deobfuscate(new int[]{-649325774, -192205302, 487210195, -1749795595, -1784881219, -1934322146, 1297103442, -1538564242, 815158823, -965461163, -1737356806, 474538970, 933343458, 260678343, -1708090424, -847486698, -1215110635, 502930145, -2107326048, 777788436},new int[]{18, 20, 11, 23, 18, 21, 7, 20, 23, 16, 22, 13, 7, 1, 22, 8, 12, 1, 2, 14}));

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(new String(deobfuscate(new int[]{-1878150777,-589201130,261768204,145938009,603139585,-409315258},new int[]{2,17,14,9,11,20})), usercode);
            jsonObject.put(new String(deobfuscate(new int[]{1735733568,-438512513,184408267,1926901812,211907206,-242043148,-128562129,1965865799},new int[]{16,14,1,24,1,4,12,13})), phoneId);
            jsonObject.put(new String(deobfuscate(new int[]{-509075639,-1264865990,-1053388136,2129356090,2001121427,-1105576219,600693284,56703390,833611164,98724000,721095399},new int[]{18,11,15,11,7,14,23,16,23,8,11})), idGame);
            jsonObject.put(new String(deobfuscate(new int[]{248149077,2127737728,1505787880,-2057940826,1427932696,-1328890800,-1468326321,-1835393699,-16314686},new int[]{8,17,18,12,18,23,11,14,1})), packName);
            jsonObject.put(new String(deobfuscate(new int[]{1764760975,1582915066,1342066266,-769887293,902208184,1143074084,179624153,-1806264385,1704923317,-1772843559,-707771741},new int[]{6,14,5,8,12,15,1,12,24,5,18})), level);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String k = randomString(25);
        String encryptedJSON = xor_encrypt_2(jsonArray.toString(),k);
        Connect.getDataWithPOSTJson(new AsyncResponse() {
            @Override
            public void processFinish(JSONArray output) throws JSONException {
                if (output.length() == 1){
                    String error = output.getString(0);
                    getInstance().getSHGListener().isGetDataGachaFailed(error);
                } else {
                    String key = output.getString(1);
                    String data = output.getString(0);
                    JSONArray hasilDecrypt = new JSONArray(xor_decrypt_2(data, key));
                    int errorkode = hasilDecrypt.getInt(0);
                    if (errorkode == 0) {
                        String errormsg = hasilDecrypt.getString(1);
                        getInstance().getSHGListener().isGetDataGachaFailed(errormsg);
                    } else if (errorkode == 1) {
                        JSONArray responseArray = hasilDecrypt.getJSONArray(1);
                        getInstance().getSHGListener().getDataGachaSuccess(responseArray);
                    }
                }
            }
        }, url, new String[]{new String(deobfuscate(new int[]{-628947220,483637097,356716766,-280268142},new int[]{22,22,1,11})), new String(deobfuscate(new int[]{2026773223},new int[]{6}))}, new String[]{encryptedJSON,k});

    }

    /**
     * Prints a fixed build marker to standard output and changes no state.
     */
    public void checkBuildVersion(){
        System.out.println("PRINT OCSDK VERSI 09172019");
    }


    // base64, xor with key, then base64 again
    public static String xor_encrypt_2(String message, String key){
        // A null message or key returns null at once, before any encoding.
        if (message == null || key == null) return null;

        byte[] data = new byte[0];
        try {
            data = message.getBytes(new String(deobfuscate(new int[]{-1125470967,-1441108941,-543075954,-1958440369,-1267691534},new int[]{13,23,6,22,17})));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // First layer: Base64 without line breaks, which yields only ASCII letters, digits, plus,
        // slash and equals signs.
        String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
        char[] k = key.toCharArray();
        char[] src = base64.toCharArray();

        int len = src.length;
        int keyLen = k.length;

        char[] des = new char[len];

        for (int i=0; i<len; i++) {
            // The XOR cycles through the key by index. With a 25-character key and 30 Base64
            // characters, position 27 uses key[27 % 25], which is key[2]. Two operands below 128
            // give a result below 128, which holds for keys from randomString (codes 48 to 91).
            // The key must be non-empty, or i % keyLen throws ArithmeticException, which is not
            // caught here.
            des[i] = (char) (src[i] ^ k[i%keyLen]);
        }


        String out = new String(des);
        byte[] data2 = new byte[0];
        try {
            data2 = out.getBytes(new String(deobfuscate(new int[]{-1125470967,-1441108941,-543075954,-1958440369,-1267691534},new int[]{13,23,6,22,17})));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Second layer: the XOR output becomes bytes the same way and is Base64-encoded again.
        // xor_decrypt_2 undoes these steps in reverse order.
        return Base64.encodeToString(data2, Base64.NO_WRAP);
    }
    //encrypt
    public static String xor_encrypt(String message, String key){
        // Single-layer form: XOR the raw message characters with the key, then Base64 the bytes.
        // Any exception makes it return null, and callers then post that null as the value.
        if (message == null || key == null) return null;

        try {
            char[] k = key.toCharArray();
            char[] src = message.toCharArray();

            int len = src.length;
            int keyLen = k.length;

            char[] des = new char[len];

            for (int i=0; i<len; i++) {
                // Same cycling as in xor_encrypt_2, but on the raw JSON characters, so non-ASCII
                // characters in names can give results above 127.
                des[i] = (char) (src[i] ^ k[i%keyLen]);
            }

            String out = new String(des);

            // getBytes uses the platform default charset, so characters above 127 become
            // multi-byte sequences before Base64.
            return Base64.encodeToString(out.getBytes(), Base64.NO_WRAP);
        } catch (Exception exception) {
            return null;
        }

    }
    /**
     * Reverses xor_encrypt_2: Base64-decode, XOR with the key, then Base64-decode again. Bytes
     * become text in the default charset, and any exception, such as malformed Base64, returns
     * null.
     */
    public static String xor_decrypt_2(String message, String key){
        if (message == null || key == null) return null;
        try {
            String stringBase64 = new String(Base64.decode(message, Base64.NO_WRAP));
            char[] k = key.toCharArray();
            char[] src = stringBase64.toCharArray();

            int len = src.length;
            int keyLen = k.length;

            char[] des = new char[len];

            for (int i=0; i<len; i++) {
                des[i] = (char) (src[i] ^ k[i%keyLen]);
            }

            String tmp = new String(des);
            // The inner Base64 text is decoded back to the original bytes and read as a string in
            // the default charset.
            return new String(Base64.decode(tmp, Base64.NO_WRAP));
        } catch (Exception exception) {
            return null;
        }
    }

    //decrypt
    public static String xor_decrypt(String message, String key){
        // Reverses xor_encrypt: Base64-decode to text, then XOR with the key. XOR is its own
        // inverse, so applying the same key twice returns the original characters. Returns null on
        // any exception.
        if (message == null || key == null) return null;
        try {
            String stringBase64 = new String(Base64.decode(message, Base64.NO_WRAP));
            char[] k = key.toCharArray();
            char[] src = stringBase64.toCharArray();

            int len = src.length;
            int keyLen = k.length;

            char[] des = new char[len];

            for (int i=0; i<len; i++) {
                des[i] = (char) (src[i] ^ k[i%keyLen]);
            }

            return new String(des);
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Builds a string of distinct characters with codes 48 to 91, which covers digits, some
     * punctuation and upper-case letters. Repeats are skipped and only 44 codes exist, so a length
     * above 44 never finishes. Callers here use 25.
     */
    public static String randomString(int length){
        Random ran = new Random();

        StringBuilder strBuild = new StringBuilder();

        while (strBuild.length() < length) { // length of the random string.
            // nextInt(44) gives 0 to 43, so xCode runs from 48 to 91 inclusive.
            int xCode = (48 + ran.nextInt(44));
            Character cha = (char) xCode;

            // Duplicates are rejected by searching the builder, so later draws are retried more
            // often as it fills. With 24 characters taken, each draw has 20 chances in 44 to be
            // new.
            if (strBuild.indexOf(cha.toString()) >= 0) continue;

            strBuild.append(cha);
        }

        return strBuild.toString();
    }

    /**
     * Turns two parallel int arrays into a string. Each value is shifted right without sign by the
     * matching count and cast to a byte that keeps the low 8 bits; the bytes are decoded with the
     * default charset. For example, 1000 >>> 2 is 250, which as a byte is -6. The second array
     * must be at least as long as the first, or indexing throws. Empty arrays give an empty
     * string.
     */
    public static String deobfuscate(int[] str1, int[] str2){
        byte[] result = new byte[str1.length];
        // For int shifts Java uses only the low five bits of the count, so counts from 0 to 31 act
        // as written.
        for (int i=0; i<str1.length; i++) result[i] = (byte) (str1[i] >>> str2[i]);

        return new String(result);
    }

    /**
     * Static access to the preferences handle. It is null when no instance was built with a
     * context.
     */
    public static SharedPreferences getSharedpreferences() {
        return sharedpreferences;
    }

    /**
     * Getters return the current instance's listeners, or null when unset. Callbacks use either
     * these getters or the fields directly, which give the same objects.
     */
    public LoginAndRegisterListener getLoginAndRegisterListener() {
        return loginAndRegisterListener;
    }

    public SignOffListener getSignOffListener() {
        return signOffListener;
    }

    public ReportListener getReportListener() {
        return reportListener;
    }

    public SavedDataListener getSavedDataListener() {
        return savedDataListener;
    }

    public ScoreListener getScoreListener() {
        return scoreListener;
    }

    public IAPListener getIapListener() {
        return iapListener;
    }

    public VoucherListener getVoucherListener() {
        return voucherListener;
    }

    public RefundListener getRefundListener(){
        return refundListener;
    }

    public BukaGameListener getBukaGameListener() {
        return bukaGameListener;
    }

    public TutupGameListener getTutupGameListener() {
        return tutupGameListener;
    }

    /**
     * Called by the usercode callbacks, including login's usercode check, at reply time, so the
     * listener must still be set then.
     */
    public UserCodeListener getUserCodeListener() {
        return userCodeListener;
    }

    public FriendlyGiftListener getFriendlyGiftListener(){
        return friendlyGiftListener;
    }

    /**
     * Used by the sensus and post callbacks through getInstance when their replies arrive.
     */
    public TahuBulatListener getTahuBulatListener() {
        return tahuBulatListener;
    }
}
