/*
 * Robolectric tests for the saved-song and device-library lists and for PerfectjamuPlayerMain on
 * local files. Songs are written as files with TestSupport's write, the screens are built with
 * Robolectric, and their background scans are awaited with waitFor before taps are read back as
 * started intents. Player tests set the static PerfectjamuDownlaodMain.listOffline and pass an
 * intent like Download's tap, then move the paused main looper forward to drive playback, time
 * labels and track completion. Lists and the player's pos are static fields, so each test writes
 * its own before building a screen.
 */
package com.example.perfectjamu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.perfectjamu.Iteams.Perfectjamuoffline;
import com.example.perfectjamu.utils.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The Download and Library screens and the player on saved/local songs. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest extends TestSupport {
    /**
     * This is the text that both list screens and the player put into their share chooser.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.example.perfectjamu";

    /** Lays out the list, taps its first row and returns the intent the tap started. */
    static Intent tapFirst(Activity a, RecyclerView rv, int rows) throws Exception {
        // Waiting for exactly rows children keeps the tap from landing before the scan has filled
        // the list.
        waitFor(() -> rv.getChildCount() == rows);
        tapRow(rv, 0);
        return shadowOf(a).getNextStartedActivity();
    }

    static Set<String> titles(List<Object> list) {
        Set<String> s = new HashSet<>();
        // A set is used because the order in which files are scanned is not asserted. The cast
        // fails if the list holds anything but Perfectjamuoffline.
        for (Object o : list) s.add(((Perfectjamuoffline) o).getTrackTitle());
        return s;
    }

    /**
     * The song is compared by title and url, not by identity. Every caller expects pos 0.
     */
    static void assertPlayer(Intent i, String cat, String origin, Perfectjamuoffline song) {
        assertEquals(PerfectjamuPlayerMain.class.getName(), i.getComponent().getClassName());
        assertEquals(cat, i.getStringExtra("cat"));
        assertEquals(origin, i.getStringExtra("origin"));
        assertEquals(0, i.getIntExtra("pos", -1));
        Perfectjamuoffline p = i.getParcelableExtra(PerfectjamuPlayerMain.LIST_OFFLINE);
        assertEquals(song.getTrackTitle(), p.getTrackTitle());
        assertEquals(song.getTrackUrl(), p.getTrackUrl());
    }

    /**
     * The chooser wraps the ACTION_SEND intent under EXTRA_INTENT, and only that intent's text is
     * checked.
     */
    static void assertShare(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void downloadListsSavedMp3sAndTapOpensPlayer() throws Exception {
        // An empty music folder must end with nosong shown and the static list empty.
        PerfectjamuDownlaodMain empty = Robolectric.buildActivity(PerfectjamuDownlaodMain.class).setup().get();
        waitFor(() -> empty.nosong.getVisibility() == View.VISIBLE);
        assertEquals(0, PerfectjamuDownlaodMain.listOffline.size());

        File dir = new File(PerfectjamuMenuSplash.musicFolder);
        // Only One.mp3 and Two.MP3 are expected. The lowercase and uppercase extensions are
        // listed, while Three.Mp3 and notes.txt are not.
        for (String n : new String[]{"One.mp3", "Two.MP3", "notes.txt", "Three.Mp3"}) write(dir, n);
        PerfectjamuDownlaodMain d = Robolectric.buildActivity(PerfectjamuDownlaodMain.class).setup().get();
        Intent i = tapFirst(d, d.recView, 2);
        assertEquals(new HashSet<>(List.of("One.mp3", "Two.MP3")), titles(PerfectjamuDownlaodMain.listOffline));
        assertEquals(View.GONE, d.nosong.getVisibility());
        Perfectjamuoffline first = (Perfectjamuoffline) PerfectjamuDownlaodMain.listOffline.get(0);
        // Each url is the folder path joined to the file name with a slash.
        assertEquals(dir + "/" + first.getTrackTitle(), first.getTrackUrl());
        assertPlayer(i, "offline", "saved", first);
    }

    @Test
    public void libraryFindsAudioUnderStorageAndTapOpensPlayer() throws Exception {
        // Even with nothing found, the progress bar must be gone, so the end of the scan shows on
        // empty too.
        PerfectjamuLibraryMain empty = Robolectric.buildActivity(PerfectjamuLibraryMain.class).setup().get();
        waitFor(() -> empty.nosong.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.progressBar).getVisibility());

        File root = Environment.getExternalStorageDirectory();
        // Three of these seven files are expected. They are an mp3 under Music, an ogg three
        // folders deep and an aac at the root; the wav, the dot-file and the files under .hidden
        // and Android/data are left out.
        write(new File(root, "Music"), "Alpha.mp3");
        write(new File(root, "a/b/c"), "Beta.ogg");
        write(root, "Gamma.aac");
        write(root, "skip.wav");
        write(new File(root, "Android/data"), "Cache.mp3");
        write(new File(root, ".hidden"), "Secret.mp3");
        write(root, ".dot.mp3");
        PerfectjamuLibraryMain l = Robolectric.buildActivity(PerfectjamuLibraryMain.class).setup().get();
        Intent i = tapFirst(l, l.recView, 3);
        // Alpha is titled without its .mp3, while Beta.ogg and Gamma.aac keep their extensions.
        assertEquals(new HashSet<>(List.of("Alpha", "Beta.ogg", "Gamma.aac")), titles(PerfectjamuLibraryMain.listSongs));
        assertEquals(View.GONE, l.nosong.getVisibility());
        assertEquals(View.GONE, l.findViewById(R.id.progressBar).getVisibility());
        assertPlayer(i, "library", "songs", (Perfectjamuoffline) PerfectjamuLibraryMain.listSongs.get(0));
    }

    @Test
    public void downloadAndLibraryChangeTheirListsOnlyOnTheMainThread() throws Exception {
        write(new File(PerfectjamuMenuSplash.musicFolder), "One.mp3");
        // AsyncTask work goes to a paused executor, so the background scans can be finished by
        // hand while their results wait on the main looper.
        PausedExecutorService worker = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(worker);
        PerfectjamuDownlaodMain d = Robolectric.buildActivity(PerfectjamuDownlaodMain.class).setup().get();
        PerfectjamuLibraryMain l = Robolectric.buildActivity(PerfectjamuLibraryMain.class).setup().get();
        // Both scans run to completion here, but their hand-over is still queued on the main
        // looper.
        worker.runAll();
        // Scanned off the main thread: the lists the adapters hold change only when handed over.
        assertEquals(0, d.mAdapter.getItemCount());
        assertEquals(0, l.mAdapter.getItemCount());
        // Only after idling do the adapters each hold the one song.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, d.mAdapter.getItemCount());
        assertEquals(1, l.mAdapter.getItemCount());
    }

    @Test
    public void menusSearchSubmittedTextAndShareStoreLink() {
        // Both screens share one menu contract, so a single loop checks each of them.
        for (Class<? extends Activity> c : List.of(PerfectjamuDownlaodMain.class, PerfectjamuLibraryMain.class)) {
            Activity a = Robolectric.buildActivity(c).setup().get();
            // MenuBuilder gives a menu the activity fills in onCreateOptionsMenu, so its items can
            // be found by id and driven directly.
            Menu menu = new MenuBuilder(a);
            assertTrue(a.onCreateOptionsMenu(menu));
            // The search item is selected first, and then a submitted query must start
            // PerfectjamuMenuSearch carrying the same text.
            assertTrue(a.onOptionsItemSelected(menu.findItem(R.id.action_search)));
            ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery("band song", true);
            Intent s = shadowOf(a).getNextStartedActivity();
            assertEquals(PerfectjamuMenuSearch.class.getName(), s.getComponent().getClassName());
            assertEquals("band song", s.getStringExtra("query"));
            assertTrue(a.onOptionsItemSelected(menu.findItem(R.id.share)));
            assertShare(shadowOf(a).getNextStartedActivity());
        }
    }

    /** Opens the player on song pos of a saved list, with the intent Download's tap makes. */
    static PerfectjamuPlayerMain player(int pos, String... names) throws Exception {
        // Uses origin 'saved', the value Download's tap sends, and returns the activity after
        // setup.
        return playerOn("saved", pos, names).get();
    }

    /**
     * Writes each name as a file under musicFolder and sets PerfectjamuDownlaodMain.listOffline to
     * those songs, so the player can walk that list. The intent carries the song at pos, cat
     * 'offline', pos and origin. The controller is returned so callers can still pause, stop and
     * destroy the activity.
     */
    static ActivityController<PerfectjamuPlayerMain> playerOn(String origin, int pos, String... names) throws Exception {
        List<Object> list = new ArrayList<>();
        for (String n : names) {
            list.add(new Perfectjamuoffline(n, write(new File(PerfectjamuMenuSplash.musicFolder), n).getPath()));
        }
        PerfectjamuDownlaodMain.listOffline = list;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PerfectjamuPlayerMain.class)
                .putExtra("listOffline", (Perfectjamuoffline) list.get(pos))
                .putExtra("cat", "offline").putExtra("pos", pos).putExtra("origin", origin);
        return Robolectric.buildActivity(PerfectjamuPlayerMain.class, i).setup();
    }

    /**
     * Play, pause and repeat state are read through this: the resource id the ImageView's drawable
     * was created from.
     */
    static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /**
     * Moves the paused main looper ahead by ms, running every timed update and any track
     * completion that falls in that span.
     */
    static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playerPlaysPausesTracksTimeAndSeeks() throws Exception {
        PerfectjamuPlayerMain p = player(0, "One.mp3");
        assertEquals("One.mp3", p.playerTitle.getText().toString());
        assertTrue(p.mediaPlayer.isPlaying());
        // Playback starts on setup, so the button already shows the pause icon.
        assertEquals(R.drawable.ic_baseline_pause_circle, icon(p.playerState));
        advance(6500);
        assertEquals("0:06", p.songDur.getText().toString());
        assertEquals("1:00", p.songTot.getText().toString());
        // After 6500 ms of a 60000 ms track the labels read 0:06 and 1:00, and progress is 6500 ×
        // 100 / 60000 = 10 after truncation.
        assertEquals(10, p.seekBar.getProgress());
        p.playerState.performClick();
        assertFalse(p.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_baseline_play_circle, icon(p.playerState));
        p.seekBar.setProgress(50);
        // Calling onStopTrackingTouch directly performs the seek: 50 percent of 60000 ms is 30000
        // ms.
        p.onStopTrackingTouch(p.seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, p.mediaPlayer.getCurrentPosition());
        p.playerState.performClick();
        assertTrue(p.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_baseline_pause_circle, icon(p.playerState));
        advance(1500);
        // Resumed at 30000 ms, 1500 ms more gives 31500 ms, shown as 0:31.
        assertEquals("0:31", p.songDur.getText().toString());
    }

    @Test
    public void playerRepeatsOneThenWalksListToBothEnds() throws Exception {
        PerfectjamuPlayerMain p = player(0, "A.mp3", "B.mp3", "C.mp3");
        // The first click switches to repeat-one. At 60100 ms, just past the end, A is playing
        // again and pos stays 0.
        p.repeat.performClick();
        assertEquals(R.drawable.ic_baseline_repeat_one, icon(p.repeat));
        advance(60100);
        assertEquals("A.mp3", p.playerTitle.getText().toString());
        assertTrue(p.mediaPlayer.isPlaying());
        assertEquals(0, PerfectjamuPlayerMain.pos);

        // A second click returns to plain repeat, so the next completion moves on to B.
        p.repeat.performClick();
        assertEquals(R.drawable.ic_baseline_repeat, icon(p.repeat));
        advance(60100);
        assertEquals("B.mp3", p.playerTitle.getText().toString());
        p.ff.performClick();
        assertEquals("C.mp3", p.playerTitle.getText().toString());
        p.ff.performClick();
        // At the last index, next shows a message and leaves both the title and pos at 2.
        assertEquals("This is the last songs", ShadowToast.getTextOfLatestToast());
        assertEquals("C.mp3", p.playerTitle.getText().toString());
        assertEquals(2, PerfectjamuPlayerMain.pos);

        p.rew.performClick();
        assertEquals("B.mp3", p.playerTitle.getText().toString());
        p.rew.performClick();
        assertEquals("A.mp3", p.playerTitle.getText().toString());
        p.rew.performClick();
        // Previous walks back to A, and one more shows the first-song message.
        assertEquals("This is the first songs", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerOnAnotherOriginKeepsItsTrackOnNextAndPrevious() throws Exception {
        // With origin 'genre', next and previous keep the same track. pos stays 0 and playback
        // goes on with the progress indicator hidden.
        PerfectjamuPlayerMain p = playerOn("genre", 0, "One.mp3").get();
        for (View b : new View[]{p.ff, p.rew}) {
            b.performClick();
            assertEquals(View.GONE, p.playerProgress.getVisibility());
            assertEquals(View.VISIBLE, p.playerState.getVisibility());
            assertTrue(p.mediaPlayer.isPlaying());
            assertEquals(0, PerfectjamuPlayerMain.pos);
        }
    }

    @Test
    public void playerButtonsLeaveOrSendIntents() throws Exception {
        PerfectjamuPlayerMain p = player(0, "One.mp3");
        // Rate opens the market page for the app's own package. On a saved song, the download
        // button finishes the player rather than saving.
        p.btnrete.performClick();
        Intent rate = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.example.perfectjamu", rate.getDataString());
        p.btnshare.performClick();
        assertShare(shadowOf(p).getNextStartedActivity());
        p.download.performClick();
        assertTrue(p.isFinishing());

        int[] ids = {R.id.btndownload, R.id.btnlibrary};
        Class<?>[] to = {PerfectjamuDownlaodMain.class, PerfectjamuLibraryMain.class};
        for (int k = 0; k < 2; k++) {
            // A fresh player is built per button, since each click finishes its activity.
            ActivityController<PerfectjamuPlayerMain> c = playerOn("saved", 0, "One.mp3");
            PerfectjamuPlayerMain q = c.get();
            MediaPlayer mp = q.mediaPlayer;
            q.findViewById(ids[k]).performClick();
            assertEquals(to[k].getName(), shadowOf(q).getNextStartedActivity().getComponent().getClassName());
            assertTrue(q.isFinishing());
            // Destroying the finished activity must release its MediaPlayer, which the shadow
            // reports as END.
            c.pause().stop().destroy();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
        }
    }

    @Test
    public void utilitiesConvertAtEdges() {
        Utilities u = new Utilities();
        // The cases sit at the edges of each unit: just under a minute and just under an hour
        // truncate down, and the hour form begins exactly at 3600000.
        long[] ms = {0, 59999, 60000, 3599999, 3600000, 3725000};
        String[] text = {"0:00", "0:59", "1:00", "59:59", "1:00:00", "1:02:05"};
        for (int k = 0; k < ms.length; k++) assertEquals(text[k], u.milliSecondsToTimer(ms[k]));
        // A total of 0 yields 0 instead of a division by zero, and progress 0 and 100 map to 0 and
        // the full duration.
        assertEquals(0, u.getProgressPercentage(5000, 0));
        assertEquals(50, u.getProgressPercentage(30000, 60000));
        assertEquals(100, u.getProgressPercentage(60000, 60000));
        assertEquals(0, u.progressToTimer(0, 60000));
        assertEquals(30000, u.progressToTimer(50, 60000));
        assertEquals(60000, u.progressToTimer(100, 60000));
    }
}
