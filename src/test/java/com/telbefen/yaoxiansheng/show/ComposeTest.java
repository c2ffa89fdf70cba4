/*
 * Drives the post-composing screens end to end against the backend that BackendTest provides. Each
 * test logs in, builds a real activity, and fills in and sends a text, photo, voice or video post.
 * It waits for the screen to finish, then reads the user's newest post back through ShowService
 * and checks its display type, content or files. Robolectric's recorder and camera write nothing,
 * so the helpers write the AMR or MP4 files the app expects. Before any playback they register a
 * duration with ShadowMediaPlayer. PostDetailsTest.openFirstPost is reused to check that a
 * published post renders on its detail screen.
 */
package com.telbefen.yaoxiansheng.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.googlecode.mp4parser.MemoryDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.activity.PlayVideoLocalActivity;
import com.telbefen.yaoxiansheng.show.activity.SendBarRecordVideoActivity;
import com.telbefen.yaoxiansheng.show.activity.SendPostActivity;
import com.telbefen.yaoxiansheng.show.activity.TranscribeVoiceActivity;
import com.telbefen.yaoxiansheng.show.model.PhotoItem;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.show.util.AudioPlayer;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class ComposeTest extends BackendTest {

    /** The newest post of a user, read back through the app's album call. */
    static ShowBean newestPost(String userId) throws Exception {
        Outcome out = new Outcome();
        // getMyShowList answers through the callback object out. Its await result is the
        // ResponseBean cast below, and page "1" is asked for.
        new ShowService().getMyShowList("1", userId, out);
        ArrayList<?> list = (ArrayList<?>) ((ResponseBean) out.await()).getData();
        // The first element is taken as the newest post. An empty list makes get(0) throw
        // IndexOutOfBoundsException and fail the test.
        return (ShowBean) list.get(0);
    }

    static File makeFile(String name, int size) throws Exception {
        // The nanoTime prefix keeps names distinct across calls, so photos made in one test never
        // overwrite each other. deleteOnExit removes them when the JVM ends.
        File f = new File(System.getProperty("java.io.tmpdir"), System.nanoTime() + name);
        f.deleteOnExit();
        try (FileOutputStream o = new FileOutputStream(f)) {
            // Writes size zero bytes. photo passes 0 and then overwrites the file with a PNG.
            o.write(new byte[size]);
        }
        return f;
    }

    static SendPostActivity compose(int type, String path) {
        Intent i = new Intent();
        // The type extra selects the compose mode: the tests use 1 for text and 2 for photos.
        i.putExtra(RuntimeEnvironment.getApplication().getString(R.string.intent_key_type), type);
        // The path extra is added only for a non-null path, so text and gallery posts start
        // without one.
        if (path != null) i.putExtra(RuntimeEnvironment.getApplication().getString(R.string.intent_key_path), path);
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views can be found and clicked at once.
        return Robolectric.buildActivity(SendPostActivity.class, i).setup().get();
    }

    /**
     * Sets the content text and taps the right navigation button that submits it. The caller does
     * its own waiting for the result.
     */
    static void send(Activity a, String text) {
        ((EditText) a.findViewById(R.id.send_content_input)).setText(text);
        a.findViewById(R.id.nav_btn_right).performClick();
    }

    @Test
    public void textPostIsPublished() throws Exception {
        String me = logIn("13900000001", "123456").getUserId();
        SendPostActivity a = compose(1, null);
        send(a, "  "); // blank: refused with a hint, nothing sent
        assertEquals(a.getString(R.string.show_txt_null_hint), ShadowToast.getTextOfLatestToast());
        // nanoTime makes each run's text unique.
        send(a, "只有文字 " + System.nanoTime());
        // The activity finishing is the sign the post was accepted, and only then is the album
        // read back.
        waitFor(a::isFinishing);
        assertEquals("1", newestPost(me).getDisplayType());
    }

    @Test
    public void galleryPhotosAreUploadedThenPostedInOrder() throws Exception {
        String me = logIn("13900000001", "123456").getUserId();
        SendPostActivity a = compose(2, null);
        GridView grid = a.findViewById(R.id.photo_grid);
        grid.performItemClick(null, 0, 0); // the "add" cell
        Dialog source = ShadowDialog.getLatestDialog();
        ListView items = source.findViewById(R.id.itemDialog_listView);
        items.performItemClick(null, 1, 1); // from the album
        // Choosing the album starts a picker. Its intent is kept so the result can be delivered
        // back to that same request.
        Intent picker = shadowOf(a).getNextStartedActivity();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.CYAN, Color.MAGENTA, Color.YELLOW};
        ArrayList<String> picked = new ArrayList<>();
        // Red is 1000 by 1000 px and the other five are 40 by 40.
        for (int c : colors) picked.add(photo(c, c == Color.RED ? 1000 : 40)); // the largest first: uploaded last
        // The picker's answer carries the six paths, in colour order, under compress_photo_path.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("compress_photo_path", picked));
        // Six photo cells plus the add cell make 7.
        assertEquals(7, grid.getAdapter().getCount());
        // Counted before sending, so the check below measures only this post's copies.
        int copies = new File(Tapplication.userImageDir).list().length;
        send(a, "六张照片");
        waitFor(a::isFinishing);
        assertEquals(copies + 6, new File(Tapplication.userImageDir).list().length); // each photo its own copy
        ShowBean post = newestPost(me);
        assertEquals("六张照片", post.getContent());
        // The URLs come back comma-joined. Position i is checked against colors[i], so an order
        // that followed upload completion would move red and fail.
        String[] urls = post.getUrl().split(",");
        for (int i = 0; i < colors.length; i++) assertEquals(colors[i], colorAt(urls[i]));
        // The published post is opened as a user would open it. It must lay out all six images,
        // with the first one loaded.
        ViewGroup shown = PostDetailsTest.openFirstPost(me).findViewById(R.id.image_grid);
        waitFor(() -> shown.getChildCount() == 6);
        waitForPicture(shown.getChildAt(0).findViewById(R.id.show_pic));
    }

    static String photo(int color, int size) throws Exception {
        File f = makeFile(".png", 0);
        // A size-by-size ARGB_8888 square filled with one colour. PNG is lossless, so the quality
        // value 100 has no effect.
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f.getPath();
    }

    /** The uploaded photo's colour as the stand-in server keeps it, each channel rounded to 0 or 255. */
    static int colorAt(String url) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + url).openStream()) {
            // Pixel (20, 20) lies inside the 40-pixel squares the small photos are made as.
            int p = BitmapFactory.decodeStream(in).getPixel(20, 20);
            // Integer division maps 0 to 127 to 0 and 128 to 255 to 255. For example, a channel of
            // 250 gives 255 and 10 gives 0, so small shifts in the stored pixels still match the
            // Color constants.
            return Color.rgb(Color.red(p) / 128 * 255, Color.green(p) / 128 * 255, Color.blue(p) / 128 * 255);
        }
    }

    static void touch(View v, int action) {
        // Down time and event time 0, at (10, 10), no meta state. Only the action differs between
        // calls.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    static int backgroundOf(Activity a, int id) {
        // The resource id the current background drawable was created from, which tells which
        // state image a button shows.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** MediaRecorder is Robolectric's and writes nothing: the test writes the AMR file the recorder would have. */
    @Test
    public void voiceIsRecordedPlayedBackThenUploadedAndPosted() throws Exception {
        String me = logIn("13900000001", "123456").getUserId();
        Activity a = Robolectric.buildActivity(TranscribeVoiceActivity.class).setup().get();
        // Pressing the finish button starts a take, which creates a new file in userAudioDir.
        touch(a.findViewById(R.id.record_finishbtn), MotionEvent.ACTION_DOWN);
        File[] made = new File(Tapplication.userAudioDir).listFiles();
        File voice = made[made.length - 1];
        // The search starts from the last listed entry and keeps any file modified later, so it
        // ends on the newest file.
        for (File f : made) if (f.lastModified() > voice.lastModified()) voice = f;
        try (FileOutputStream o = new FileOutputStream(voice)) {
            // An AMR header line, then 2000 zero bytes, give the take a body for the upload.
            o.write("#!AMR\n".getBytes());
            o.write(new byte[2000]);
        }
        Thread.sleep(2100); // the recorder counts real time and keeps only takes over a second (after its first)
        // The main looper is advanced by the same 2100 ms, so delayed work posted on the main
        // thread also sees the time pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        touch(a.findViewById(R.id.record_finishbtn), MotionEvent.ACTION_UP);

        // ShadowMediaPlayer must have media info for a path before it can prepare it: here a 1000
        // ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        a.findViewById(R.id.confirm_finishbtn).performClick(); // play back
        // The background shown while playing is stored so the wait below can see it change.
        int playing = backgroundOf(a, R.id.confirm_finishbtn);
        waitFor(() -> {
            // Each poll advances the main looper 500 ms, so the 1000 ms clip completes within a
            // few polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return backgroundOf(a, R.id.confirm_finishbtn) != playing; // back to "play" once done
        });

        a.findViewById(R.id.play_btn).performClick(); // send
        waitFor(a::isFinishing);
        ShowBean post = newestPost(me);
        assertEquals("4", post.getDisplayType());
        // The stored duration must be at least 1 for a take held over two seconds.
        assertTrue(Integer.parseInt(post.getDuration()) >= 1);
        Activity shown = PostDetailsTest.openFirstPost(me);
        // The detail screen plays a copy in userAudioDir named after the URL's file name, so media
        // info is registered at that path first.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Tapplication.userAudioDir + new File(post.getUrl()).getName()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        shown.findViewById(R.id.audio_layout_container).performClick(); // tap plays it, fetched from the server
        // player is set only after the tap, so it is checked for null before asking whether it
        // plays.
        waitFor(() -> ReflectionHelpers.getField(shown, "player") != null && ((AudioPlayer) ReflectionHelpers.getField(shown, "player")).player.isPlaying());
    }

    /** A real MP4 (AAC track) of about seconds s, made with the mp4parser the app joins with. */
    static void writeMp4(String path, int seconds) throws Exception {
        ByteArrayOutputStream adts = new ByteArrayOutputStream();
        // 44100 samples a second over 1024 samples per AAC frame gives the frame count. With
        // integer division that is 86 frames for 2 s and 172 for 4 s.
        for (int i = 0; i < seconds * 44100 / 1024; i++) { // ADTS frames: AAC LC, 44.1 kHz, stereo, 10-byte payload
            adts.write(new byte[] {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x02, 0x3F, (byte) 0xFC});
            adts.write(new byte[10]);
        }
        Movie m = new Movie();
        // AACTrackImpl parses the frames from memory. DefaultMp4Builder wraps them in an MP4
        // container, which is written through the file channel.
        m.addTrack(new AACTrackImpl(new MemoryDataSourceImpl(adts.toByteArray())));
        try (RandomAccessFile f = new RandomAccessFile(path, "rw")) {
            new DefaultMp4Builder().build(m).writeContainer(f.getChannel());
        }
    }

    static void holdRecord(Activity rec, int millis) throws Exception {
        touch(rec.findViewById(R.id.record_button), MotionEvent.ACTION_DOWN);
        // Advancing the main looper by millis between press and release makes the held segment
        // that long for the screen's timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        touch(rec.findViewById(R.id.record_button), MotionEvent.ACTION_UP);
        // Robolectric's MediaRecorder writes nothing: the segment the recorder made is written here.
        List<?> segments = ReflectionHelpers.getField(rec, "segments");
        // millis / 1000 seconds: 2000 gives a 2 s file and 4000 a 4 s one.
        writeMp4(((PhotoItem) segments.get(segments.size() - 1)).getPath(), millis / 1000);
    }

    /** Camera and MediaRecorder are Robolectric's; the joined file is real (mp4parser). */
    @Test
    public void recordedSegmentsAreJoinedPreviewedAndPosted() throws Exception {
        String me = logIn("13900000001", "123456").getUserId();
        Activity rec = Robolectric.buildActivity(SendBarRecordVideoActivity.class).setup().get();
        holdRecord(rec, 2000);
        rec.findViewById(R.id.record_submit_layout).performClick(); // under 5 s: refused
        // No intent was started, so the post screen was never opened.
        assertEquals(null, shadowOf(rec).getNextStartedActivity());
        // 2 s plus 4 s makes 6 s, past the limit.
        holdRecord(rec, 4000);
        rec.findViewById(R.id.record_submit_layout).performClick();
        Intent toPost = shadowOf(rec).getNextStartedActivity();
        String joined = toPost.getStringExtra(RuntimeEnvironment.getApplication().getString(R.string.intent_key_path));
        // Both segments joined hold 86 + 172 = 258 AAC samples. The 4 s segment alone has only
        // 172, so more than 200 proves the join kept both.
        assertTrue(MovieCreator.build(joined).getTracks().get(0).getSamples().size() > 200);

        // The post screen is built from the recorder's own intent, so it receives the joined path.
        SendPostActivity post = Robolectric.buildActivity(SendPostActivity.class, toPost).setup().get();
        post.findViewById(R.id.voice_input_layout).performClick(); // local preview
        Intent preview = shadowOf(post).getNextStartedActivity();
        // 6000 ms matches the 6 s joined clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(joined), new ShadowMediaPlayer.MediaInfo(6000, 0));
        Activity local = Robolectric.buildActivity(PlayVideoLocalActivity.class, preview).setup().get();
        local.findViewById(R.id.activity_play_video_local_progress).performClick();
        AudioPlayer player = ReflectionHelpers.getField(local, "player");
        waitFor(() -> player.player.isPlaying());
        // Two seconds of playback pass before the stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        local.findViewById(R.id.activity_play_video_local_progress).performClick(); // stop
        local.findViewById(R.id.activity_play_video_local_progress).performClick(); // play again
        waitFor(() -> player.player != null && player.player.isPlaying());
        shadowOf(Looper.getMainLooper()).idle(); // the prepared callback
        assertTrue(player.player.getCurrentPosition() >= 2000); // where it stopped, not from the start

        send(post, "视频");
        waitFor(post::isFinishing);
        ShowBean video = newestPost(me);
        // A post composed from the recorder is expected back as display type "3".
        assertEquals("3", video.getDisplayType());
    }
}
