/*
 * Robolectric tests for the screens that fetch songs from the music API: search, the top list, the
 * streaming player with its save, and the ad row inside the list. Songs are written into the
 * served music folder and read back through BuildConfig.DATA_URL, so that folder decides titles,
 * order and urls. Most tests tap a row to get the player intent, then build PerfectjamuPlayerMain
 * from it and idle the main looper so preparation and track changes complete.
 * PerfectjamuTopMain.listPerfectjamuonlineTop and PerfectjamuPlayerMain.pos are static and shared
 * between screens.
 */
package com.example.perfectjamu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.perfectjamu.Iteams.PerfectjamuApiRes;
import com.example.perfectjamu.Iteams.Perfectjamuoffline;
import com.example.perfectjamu.Iteams.Perfectjamuonline;
import com.example.perfectjamu.utils.MyApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** Search, top hits, streaming, saving and next/previous against the stub music API. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest extends TestSupport {

    /**
     * Scrolls the row into view, waits for its holder and clicks it. It then waits until an
     * activity has been started and returns that intent, consuming it.
     */
    static Intent tap(RecyclerView rv, int row) throws Exception {
        waitFor(() -> rv.getAdapter() != null);
        rv.scrollToPosition(row);
        waitFor(() -> rv.findViewHolderForAdapterPosition(row) != null);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The activity is taken from the RecyclerView's context, which holds only if the list was
        // inflated with the activity itself.
        Activity a = (Activity) rv.getContext();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Idles once after setup, so work that setup posted has run before the caller looks.
     */
    static PerfectjamuPlayerMain player(Intent i) throws Exception {
        PerfectjamuPlayerMain p = Robolectric.buildActivity(PerfectjamuPlayerMain.class, i).setup().get();
        idle();
        return p;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(PerfectjamuPlayerMain p) {
        return p.playerTitle.getText().toString();
    }

    @Test
    public void searchListsMatchesAndTapOpensPlayer() throws Exception {
        // The query 'song' matches two of these three files. Titles drop the artist prefix and the
        // extension, so 'Band - Song One.mp3' is listed as 'Song One'.
        write(music, "Band - Song One.mp3");
        write(music, "Band - Other.mp3");
        write(music, "Solo - Song Two.mp3");
        Intent q = new Intent().putExtra("query", "song");
        PerfectjamuMenuSearch s = Robolectric.buildActivity(PerfectjamuMenuSearch.class, q).setup().get();
        // Row 1 is 'Solo - Song Two', so pos 1 and its url are expected in the intent.
        Intent i = tap(s.recViewSearch, 1);
        assertEquals(2, PerfectjamuMenuSearch.listSearch.size());
        assertEquals("Song One", PerfectjamuMenuSearch.listSearch.get(0).getTrackTitle());
        assertEquals(View.GONE, s.progressBar.getVisibility());
        assertEquals(PerfectjamuPlayerMain.class.getName(), i.getComponent().getClassName());
        Perfectjamuonline t = i.getParcelableExtra(PerfectjamuPlayerMain.LIST_ONLINE);
        assertEquals("Song Two", t.getTrackTitle());
        assertEquals(PerfectjamuMenuSearch.listSearch.get(1).getTrackUrl(), t.getTrackUrl());
        assertEquals("online", i.getStringExtra("cat"));
        assertEquals(1, i.getIntExtra("pos", -1));
        assertEquals("search", i.getStringExtra("origin"));
    }

    @Test
    public void topOrdersByFetchesAndShowsNosongWhenEmpty() throws Exception {
        // With nothing served, the top screen sets no adapter and shows nosong.
        PerfectjamuTopMain empty = Robolectric.buildActivity(PerfectjamuTopMain.class).setup().get();
        waitFor(() -> empty.nosong.getVisibility() == View.VISIBLE);
        assertNull(empty.recView.getAdapter());

        write(music, "Alpha - Aaa.mp3");
        write(music, "Beta - Bbb.mp3");
        write(music, "Zed - Zzz.mp3");
        // Fetch counts decide the order: Zzz is fetched 3 times, Bbb once and Aaa never, giving
        // Zzz, Bbb, Aaa.
        fetch("Zed%20-%20Zzz.mp3", 3);
        fetch("Beta%20-%20Bbb.mp3", 1);
        PerfectjamuTopMain top = Robolectric.buildActivity(PerfectjamuTopMain.class).setup().get();
        waitFor(() -> top.recView.getAdapter() != null);
        List<Perfectjamuonline> l = PerfectjamuTopMain.listPerfectjamuonlineTop;
        assertEquals(3, top.recView.getAdapter().getItemCount());
        assertEquals("Zzz", l.get(0).getTrackTitle());
        assertEquals("Bbb", l.get(1).getTrackTitle());
        assertEquals("Aaa", l.get(2).getTrackTitle());
        assertEquals(View.GONE, top.nosong.getVisibility());
    }

    /**
     * Requests the file times times through the server's /files/ path, reading each whole body
     * before disconnecting.
     */
    static void fetch(String file, int times) throws Exception {
        for (int n = 0; n < times; n++) {
            HttpURLConnection c = (HttpURLConnection) new URL(new URL(BuildConfig.DATA_URL), "/files/" + file).openConnection();
            assertEquals(200, c.getResponseCode());
            c.getInputStream().readAllBytes();
            c.disconnect();
        }
    }

    @Test
    public void playerStreamsAndSavesOnlineTrack() throws Exception {
        MyApps.strict = true;
        byte[] audio = new byte[20000];
        // A varying 20000-byte pattern lets the saved file be compared byte for byte with what was
        // served.
        for (int n = 0; n < audio.length; n++) audio[n] = (byte) (n * 31);
        Files.write(new File(music, "Band - Saved Song.mp3").toPath(), audio);
        PerfectjamuTopMain top = Robolectric.buildActivity(PerfectjamuTopMain.class).setup().get();
        Intent i = tap(top.recView, 0);
        // Every source reports a 60000 ms length and a 1000 ms preparation, so the player stays
        // PREPARING until the looper has run one second.
        ShadowMediaPlayer.setMediaInfoProvider(src -> new ShadowMediaPlayer.MediaInfo(60000, 1000));
        PerfectjamuPlayerMain p = Robolectric.buildActivity(PerfectjamuPlayerMain.class, i).setup().get();
        ShadowMediaPlayer mp = shadowOf(p.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.PREPARING, mp.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.STARTED, mp.getState());
        assertEquals(R.drawable.ic_baseline_pause_circle, shadowOf(p.playerState.getDrawable()).getCreatedFromResId());

        // The save lands in Music on external storage under the title without the artist. The
        // Download screen then lists it.
        p.download.performClick();
        waitFor(() -> !p.mProgressDialog.isShowing());
        File saved = new File(Environment.getExternalStorageDirectory(), "Music/Saved Song.mp3");
        assertArrayEquals(audio, Files.readAllBytes(saved.toPath()));
        Robolectric.buildActivity(PerfectjamuDownlaodMain.class).setup();
        waitFor(() -> PerfectjamuDownlaodMain.listOffline.size() == 1);
        assertEquals("Saved Song.mp3", ((Perfectjamuoffline) PerfectjamuDownlaodMain.listOffline.get(0)).getTrackTitle());

        // A track that the server no longer has: a message, and no file.
        new File(music, "Band - Saved Song.mp3").renameTo(new File(music, "Band - Gone.mp3"));
        // Toasts are cleared so the message checked below can only come from this failed save.
        ShadowToast.reset();
        // The earlier copy is removed so the final exists() check covers this attempt alone.
        saved.delete();
        // The same intent now names a file the server no longer has.
        PerfectjamuPlayerMain p2 = player(i);
        p2.download.performClick();
        waitFor(() -> !p2.mProgressDialog.isShowing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(saved.exists());
    }

    @Test
    public void saveOnGenreTakesPlayedTrackAndCancelReleasesWakeLock() throws Exception {
        MyApps.strict = true;
        write(music, "Band - Genre Song.mp3");
        PerfectjamuTopMain top = Robolectric.buildActivity(PerfectjamuTopMain.class).setup().get();
        // origin 'genre' is put on the tapped intent, and the save still takes the track being
        // played.
        PerfectjamuPlayerMain p = player(tap(top.recView, 0).putExtra("origin", "genre"));
        p.download.performClick();
        waitFor(() -> !p.mProgressDialog.isShowing());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Music/Genre Song.mp3").exists());
        // The wake lock held while saving must be released once the save ends.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        // With background work paused the save never ends, so the lock is still held. Cancelling
        // the dialog and idling must release it.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        p.download.performClick();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        p.mProgressDialog.cancel();
        idle();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void nextAndPreviousSkipAdRowAndStopAtEnds() throws Exception {
        PerfectjamuApiRes.ads_home = "ad";
        for (int n = 0; n < 7; n++) write(music, "Band - Track " + n + ".mp3");
        PerfectjamuTopMain top = Robolectric.buildActivity(PerfectjamuTopMain.class).setup().get();
        Intent i = tap(top.recView, 4);
        assertEquals("top", i.getStringExtra("origin"));
        List<Perfectjamuonline> l = PerfectjamuTopMain.listPerfectjamuonlineTop;
        assertEquals(8, l.size());
        // Seven tracks with ads on give eight rows, with the type-1 ad row at index 5. Track 5
        // therefore sits at index 6 and Track 6 at index 7.
        for (int n = 0; n < l.size(); n++) assertEquals(n == 5 ? 1 : 0, l.get(n).getViewType());

        PerfectjamuPlayerMain p = player(i);
        assertEquals("Track 4", title(p));
        p.ff.performClick();
        idle();
        assertEquals("Track 5", title(p));
        assertEquals(6, PerfectjamuPlayerMain.pos);
        // Next from index 4 skips the ad row and plays index 6, Track 5, whose url becomes the
        // player's data source.
        assertEquals(DataSource.toDataSource(l.get(6).getTrackUrl()), shadowOf(p.mediaPlayer).getDataSource());
        // Previous from index 6 skips back over index 5 to index 4.
        p.rew.performClick();
        idle();
        assertEquals("Track 4", title(p));
        assertEquals(4, PerfectjamuPlayerMain.pos);

        // Ends: past the last track and before the first one, messages; 5 s in, previous restarts.
        p.ff.performClick();
        // Two nexts from index 4 reach index 7, Track 6, the last row.
        p.ff.performClick();
        idle();
        assertEquals("Track 6", title(p));
        // Past the last row a message shows and pos stays 7.
        p.ff.performClick();
        assertEquals("This is the last songs", ShadowToast.getTextOfLatestToast());
        assertEquals(7, PerfectjamuPlayerMain.pos);
        PerfectjamuPlayerMain first = player(tap(top.recView, 0));
        // Six seconds into Track 0, previous restarts it below 1000 ms instead of moving, so pos
        // stays 0. The next previous, now near the start, shows the first-song message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        first.rew.performClick();
        idle();
        assertEquals("Track 0", title(first));
        assertTrue(first.mediaPlayer.getCurrentPosition() < 1000);
        assertEquals(0, PerfectjamuPlayerMain.pos);
        first.rew.performClick();
        assertEquals("This is the first songs", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerShowsMessage() throws Exception {
        write(music, "Band - Song One.mp3");
        // With the server stopped, search must still end its progress, show a message and set no
        // adapter.
        stopServer();
        Intent q = new Intent().putExtra("query", "song");
        PerfectjamuMenuSearch s = Robolectric.buildActivity(PerfectjamuMenuSearch.class, q).setup().get();
        waitFor(() -> s.progressBar.getVisibility() == View.GONE);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(s.recViewSearch.getAdapter());
    }

    @Test
    public void popupOpensStorePage() throws Exception {
        // Picasso's provider is set up under the app's authority before any screen uses Picasso.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.example.perfectjamu.com.squareup.picasso");
        MyApps.strict = true;
        // popup_status 'y' together with these texts makes the player open the popup on start.
        PerfectjamuApiRes.popup_status = "y";
        PerfectjamuApiRes.popup_title = "Try Us";
        PerfectjamuApiRes.popup_desc = "A fine app";
        PerfectjamuApiRes.popup_package = "org.example.fine";
        Intent i = PerfectjamuTopMain.playerIntent(org.robolectric.RuntimeEnvironment.getApplication(), new Perfectjamuonline("1", "T", "http://127.0.0.1:1/x.mp3", "", "U", ""), 0, "top");
        PerfectjamuPlayerMain p = player(i);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Try Us", ((TextView) d.findViewById(R.id.txttitle)).getText().toString());
        assertEquals("A fine app", ((TextView) d.findViewById(R.id.textdesc)).getText().toString());
        // The install button opens the market page for popup_package and dismisses the dialog.
        d.findViewById(R.id.text_innstal).performClick();
        Intent market = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=org.example.fine", market.getDataString());
        assertFalse(d.isShowing());
    }
}
