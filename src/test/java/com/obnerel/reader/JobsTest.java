/*
 * Robolectric tests that drive the app's screens and helpers against one in-process HTTP server,
 * started from Backend for the whole class. Before each test, setUp points BiQuUpdateInfoGetter's
 * host fields at that server. Tests that wait on network work use await, which pumps the main
 * looper. Shared helpers read texts, click dialog buttons and pull the shared text out of a
 * chooser intent.
 */
package com.obnerel.reader;

import android.app.*;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.obnerel.commonsurport.util.SPDataUtil;
import com.obnerel.reader.bean.*;
import com.obnerel.reader.pageturn.ActReading;
import com.obnerel.reader.util.*;
import com.obnerel.reader.widget.*;
import com.selvovel.ding.dian.R;
import com.sun.net.httpserver.HttpServer;
import com.sybera.aduniform.myAd.MyAdUtil;
import com.sybera.update.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.nio.file.*;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubs.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * The bytes the server hands out as the update. The download test compares the installed file
     * with them.
     */
    static final byte[] APK = "the served update".getBytes();
    static Path apkFile;
    static HttpServer backend;

    /**
     * JUnit builds a new instance per test, so each test gets a freshly set-up ActReading to act
     * from.
     */
    Application app = RuntimeEnvironment.getApplication();
    ActReading act = Robolectric.buildActivity(ActReading.class).setup().windowFocusChanged(true).get();

    @BeforeClass
    public static void startBackend() throws Exception {
        apkFile = Files.write(Files.createTempFile("update", ".apk"), APK);
        // Port 0 lets the system pick a free port. The server offers version code 2, named 1.1,
        // with an empty description, to any app reporting a lower code.
        backend = Backend.start(0, 2, "1.1", apkFile, "");
    }

    @Before
    public void setUp() {
        // Runs before every test, so a host changed by swtichHost or by another test does not
        // carry over.
        useBackend("http://127.0.0.1:" + backend.getAddress().getPort());
    }

    static void useBackend(String host) {
        BiQuUpdateInfoGetter.HOST_NEW = host;
        // NetDataUtil builds score URLs from HOST_NEW, and BQ_UPDATE_URL gets the update path on
        // the same host.
        BiQuUpdateInfoGetter.BQ_UPDATE_URL = BiQuUpdateInfoGetter.HOST_NEW + "/discuz/getUpdateInfo.action";
    }

    /** Runs what threads post to the UI thread until done, five seconds at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The check runs before each 50 ms sleep. On timeout it simply returns, and the caller's
        // assert decides.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    static ActMain startMain() throws InterruptedException {
        // If no dialog ever appears, as in noDialogWhenNotNewer, this returns after the full wait.
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        await(() -> null != ShadowAlertDialog.getLatestAlertDialog());
        return main;
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets the click's posted work, such as dismissing or finishing, run before the
        // test checks.
        shadowOf(getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    String sharedText() {
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The started intent is a chooser, and the shared text sits on the intent stored under
        // EXTRA_INTENT.
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void startShowsHeadSiteAndUpdateDialog() throws Exception { // start, jobs 2, 9, 12
        // Saves the book site before the start, so the main screen can show its name 书站.
        HostUtil.setUrlHost(app, "http://book.example", "书站");
        ActMain main = startMain();
        assertEquals(main.getString(R.string.app_name), text(main, R.id.iv_title_name_main));
        assertEquals("书站", text(main, R.id.tv_center_find_book_web));
        assertEquals(View.GONE, main.findViewById(R.id.rl_title_right_main).getVisibility());
        // Matches BiQuDialog's title built from the server's version 1.1 and code 2.
        assertEquals("新版本1.1(2)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void initConstansFillsFromResources() { // job 1
        HostUtil.initConstans(app);
        assertEquals(app.getString(R.string.appoid), MyConstants.APPOID);
        assertEquals(BiQuUpdateInfoGetter.GO_BROWSER_URL, MyConstants.SHARE_DOWNLOAD_URL);
    }

    @Test
    public void scoreIsAddedThenSpent() throws Exception { // jobs 3, 4
        RLoginInfoNew.LoginInfoNew user = new RLoginInfoNew.LoginInfoNew();
        user.uid = "u1";
        // Preferences start empty in each Robolectric test, so the score calls need this saved
        // user.
        LoginInfoUtilNew.saveUserInfo(app, user);
        ScoreUtil.addScore(act, 5);
        ScoreUtil.addScore(act, 5);
        await(() -> "积分+5".equals(ShadowToast.getTextOfLatestToast()));
        ScoreUtil.nativeScore(act, 3);
        await(() -> "积分-3".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, LoginInfoUtilNew.getUserInfo(app).score);
    }

    @Test
    public void scoreWithNobodySavedShowsNothing() throws Exception {
        ScoreUtil.nativeScore(act, 3);
        // Nothing can arrive, so this waits the full time before checking that no toast was shown.
        await(() -> false);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void bookShareFallsBackToSystemSheet() { // job 5
        // The test environment has no WeChat app, so sharing goes through the system chooser. The
        // text is 【book】, then a fixed sentence, then GO_BROWSER_URL.
        UiHelper.shareOneBookToWxCircle(act, "斗罗");
        assertEquals("【斗罗】我发现个很好的小说阅读app，全免费的，什么小说都有，推荐试下！"
                + BiQuUpdateInfoGetter.GO_BROWSER_URL, sharedText());
    }

    @Test
    public void commShareUsesSavedText() { // job 6
        new SPDataUtil(app).saveStringValue("share_desc", "好书");
        new SPDataUtil(app).saveStringValue("share_url", "http://s.example/");
        UiHelper.commShare(act);
        assertEquals("好书http://s.example/", sharedText());
    }

    @Test
    public void adShowerIsInitialised() { // job 7
        assertSame(act, ((MyAdUtil) UiHelper.getIUniAdShower(act)).mActivity);
    }

    @Test
    public void progressDialogShowsText() { // job 8
        ProgressDialog dialog = UiHelper.getProgressDialog(act, "加载中");
        assertTrue(dialog.isShowing());
        assertEquals("加载中", ((TextView) dialog.findViewById(R.id.progress_warning_tv)).getText().toString());
    }

    @Test
    public void readerOpensWithBookExtras() { // job 10
        BookWeb bookWeb = new BookWeb();
        bookWeb.articlename = "斗罗";
        // Chapter 3 travels as the chapter extra, and the reader's head then shows the book name.
        UiHelper.startReadWebBook(act, bookWeb, 3, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(3, intent.getIntExtra("chapter", 0));
        assertEquals("斗罗", text(Robolectric.buildActivity(ActReading.class, intent).setup().get(), R.id.iv_title_name_main));
        UiHelper.startOtherChapter(act, new Book(), 4, true);
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActReading.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("go_forward", false));
    }

    @Test
    public void searchBoxSuggestsMatches() throws Exception { // job 11
        act.setContentView(R.layout.act_main);
        act.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true); // Robolectric leaves it hidden
        shadowOf(getMainLooper()).runToEndOfTasks();
        SearchCompleteTextView search = act.findViewById(R.id.search_view);
        search.setAdapter(new AutoCompleteAdapter(act, Arrays.asList("斗罗大陆", "斗破苍穹", "凡人修仙传")));
        // Threshold 1 starts filtering at one character, and 斗 prefixes two of the three items.
        search.setThreshold(1);
        AutoCompleteTextView input = search.getAutoCompleteTextView();
        input.requestFocus();
        input.setText("斗");
        await(input::isPopupShowing);
        assertTrue(input.isPopupShowing());
        assertEquals(2, input.getAdapter().getCount());
    }

    @Test
    public void updateButtonDownloadsAndInstalls() throws Exception { // job 12
        startMain();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // Robolectric only records startService, so the service is built from the recorded intent
        // and started by hand with startId 1.
        Robolectric.buildService(DownLoadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        await(() -> null != shadowOf(app).peekNextStartedActivity());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer's data is the downloaded file, and equal bytes show it came from the
        // server's download path.
        assertArrayEquals(APK, Files.readAllBytes(Paths.get(install.getData().getPath())));
    }

    @Test
    public void forcedUpdateCancelFinishes() throws Exception {
        app.getSharedPreferences(SPDataUtil.SP_NAME, 0).edit()
                .putInt(MSPUtil.KEY_FORCE_GUANG, BiQuUpdate.FORCE_LIMIT_LEVEL).commit();
        ActMain main = startMain();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.recommend), shadowOf(dialog).getTitle());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void noDialogWhenNotNewer() throws Exception {
        // Offers code 1 where the class server offers 2. The reply's isUpdate is Y only when the
        // app's reported code is below the offered one.
        HttpServer same = Backend.start(0, 1, "1.0", apkFile, "");
        useBackend("http://127.0.0.1:" + same.getAddress().getPort());
        startMain();
        same.stop(0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void swtichHostWhenConnected() { // job 13
        BiQuUpdateInfoGetter.swtichHost(app);
        assertEquals(BiQuUpdateInfoGetter.HOST_NEW2, BiQuUpdateInfoGetter.HOST_NEW);
    }
}
