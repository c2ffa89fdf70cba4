/*
 * Exercises the album and show screens under Robolectric against the backend: the personal album
 * list leading to the photo pager, post details and the owner's profile; the "@ me" list leading
 * to the mentioned post; removing a chosen image from a post being composed and picking a cover;
 * and posting a photo taken near a beacon. Data is seeded through backend calls such as post and
 * addComment. Screens are chained by building each next activity from the intent the previous one
 * started. The beacon list and the Provider fields are static and shared across tests, so they are
 * reset after every test.
 */
package com.telbefen.yaoxiansheng.show;

import static com.telbefen.yaoxiansheng.show.PostDetailsTest.call;
import static com.telbefen.yaoxiansheng.show.PostDetailsTest.newUser;
import static com.telbefen.yaoxiansheng.show.PostDetailsTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.protruly.ndk.cutemobile.Provider;
import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.ProfileTest;
import com.telbefen.yaoxiansheng.show.activity.AitMessageActivity;
import com.telbefen.yaoxiansheng.show.activity.ApproachInteractActivity;
import com.telbefen.yaoxiansheng.show.activity.DetailsBrowseActivity;
import com.telbefen.yaoxiansheng.show.activity.InteractSucceedActivity;
import com.telbefen.yaoxiansheng.show.activity.PersonalAlbumActivity;
import com.telbefen.yaoxiansheng.show.activity.PostsDetailsActivity;
import com.telbefen.yaoxiansheng.show.activity.SelectCoverActivity;
import com.telbefen.yaoxiansheng.show.activity.SelectImageBrowseActivity;
import com.telbefen.yaoxiansheng.show.activity.SendPostActivity;
import com.telbefen.yaoxiansheng.show.activity.ShowUserInfoActivity;
import com.telbefen.yaoxiansheng.system.util.gallery.activity.SelectPhotoActivity;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;
import com.yunliwuli.beacon.kit.data.BluetoothDeviceAndRssi;
import com.yunliwuli.beacon.kit.manager.YlwlManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

public class AlbumTest extends BackendTest {

    /**
     * Static state lives on between tests in the same JVM, so without this reset a beacon or
     * Provider value set in one test would change what the next test's screens see.
     */
    @After
    public void resetStandIns() {
        YlwlManager.beaconsInRange.clear();
        Provider.openResult = -1;
        Provider.saveResult = -1;
        Provider.photoUrl = null;
    }

