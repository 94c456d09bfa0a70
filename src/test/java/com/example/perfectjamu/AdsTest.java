/*
 * Robolectric tests that set the static ad fields of PerfectjamuApiRes, build the Download or Top
 * screen over song files written with TestSupport helpers, and check what a failed ad leaves
 * behind. Song taps must still reach the player, and banner and list ad slots must end up hidden.
 * Ad state lives in static fields, so each test sets the fields it relies on before building an
 * activity. Idling the main looper is what lets the queued load failures arrive.
 */
package com.example.perfectjamu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.perfectjamu.Iteams.PerfectjamuApiRes;
import com.example.perfectjamu.utils.MyApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** Every ad load fails with no fill; a tap still opens the player, ad containers hide. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends TestSupport {

    /** The Download screen listing one saved song, laid out. */
    static PerfectjamuDownlaodMain download() throws Exception {
        // One file under musicFolder gives the list exactly one row, and waitFor returns only once
        // recView holds a child, so the tap that follows has a row to hit.
        write(new File(PerfectjamuMenuSplash.musicFolder), "Band - Song.mp3");
        PerfectjamuDownlaodMain a = Robolectric.buildActivity(PerfectjamuDownlaodMain.class).setup().get();
        waitFor(() -> a.recView.getChildCount() > 0);
        return a;
    }

    /**
     * msg carries the ads value so a failure names the network. 'saved' is the origin Download's
     * tap sends.
     */
    static void assertPlayer(String msg, Intent next) {
        assertNotNull(msg, next);
        assertEquals(msg, PerfectjamuPlayerMain.class.getName(), next.getComponent().getClassName());
        assertEquals(msg, "saved", next.getStringExtra("origin"));
    }

    @Test
    public void songTapEndsInPlayerForEveryAdsHomeValue() throws Exception {
        // The six network names must stay at indices 0 to 5, because the loop splits on n < 6;
        // 'off' and 'unknown' take the no-ad path.
        String[] values = {"ad", "fb", "mo", "tap", "stap", "aplvn", "off", "unknown"};
        for (int n = 0; n < values.length; n++) {
            String ads = values[n];
            PerfectjamuApiRes.ads_home = ads;
            // With adShow at 2 and adClick at 1, this tap reaches the threshold. adClick is then
            // expected back at 0 while the interstitial loads.
            PerfectjamuApiRes.adShow = 2;
            PerfectjamuApiRes.adClick = 1; // this tap makes an ad due
            PerfectjamuDownlaodMain a = download();
            tapRow(a.recView, 0);
            if (n < 6) {
                // the network's interstitial is loading: the player waits for its failure
                assertNull(ads, shadowOf(a).getNextStartedActivity());
                assertEquals(ads, 0, PerfectjamuApiRes.adClick);
                // Running the main looper delivers the interstitial's failed load, and only after
                // it is the player intent expected.
                shadowOf(getMainLooper()).idle();
            }
            assertPlayer(ads, shadowOf(a).getNextStartedActivity());
            // A second read must be null, so the failure path and the tap did not both start the
            // player.
            assertNull(ads, shadowOf(a).getNextStartedActivity()); // started once
        }
    }

    @Test
    public void noAdDueStartsPlayerAtOnce() throws Exception {
        PerfectjamuApiRes.ads_home = "ad";
        // With adShow at 3 the single click counted here leaves no ad due, so the player must
        // start straight from the tap.
        PerfectjamuApiRes.adShow = 3;
        PerfectjamuDownlaodMain a = download();
        tapRow(a.recView, 0);
        assertPlayer("no ad due", shadowOf(a).getNextStartedActivity());
        assertEquals(1, PerfectjamuApiRes.adClick);
    }

    @Test
    @Config(qualifiers = "h2000dp") // all 7 rows laid out at once
    public void topListAdRowHiddenAfterFailedLoad() throws Exception {
        PerfectjamuApiRes.ads_home = "ad";
        for (int i = 1; i <= 6; i++) {
            write(music, "Band - Track " + i + ".mp3");
        }
        PerfectjamuTopMain a = Robolectric.buildActivity(PerfectjamuTopMain.class).setup().get();
        waitFor(() -> a.recView.findViewHolderForAdapterPosition(5) != null);
        // Six songs plus one ad row give seven items. Row 0 is a song of view type 0, and row 5 is
        // the ad row of type 1.
        assertEquals(7, a.recView.getAdapter().getItemCount());
        assertEquals(0, PerfectjamuTopMain.listPerfectjamuonlineTop.get(0).getViewType());
        assertEquals(1, PerfectjamuTopMain.listPerfectjamuonlineTop.get(5).getViewType());
        // Idling lets the native ad in row 5 fail. That must hide its lytNativeList while row 6, a
        // song, stays visible.
        shadowOf(getMainLooper()).idle();
        View row = a.recView.findViewHolderForAdapterPosition(5).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.lytNativeList).getVisibility());
        assertEquals(View.VISIBLE, a.recView.findViewHolderForAdapterPosition(6).itemView.getVisibility());
    }

    @Test
    public void bannerHiddenOnFailureOfflineAndUnknown() throws Exception {
        PerfectjamuApiRes.ads_home = "ad";
        // Only create() runs, so the banner request can be seen before the looper has delivered
        // its failure.
        PerfectjamuDownlaodMain a = Robolectric.buildActivity(PerfectjamuDownlaodMain.class).create().get();
        assertEquals(1, a.adView.getChildCount()); // a banner was requested
        assertEquals(View.VISIBLE, a.adView.getVisibility());
        shadowOf(getMainLooper()).idle(); // its load fails
        assertEquals(View.GONE, a.adView.getVisibility());

        // In offline mode no banner is requested at all, and the container is hidden without a
        // child.
        MyApps.offlineMode = true;
        a = Robolectric.buildActivity(PerfectjamuDownlaodMain.class).setup().get();
        assertEquals("offline", 0, a.adView.getChildCount());
        assertEquals("offline", View.GONE, a.adView.getVisibility());

        // offlineMode is static, so it is turned back off before the last case builds another
        // screen.
        MyApps.offlineMode = false;
        PerfectjamuApiRes.ads_home = "unknown";
        a = Robolectric.buildActivity(PerfectjamuDownlaodMain.class).setup().get();
        assertEquals("unknown", 0, a.adView.getChildCount());
        assertEquals("unknown", View.GONE, a.adView.getVisibility());
    }
}
