/*
 * Checks the post detail screen against the test backend. Users, posts, comments and meals are set
 * up directly through ApiClient with call. The screen is then reached the way a user gets there,
 * through the personal album. Every UI action is confirmed by reading the post back from the
 * server. ComposeTest reuses openFirstPost, which needs only a user id, to view posts it has
 * published.
 */
package com.telbefen.yaoxiansheng.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.VideoView;

import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.activity.MealInfoActivity;
import com.telbefen.yaoxiansheng.show.activity.PersonalAlbumActivity;
import com.telbefen.yaoxiansheng.show.activity.PlayNetVideoActivity;
import com.telbefen.yaoxiansheng.show.activity.PostsDetailsActivity;
import com.telbefen.yaoxiansheng.system.net.ApiClient;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;
import com.telbefen.yaoxiansheng.wholecity.activity.CouponInfoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

public class PostDetailsTest extends BackendTest {
    /** One server call made the app's way, for setup and read-back; the data as JSON. */
    static JSONObject call(String method, String... kv) throws Exception {
        // buildParams fills the method's base parameters. kv is read as name, value pairs, so an
        // odd count throws ArrayIndexOutOfBoundsException at the last name.
        HashMap<String, String> p = ApiClient.buildParams(method);
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        ResponseBean r = ApiClient.request(p);
        // A refused call fails the test, with the server's info text after the method name.
        assertTrue(method + ": " + r.getInfo(), r.isSuccess());
        // The data is turned into text and parsed. A null data becomes the string "null", which
        // makes JSONObject throw JSONException.
        return new JSONObject(String.valueOf(r.getData()));
    }

    /** Registers a fresh user; gives the user id. */
    static String newUser() throws Exception {
        // A new mobile number with a fixed password. The id comes from the login that follows
        // registration.
        String mobile = newMobile();
        register(mobile, "123456");
        return logIn(mobile, "123456").getUserId();
    }

    public static String post(String userId, String type, String url) throws Exception {
        // n_type is the display type and c_url is what it carries: a meal id, a coupon id or a
        // file path in the tests below. The new post's c_id is returned.
        return call("showOutService.addShow", "c_user_id", userId, "c_content", "今天的动态", "n_type", type, "c_url", url)
                .getString("c_id");
    }

    /** Opens the user's album as the app does and taps its first post: gives the screen that opens. */
    static Activity openFirstPost(String userId) throws Exception {
        // The album screen reads whose album to show from the id extra.
        Intent i = new Intent().putExtra(RuntimeEnvironment.getApplication().getString(R.string.intent_key_id), userId);
        Activity album = Robolectric.buildActivity(PersonalAlbumActivity.class, i).setup().get();
        // The PullToRefreshListView wraps the ListView that holds the rows.
        ListView list = (ListView) ((PullToRefreshListView) album.findViewById(R.id.activity_personal_fragment)).getContentView();
        // Rows load asynchronously and row 0 is not a post. So more than one row means the first
        // post has arrived at position 1.
        waitFor(() -> list.getAdapter().getCount() > 1);
        list.performItemClick(null, 1, 1);
        // The tap starts the detail screen asynchronously. The started intent is peeked at without
        // being consumed, then taken below.
        waitFor(() -> shadowOf(album).peekNextStartedActivity() != null);
        // The detail activity is built from the album's own intent, so it gets exactly the extras
        // the album set.
        return Robolectric.buildActivity(PostsDetailsActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
    }

    /**
     * Clicks the first child view of comment row row, which either enters reply mode or deletes.
     * It then drains the main looper so that handling has run before the caller goes on.
     */
    static void clickComment(Activity a, int row) {
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.comment_list)).getChildAt(row)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JSONObject detail(String postId, String viewer) throws Exception {
        return call("showOutService.findShowDetail", "c_id", postId, "c_user_id", viewer);
    }