    /**
     * Extra keys are string resources, so the test resolves them through the application to match
     * what the activity reads.
     */
    static String key(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static Activity album(String userId) throws Exception {
        // The list fills asynchronously; waiting for more than one item makes sure position 1,
        // which callers click, exists.
        Activity a = Robolectric.buildActivity(PersonalAlbumActivity.class, new Intent().putExtra(key(R.string.intent_key_id), userId)).setup().get();
        ListView list = list(a, R.id.activity_personal_fragment);
        waitFor(() -> list.getAdapter().getCount() > 1);
        return a;
    }

    static ListView list(Activity a, int id) {
        // The pull-to-refresh widget wraps the real ListView, which holds the adapter and takes
        // the item clicks.
        return (ListView) ((PullToRefreshListView) a.findViewById(id)).getContentView();
    }

    static Intent awaitStarted(Activity a) throws Exception {
        // Polls because the start can come after asynchronous work; getNext then takes the intent
        // off the queue so a later call sees a new one.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void photoPostOpensThePagerThenItsDetailsAndTheHeaderTheProfile() throws Exception {
        String me = newUser();
        call("UserAccountOutService.updateUserInfo", "userId", me, "nickname", "相册主人");
        // Seeds a post with two comma-separated image paths, which is why both the pager and the
        // details grid must report 2.
        post(me, "2", "/p1.jpg,/p2.jpg");
        Activity a = album(me);
        list(a, R.id.activity_personal_fragment).performItemClick(null, 1, 1);
        Intent pager = awaitStarted(a);
        Activity browse = Robolectric.buildActivity(DetailsBrowseActivity.class, pager).setup().get();
        // Runs queued main-thread work so the pager's adapter is filled before it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) browse.findViewById(R.id.view_pager)).getAdapter().getCount());
        browse.findViewById(R.id.show_image_next).performClick(); // "post details"
        Activity details = Robolectric.buildActivity(PostsDetailsActivity.class, shadowOf(browse).getNextStartedActivity()).setup().get();
        assertEquals(2, ((GridView) details.findViewById(R.id.image_grid)).getAdapter().getCount());

        // The header image lives inside the list's content view, so it is looked up there rather
        // than on the activity.
        list(a, R.id.activity_personal_fragment).findViewById(R.id.activity_album_header_image).performClick(); // the profile
        Activity profile = Robolectric.buildActivity(ShowUserInfoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        TextView name = profile.findViewById(R.id.posts_name);
        waitFor(() -> "相册主人".equals(name.getText().toString()));
        // The profile loads the owner's name and photos asynchronously, so both checks poll.
        waitFor(() -> ((ViewGroup) profile.findViewById(R.id.people_photo)).getChildCount() > 0);
    }

    @Test
    public void atMeListFromTheAlbumMenuOpensThePost() throws Exception {
        String other = newUser();
        String me = newUser();
        String postId = post(me, "1", "");
        // The other user mentions me in a comment whose parent user is me, which puts a row in my
        // "@ me" list.
        call("showOutService.addComment", "c_user_id", other, "c_relation_id", postId, "c_content", "@你",
                "c_parent_user_id", me, "c_parent_id", "");
        Activity a = album(me);
        a.findViewById(R.id.nav_btn_right).performClick(); // the album menu: "@ me"
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.itemDialog_listView)).performItemClick(null, 0, 0);
        // Item 0 of the album menu started the "@ me" list, built here from that intent.
        Activity ait = Robolectric.buildActivity(AitMessageActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ListView atList = list(ait, R.id.list_view);
        // Header rows count as adapter items, so the first real row sits at position
        // getHeaderViewsCount.
        waitFor(() -> atList.getAdapter().getCount() > atList.getHeaderViewsCount());
        atList.performItemClick(null, atList.getHeaderViewsCount(), 0);
        PostsDetailsActivity details = Robolectric.buildActivity(PostsDetailsActivity.class, awaitStarted(ait)).setup().get();
        assertEquals(postId, details.postDetail.getPostsId());
        // The opened post must be the mentioned one, holding just the single comment added above.
        assertEquals(1, ((ViewGroup) details.findViewById(R.id.comment_list)).getChildCount());
    }

    @Test
    public void selectedImageIsDeletedFromThePostAndACoverIsPicked() throws Exception {
        logIn("13900000001", "123456");
        SendPostActivity compose = ComposeTest.compose(2, null);
        ((GridView) compose.findViewById(R.id.photo_grid)).performItemClick(null, 0, 0);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.itemDialog_listView)).performItemClick(null, 1, 1);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(ComposeTest.makeFile("a.jpg", 10).getPath());
        picked.add(ComposeTest.makeFile("b.jpg", 10).getPath());
        // Inserting a MediaStore row and writing a real JPEG at its _data path gives the picker
        // one thumbnail it can decode.
        ContentValues photo = new ContentValues(); // the phone's gallery holds one photo
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "p.jpg");
        ContentResolver gallery = compose.getContentResolver();
        Cursor row = gallery.query(gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo), new String[] {"_data"}, null, null, null);
        row.moveToFirst();
        ProfileTest.picture(row.getString(0));
        // Item 1 of the photo dialog started the gallery picker; its intent is taken here and
        // answered below.
        Intent toPicker = shadowOf(compose).getNextStartedActivity();
        GridView thumbs = Robolectric.buildActivity(SelectPhotoActivity.class, toPicker).setup().get().findViewById(R.id.gv_album_photo);
        waitFor(() -> thumbs.getChildCount() == 1);
        waitForPicture(thumbs.getChildAt(0).findViewById(R.id.iv_photo));
        // Replies to the picker as if two compressed photos, a.jpg and b.jpg, were chosen.
        shadowOf(compose).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putExtra("compress_photo_path", picked));
        ((GridView) compose.findViewById(R.id.photo_grid)).performItemClick(null, 1, 1); // the second photo
        // Clicking position 1 opened the viewer on b.jpg.
        Intent toViewer = shadowOf(compose).getNextStartedActivity();
        Activity viewer = Robolectric.buildActivity(SelectImageBrowseActivity.class, toViewer).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        viewer.findViewById(R.id.nav_btn_right_image).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.itemDialog_listView)).performItemClick(null, 0, 0);
        // Item 0 of the viewer menu deleted the shown photo and set RESULT_OK; that result intent
        // is then handed back to the composer.
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        shadowOf(compose).receiveResult(toViewer, Activity.RESULT_OK, shadowOf(viewer).getResultIntent());
        GridView grid = compose.findViewById(R.id.photo_grid);
        // With b.jpg removed only a.jpg remains, followed by the add tile.
        assertEquals(2, grid.getAdapter().getCount()); // one photo and "add"
        assertEquals(picked.get(0), grid.getAdapter().getItem(0));

        Activity covers = Robolectric.buildActivity(SelectCoverActivity.class).setup().get();
        GridView coverGrid = covers.findViewById(R.id.cover_grid);
        // The covers load asynchronously, so the test waits for an adapter holding all three.
        waitFor(() -> coverGrid.getAdapter() != null && coverGrid.getAdapter().getCount() == 3);
        // Position 1 is the second cover; choosing it finishes the screen with that cover's path
        // in the "photo" extra.
        coverGrid.performItemClick(null, 1, 1);
        assertTrue(covers.isFinishing());
        assertEquals("/seed/cover-2.jpg", shadowOf(covers).getResultIntent().getStringExtra("photo"));
    }

    /** Beacons and the camera module come from their stand-ins. */
    @Test
    public void interactionPhotoTakenNearABeaconIsPosted() throws Exception {
        String me = newUser();
        // Cleared so the first launch below finds no beacon.
        YlwlManager.beaconsInRange.clear();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Advancing the looper 3 s afterwards lets any callback the destroyed screen scheduled
        // run, so the assertion catches it acting after destroy.
        Robolectric.buildActivity(ApproachInteractActivity.class).setup().pause().stop().destroy(); // left while scanning
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ChoiceDialog); // no "no beacon" dialog on a closed screen
        // One beacon at RSSI -50 is now in range, and the Provider fields are set for the camera
        // steps that follow, with photoUrl the value the post must end up with.
        YlwlManager.beaconsInRange.add(new BluetoothDeviceAndRssi("FDA50693-A4E2-4FB1-AFCF-C6EB07647825", "00C8", "0001", -50));
        Provider.openResult = 0;
        Provider.saveResult = 0;
        Provider.photoUrl = "/interact/photo-1.jpg";

        Activity a = Robolectric.buildActivity(ApproachInteractActivity.class).setup().get();
        TextView place = a.findViewById(R.id.approach_notice);
        // Each poll advances the main looper 500 ms so callbacks scheduled on it can run, until
        // the notice names the place.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return place.getText().toString().contains("湘味");
        });
        a.findViewById(R.id.take_button).performClick();
        // Each poll advances 1 s until taking the photo starts the next screen, whose intent is
        // passed on to the success screen.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        Intent result = shadowOf(a).getNextStartedActivity();
        Activity done = Robolectric.buildActivity(InteractSucceedActivity.class, result).setup().get();
        // Lets the success screen's delayed main-thread work run before the download button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        done.findViewById(R.id.download_button).performClick();
        // The post is created through the server, so the test polls my show list until it holds
        // exactly one entry and then checks that its URL is the photoUrl set earlier.
        waitFor(() -> call("showOutService.myShowList", "c_user_id", me).getJSONArray("datalist").length() == 1);
        assertEquals("/interact/photo-1.jpg", call("showOutService.myShowList", "c_user_id", me)
                .getJSONArray("datalist").getJSONObject(0).getString("c_url"));
    }
}
