/*
 * Covers app start. On a first run, LoadingActivity leads through the three-page guide into
 * MainActivity. On a later run it logs in from saved credentials and starts the chat service. The
 * start's version check offers an update dialog and runs the download service. nextStarted waits
 * for one screen to start another and pops that intent. shownDialogWith searches each showing
 * dialog's view tree for a view of a given type. takeTheOffer combines these to accept the update,
 * run UpdateService until it stops, and read its progress notification.
 */
package com.telbefen.yaoxiansheng.system.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.bean.VersionBean;
import com.telbefen.yaoxiansheng.system.fragment.MealFragment;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.service.UpdateService;
import com.telbefen.yaoxiansheng.system.util.city.CityDao;
import com.telbefen.yaoxiansheng.system.view.UpdateDialogView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class StartTest extends BackendTest {

    /** Waits until activity starts another screen and gives that intent. */
    static Intent nextStarted(final Activity activity) throws Exception {
        // The wait uses peek so the intent stays queued; the get afterwards pops that same intent,
        // so a later call sees only newer starts.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The shown dialog holding a view of the given type, or null. */
    static Dialog shownDialogWith(Class<? extends View> type) {
        // ShadowDialog keeps dialogs that were shown and later dismissed, so only those still
        // showing are searched.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), type)) {
                return d;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns true as soon as v or any descendant is an instance of type,
     * subclasses included. A leaf view that does not match gives false.
     */
    private static boolean find(View v, Class<? extends View> type) {
        if (type.isInstance(v)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (find(((ViewGroup) v).getChildAt(i), type)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void firstRunSyncsRegionsAndTimeThenTheGuideLeadsToMain() throws Exception {
        // exitTime is set far from zero so that the wait below passes only once the first run has
        // rewritten it to a value within 5 of zero.
        Tapplication.exitTime = 99999;
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // With no guide flag saved, loading starts GuideActivity and finishes itself.
        Intent guide = nextStarted(loading);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(loading.isFinishing());
        // The city table is already non-empty by the time the guide has been started.
        assertFalse(CityDao.loadAllCities().isEmpty());
        waitFor(() -> Math.abs(Tapplication.exitTime) < 5);
        assertTrue(new File(Tapplication.imageDir).isDirectory());

        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        ViewPager pager = (ViewPager) guideActivity.findViewById(R.id.pager);
        // The guide has three pages. Moving to index 1 starts nothing, and only reaching the last
        // one, index 2, starts MainActivity.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1, false);
        assertNull(shadowOf(guideActivity).peekNextStartedActivity());
        pager.setCurrentItem(2, false);
        Intent main = nextStarted(guideActivity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // the next start skips the guide
        LoadingActivity again = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // This second LoadingActivity is built without an intent, so its choice rests only on
        // state the first run saved.
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());

        // MainActivity built from the guide's intent shows the meal tab, MealFragment, in
        // main_content.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(mainActivity.getSupportFragmentManager().findFragmentById(R.id.main_content)
                instanceof MealFragment);
    }

    @Test
    public void laterRunWithSavedLoginLogsInStartsChatAndOpensMain() throws Exception {
        // The guide flag plus a saved username and password make LoadingActivity log in before it
        // opens MainActivity.
        Tapplication.spHelper.putBoolean(LoadingActivity.GUIDE_SHOWN_KEY, true);
        Tapplication.spHelper.putString("username", "13900000001");
        Tapplication.spHelper.putString("password", "123456");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(loading).getComponent().getClassName());
        // userInfo is enabled and holds the saved mobile only after that login has succeeded.
        assertTrue(Tapplication.userInfo.isEnabled());
        assertEquals("13900000001", Tapplication.userInfo.getUserMobile());

        Application app = RuntimeEnvironment.getApplication();
        // The chat service is started with the IMService action, the logged-in user's id as
        // account and the saved password.
        Intent chat = shadowOf(app).getNextStartedService();
        assertEquals("com.tentinet.telbefen.im.IMService", chat.getAction());
        assertEquals(Tapplication.userInfo.getUserId(), chat.getStringExtra("account"));
        assertEquals("123456", chat.getStringExtra("password"));
    }

    /** Takes the offer of the start's update dialog (of the given size) and gives the download's last notice. */
    static String takeTheOffer(long size) throws Exception {
        // The activity built here is not kept; only its update dialog is used, found by its
        // UpdateDialogView content.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> shownDialogWith(UpdateDialogView.class) != null);
        Application app = RuntimeEnvironment.getApplication();
        // Services are cleared right before the click so that getNextStartedService returns the
        // update request and not the chat service or anything else started during setup.
        shadowOf(app).clearStartedServices();
        shownDialogWith(UpdateDialogView.class).findViewById(R.id.update_button).performClick();
        Intent update = shadowOf(app).getNextStartedService();
        // A delta of 0 makes the size check exact against the size carried in the VersionBean
        // extra.
        assertEquals(size, ((VersionBean) update.getSerializableExtra("version")).getSize(), 0);
        // startCommand passes flags 0 and start id 1, and the service then runs until it stops
        // itself.
        UpdateService service = Robolectric.buildService(UpdateService.class, update).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification posted under this id has its RemoteViews inflated against the
        // application, which yields the progress text the download set last.
        View notice = shadowOf(notices).getNotification(2016052409).contentView.apply(app, null);
        return ((TextView) notice.findViewById(R.id.tv_progress)).getText().toString();
    }

    @Test
    public void versionCheckOffersOnlyANewerVersion() throws Exception {
        // The temporary file supplies the apk body, 4321 zero bytes, so the offered size and the
        // saved length can both be compared with it.
        File apk = File.createTempFile("offered", ".apk");
        try {
            // A version far above the app's own makes the backend offer an update.
            server.setAppVersion("99.0.0");
            assertEquals("下载失败", takeTheOffer(0)); // the stand-in has no apk to offer
            Files.write(apk.toPath(), new byte[4321]);
            // The property names the file the backend serves as the apk. After it is set, the same
            // offer succeeds with size 4321.
            System.setProperty("stub.server.apkFile", apk.getPath());
            assertEquals("下载完成", takeTheOffer(4321));
            // The download is saved in downloadDir as app-<version>.apk, here app-99.0.0.apk, with
            // all 4321 bytes.
            assertEquals(4321, new File(Tapplication.downloadDir, "app-99.0.0.apk").length());

            // With an old version nothing may be offered. An absence cannot be waited for, so the
            // test lets 2 s of wall time pass before checking that no update dialog is showing.
            server.setAppVersion("0.0.1");
            Robolectric.buildActivity(MainActivity.class).setup();
            final long end = System.currentTimeMillis() + 2000;
            waitFor(() -> System.currentTimeMillis() > end);
            assertNull(shownDialogWith(UpdateDialogView.class));
        } finally {
            // The version and property are reset even on failure, so later tests see no update
            // offer and no served apk.
            server.setAppVersion("0.0.1");
            System.clearProperty("stub.server.apkFile");
            apk.delete();
        }
    }
}