    @Test
    public void commentReplyPraiseAndDeletes() throws Exception {
        String other = newUser();
        String me = newUser();
        // A text post (type 1, no url) by me, then a comment on it by other with no parent
        // comment.
        String postId = post(me, "1", "");
        call("showOutService.addComment", "c_user_id", other, "c_relation_id", postId, "c_content", "好吃吗",
                "c_parent_user_id", me, "c_parent_id", "");
        Activity a = openFirstPost(me);
        ViewGroup comments = a.findViewById(R.id.comment_list);
        // The screen lists the one comment made before it opened.
        assertEquals(1, comments.getChildCount());

        EditText input = a.findViewById(R.id.comment_input_edit);
        input.setText("我的评论");
        a.findViewById(R.id.send_button).performClick();
        // The new comment appears once the server answers.
        waitFor(() -> comments.getChildCount() == 2);

        clickComment(a, 0); // someone else's comment: reply to it
        input.setText("好吃");
        a.findViewById(R.id.send_button).performClick();
        waitFor(() -> comments.getChildCount() == 3);
        // The third comment in the server's list is the reply, so it must name other and the first
        // comment as its parents.
        JSONObject reply = detail(postId, me).getJSONArray("comments").getJSONObject(2);
        assertEquals(other, reply.getString("c_parent_user_id"));
        assertEquals(detail(postId, me).getJSONArray("comments").getJSONObject(0).getString("c_id"), reply.getString("c_parent_id"));

        GridView praisers = a.findViewById(R.id.photo_grid);
        // n is the praise count expected after each tap on the popup's menu_count entry: 1 after
        // the first and 0 after the second.
        for (int n = 1; n >= 0; n--) { // praise, then cancel it
            a.findViewById(R.id.popup_menu_button).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_count).performClick();
            // The lambda needs an effectively final copy of the loop variable.
            int want = n;
            waitFor(() -> praisers.getAdapter().getCount() == want);
            // The server's praise list must agree with the grid.
            assertEquals(n, detail(postId, me).getJSONArray("praises").length());
        }

        clickComment(a, 1); // my own comment: delete it
        waitFor(() -> comments.getChildCount() == 2);
        // Of the three comments, other's comment and the reply remain on the server.
        assertEquals(2, detail(postId, me).getJSONArray("comments").length());

        // Deleting the post asks for confirmation in a dialog first.
        a.findViewById(R.id.edite_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        waitFor(a::isFinishing);
        // After the delete, the screen finishes and opens the album.
        assertEquals(PersonalAlbumActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, call("showOutService.myShowList", "c_user_id", me).getJSONArray("datalist").length());
    }

    static Intent tap(Activity a, int id) {
        // Clicks a view and returns the intent it started, consuming it, or null if none was
        // started.
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void theCouponMealOrVideoAPostCarriesOpensItsScreen() throws Exception {
        String me = newUser();
        // A meal is created on the server so the post can carry its c_id.
        String meal = call("ShakeRiceOutService.addShakeRice", "c_user_id", me, "c_theme", "周末聚餐",
                "t_date", "2099-01-01 12:00:00", "c_business_id", "101", "n_dine_count", "4").getString("c_id");
        // Type 6 carries a meal id in c_url.
        post(me, "6", meal);
        // Each post is newer than the one before, so openFirstPost opens the one just made.
        Intent opened = tap(openFirstPost(me), R.id.single_image_layout);
        assertEquals(MealInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(meal, opened.getStringExtra("mealid"));

        // Type 5 carries a coupon id.
        post(me, "5", "401");
        opened = tap(openFirstPost(me), R.id.posts_activity);
        assertEquals(CouponInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("401", opened.getStringExtra(RuntimeEnvironment.getApplication().getString(R.string.intent_key_id)));

        // Type 3 carries a server-relative video path.
        post(me, "3", "/files/v.mp4");
        opened = tap(openFirstPost(me), R.id.video_contain_layout);
        Activity player = Robolectric.buildActivity(PlayNetVideoActivity.class, opened).setup().get();
        VideoView video = player.findViewById(R.id.activity_videoview);
        // The player joins the server's base URL and the relative path.
        assertEquals(server.baseUrl() + "/files/v.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        // A touch on this view closes the player.
        player.findViewById(R.id.activity_play_video_touch).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(player.isFinishing());
    }
}
