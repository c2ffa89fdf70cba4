/*
 * Checks that WebFragment and GreensListWebActivity load the page the server names for a beacon in
 * range. The fragment runs with a logged-in user and one beacon in YlwlManager.beaconsInRange. The
 * activity is then given that page's URL, and is also built once without any URL.
 */
package com.telbefen.yaoxiansheng.greens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.fragment.WebFragment;
import com.telbefen.yaoxiansheng.system.view.CustomWebView;
import com.yunliwuli.beacon.kit.data.BluetoothDeviceAndRssi;
import com.yunliwuli.beacon.kit.manager.YlwlManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class GreensTest extends BackendTest {

    /** The greens tab shakes near a beacon of business 102 and loads the page the server names; so does the web screen. */
    @Test
    public void shakeGivesThePageTheGreensTabAndTheWebScreenLoad() throws Exception {
        String userId = logIn("13900000001", "123456").getUserId();
        YlwlManager.beaconsInRange.clear();
        // One beacon with a fixed UUID, major and minor at signal -50; the list is static, so it
        // is cleared first and again at the end.
        YlwlManager.beaconsInRange.add(new BluetoothDeviceAndRssi("FDA50693-A4E2-4FB1-AFCF-C6EB07647825", "00C8", "0003", -50));
        // The device reports BLE support and an enabled adapter before the fragment is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebFragment tab = new WebFragment();
        // commitNow attaches the fragment at once, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        WebView web = ((CustomWebView) tab.getView().findViewById(R.id.activity_view)).getWebView();
        // Advances the main looper's clock by 2.1 seconds so work posted with delays up to then
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String page = shadowOf(web).getLastLoadedUrl();
        // The URL must start at the server's base and end with business 102's path and the
        // logged-in user's id.
        assertTrue(page, page.startsWith(server.baseUrl()) && page.endsWith("/greens/102?userId=" + userId));

        GreensListWebActivity screen = Robolectric.buildActivity(GreensListWebActivity.class,
                new Intent().putExtra(host.getString(R.string.bundle_web_url), page)).setup().get();
        WebView screenWeb = ((CustomWebView) screen.findViewById(R.id.wv_coupon)).getWebView();
        assertEquals(page, shadowOf(screenWeb).getLastLoadedUrl());
        // Built without the URL extra, the screen finishes itself at once.
        assertTrue(Robolectric.buildActivity(GreensListWebActivity.class, new Intent()).setup().get().isFinishing());
        YlwlManager.beaconsInRange.clear();
    }
}
