/*
 * Walks the app from its first screen by following each activity the current one starts, for up to
 * five screens, and prints every screen's visible texts. Before the walk it fixes LocationClient's
 * position fields and starts a chat server through stubs/xmpp/start.sh on a free port. That port
 * is published through XmppManager and stub.server system properties. Afterwards it prints any
 * dialogs still showing and, for a FragmentActivity, the first tab's rows, then stops the chat
 * server.
 */
package com.telbefen.yaoxiansheng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.telbefen.yaoxiansheng.im.XmppManager;
import com.telbefen.yaoxiansheng.system.activity.GuideActivity;
import com.telbefen.yaoxiansheng.system.activity.LoadingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (not a test: its name does not end in Test, so the normal run skips it). Runs the app
 * under Robolectric as a first run on a phone would: LoadingActivity, then each screen the app opens
 * (the guide's pages are paged through), against the stand-in server, and prints what each screen
 * shows. Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
public class AppStart extends BackendTest {

    static void say(String line) {
        System.out.println("[app] " + line);
        System.out.flush();
    }

    @Test
    public void start() throws Exception {
        // the phone's position, as the location stand-in reports it
        LocationClient.latitude = 22.5405;
        LocationClient.longitude = 113.9345;
        LocationClient.province = "广东省";
        LocationClient.city = "深圳市";
        LocationClient.district = "南山区";
        say("stand-in server at " + server.baseUrl());
        // the chat server (stubs/xmpp); the stand-in server makes each new user's chat account on it
        File chatDir = Files.createTempDirectory("xmpp").toFile();
        // Port 0 lets the system pick a free port; the socket is closed on leaving the block, so
        // the chat server can bind that port afterwards.
        try (ServerSocket free = new ServerSocket(0)) {
            XmppManager.port = free.getLocalPort();
        }
        XmppManager.host = "127.0.0.1";
        // waitFor blocks until the script exits; its exit code is not checked.
        new ProcessBuilder("bash", "stubs/xmpp/start.sh", chatDir.getPath(), "" + XmppManager.port).start().waitFor();
        System.setProperty("stub.server.prosodyctl",
                "bash " + new File("stubs/xmpp/prosodyctl.sh").getAbsolutePath() + " " + chatDir);
        System.setProperty("stub.server.xmppDomain", "127.0.0.1");
        System.setProperty("stub.server.xmppHost", "127.0.0.1");
        System.setProperty("stub.server.xmppPort", "" + XmppManager.port);
        say("chat server at 127.0.0.1:" + XmppManager.port);

        Activity screen = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The cap of five hops ends the walk even if screens keep opening one another.
        for (int hops = 0; hops < 5; hops++) {
            show(screen);
            if (screen instanceof GuideActivity) {
                ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
                // Page 0 is already showing, so paging starts at 1; with three pages the lines say
                // page 2 of 3 and page 3 of 3, and false moves without the smooth scroll.
                for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                    say("  guide: paging to page " + (page + 1) + " of " + pager.getAdapter().getCount());
                    pager.setCurrentItem(page, false);
                }
            }
            final Activity from = screen;
            try {
                // A timeout means this screen started nothing within ten seconds, which ends the
                // walk with it as the last screen.
                waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
            } catch (AssertionError timedOut) {
                break;
            }
            // Unlike the peek in the wait, this takes the intent off the queue.
            Intent next = shadowOf(from).getNextStartedActivity();
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            say(screen.getClass().getSimpleName() + " opens " + type.getSimpleName());
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        say("reached " + screen.getClass().getSimpleName());
        // The shadow keeps every dialog ever shown, so only those still showing are printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                List<String> texts = new ArrayList<String>();
                texts(dialog.getWindow().getDecorView(), texts);
                say("  dialog on top: " + String.join(" | ", texts));
            }
        }
        if (screen instanceof FragmentActivity) {
            showFirstTab((FragmentActivity) screen);
        }
        new ProcessBuilder("bash", "stubs/xmpp/start.sh", "stop", chatDir.getPath()).start().waitFor();
    }

    static void show(Activity screen) {
        say("screen " + screen.getClass().getSimpleName()
                + (screen.getTitle() == null ? "" : " (title: " + screen.getTitle() + ")"));
        List<String> texts = new ArrayList<String>();
        texts(screen.getWindow().getDecorView(), texts);
        say("  shows: " + (texts.isEmpty() ? "(images only)" : String.join(" | ", texts)));
    }

    /**
     * Prints the fragment in R.id.main_content and its first ListView's rows, returning quietly
     * when there is no fragment, no view or no list.
     */
    static void showFirstTab(FragmentActivity main) throws Exception {
        final Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        if (tab == null || tab.getView() == null) {
            return;
        }
        say("first tab: " + tab.getClass().getSimpleName());
        final ListView list = firstList(tab.getView());
        if (list == null) {
            return;
        }
        try {
            // The wait allows ten seconds for rows to arrive; on a timeout the list is printed as
            // it stands.
            waitFor(() -> items(list) > 0);
        } catch (AssertionError timedOut) {
            // an empty list stays empty
        }
        List<String> tabTexts = new ArrayList<String>();
        texts(tab.getView(), tabTexts);
        say("  tab shows: " + String.join(" | ", tabTexts));
        ListAdapter adapter = list.getAdapter();
        say("  list items: " + items(list));
        // With 1 header, 5 rows and 1 footer the count is 7 and positions 1 to 5 are printed; each
        // row view is built fresh, with no view to reuse.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            List<String> itemTexts = new ArrayList<String>();
            texts(adapter.getView(i, null, list), itemTexts);
            say("  - " + String.join(" | ", itemTexts));
        }
    }

    /**
     * With headers or footers, ListView wraps the adapter so its count includes them; subtracting
     * both leaves the data rows, and 0 when no adapter is set.
     */
    static int items(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter == null ? 0
                : adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Depth-first, children in order: the first ListView met wins, and null comes back when the
     * tree has none.
     */
    static ListView firstList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = firstList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible text views under v. */
    static void texts(View v, List<String> out) {
        // A hidden or gone view hides its whole subtree, so none of its texts are collected.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            // Any TextView subclass counts, buttons included; blank texts are dropped and line
            // breaks become spaces so each text stays on one printed line.
            String text = ((TextView) v).getText().toString().trim();
            if (!text.isEmpty()) {
                out.add(text.replace('\n', ' '));
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
