/*
 * Robolectric tests of the splash screen and the home menu. The splash tests either put the
 * shipped settings into the folder the stub server serves or leave it empty, then check the fields
 * the splash writes into PerfectjamuApiRes and MyApps before it starts PerfectjamuMenuMain. The
 * home tests build a fresh PerfectjamuMenuMain for each case, drive its binding views and read
 * each started screen from the shadow. Every case relies on resetApp having restored those statics
 * and emptied the folder first.
 */
package com.example.perfectjamu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.perfectjamu.Iteams.PerfectjamuApiRes;
import com.example.perfectjamu.Iteams.Perfectjamuonline;
import com.example.perfectjamu.adapter.PerfectjamuHomeOnlineAdapter;
import com.example.perfectjamu.utils.MyApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestSupport {
    /**
     * Builds and shows the splash, then idles the main looper until it finishes. If that takes
     * more than about 5 s, waitFor throws AssertionError.
     */
    static void splashOpensHome() throws Exception {
        PerfectjamuMenuSplash splash = Robolectric.buildActivity(PerfectjamuMenuSplash.class).setup().get();
        waitFor(splash::isFinishing);
        assertEquals(PerfectjamuMenuMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each call makes a new activity, so its views reflect the statics as they stand at creation;
     * nativeAdFollowsAdsHome relies on this.
     */
    static PerfectjamuMenuMain home() {
        return Robolectric.buildActivity(PerfectjamuMenuMain.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls see each start in
     * turn. Once none is left it gives null, and getComponent then throws.
     */
    static String opened(PerfectjamuMenuMain home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashReadsShippedSettings() throws Exception {
        // Files.copy refuses an existing target, so this works only because resetApp has already
        // emptied the folder.
        Files.copy(Paths.get("stubs/server/settings.json"), settings.toPath());
        // Preset to true so that the last assertion proves the splash cleared it after a good
        // read.
        PerfectjamuApiRes.errorApi = true;
        splashOpensHome();
        assertEquals("Example notice", PerfectjamuApiRes.popup_title);
        assertEquals("http://moved.invalid/", PerfectjamuApiRes.link_move);
        assertEquals("test-inter-home", PerfectjamuApiRes.id_inter_home);
        assertEquals(3, PerfectjamuApiRes.adShow);
        assertEquals("test-sc-key", PerfectjamuApiRes.sc_key);
        assertEquals("test-tapdaq-placement-tag", PerfectjamuApiRes.tapdaq_placement_tag);
        assertTrue(MyApps.strict);
        assertTrue(PerfectjamuApiRes.cekApi);
        assertFalse(PerfectjamuApiRes.errorApi || MyApps.offlineMode);
    }

    @Test
    public void splashWithoutSettingsGoesOffline() throws Exception {
        // Preset in the same way, so the assertion below shows that a failed read resets it.
        PerfectjamuApiRes.cekApi = true;
        splashOpensHome(); // settings.json absent: the server answers 404
        assertTrue(PerfectjamuApiRes.errorApi && MyApps.offlineMode);
        assertFalse(PerfectjamuApiRes.cekApi);
    }

    @Test
    public void searchBoxRefusesEmptyAndSendsQuery() {
        PerfectjamuMenuMain home = home();
        home.binding.done.performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        home.binding.searchthink.setText("band song");
        home.binding.done.performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(PerfectjamuMenuSearch.class.getName(), search.getComponent().getClassName());
        assertEquals("band song", search.getStringExtra("query"));
    }

    @Test
    public void tilesOpenTheirScreens() {
        PerfectjamuMenuMain home = home();
        home.binding.tophits.performClick();
        assertEquals(PerfectjamuTopMain.class.getName(), opened(home));
        home.binding.download.performClick();
        assertEquals(PerfectjamuDownlaodMain.class.getName(), opened(home));
        home.binding.library.performClick();
        assertEquals(PerfectjamuLibraryMain.class.getName(), opened(home));
        home.binding.privacy.performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(home.getString(R.string.privacy_url), web.getDataString());
    }

    @Test
    public void popularListPlaysTappedTrack() throws Exception {
        PerfectjamuMenuMain empty = home();
        // With no tracks the load ends with the progress bar gone and the empty label shown.
        waitFor(() -> empty.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.binding.tvNoitem.getVisibility());

        // Names follow "artist - title.mp3". The checks below expect the bare title "Beta" at
        // position 1, after "Alpha" at 0.
        write(music, "Band - Alpha.mp3");
        write(music, "Band - Beta.mp3");
        PerfectjamuMenuMain home = home();
        RecyclerView rv = home.binding.appBar.recViewHome;
        // Rows arrive asynchronously, so this waits until both are laid out before reading or
        // tapping them.
        waitFor(() -> rv.getChildCount() == 2);
        assertTrue(rv.getAdapter() instanceof PerfectjamuHomeOnlineAdapter);
        View row = rv.getChildAt(1);
        assertEquals("Beta", ((TextView) row.findViewById(R.id.title_online)).getText().toString());
        // The list reacts to touch events rather than clicks, hence the synthetic down/up pair
        // instead of performClick.
        tapRow(rv, 1);
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(PerfectjamuPlayerMain.class.getName(), play.getComponent().getClassName());
        assertEquals("online", play.getStringExtra("cat"));
        assertEquals("top", play.getStringExtra("origin"));
        assertEquals(1, play.getIntExtra("pos", -1));
        assertEquals("Beta", ((Perfectjamuonline) play.getParcelableExtra(PerfectjamuPlayerMain.LIST_ONLINE)).getTrackTitle());
        // The home screen also stores both tracks in this static list, not just the tapped one.
        assertEquals(2, PerfectjamuTopMain.listPerfectjamuonlineTop.size());
    }

    @Test
    public void nativeAdFollowsAdsHome() {
        // With resetApp's "off" the ad is hidden, and "ad" shows it. Offline mode hides it again
        // even while ads_home is still "ad".
        assertEquals(View.GONE, home().binding.lytNative.getVisibility()); // ads_home "off"
        PerfectjamuApiRes.ads_home = "ad";
        assertEquals(View.VISIBLE, home().binding.lytNative.getVisibility());
        MyApps.offlineMode = true;
        assertEquals(View.GONE, home().binding.lytNative.getVisibility());
    }
}
