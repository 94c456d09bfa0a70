/*
 * Shows the Top Hits list. onCreate shows a banner unless offline, then LoadTop fetches the
 * popular tracks with ad rows through getTracks and hands them to showTracks. getTracks,
 * showTracks and playerIntent are static and also serve the home and search screens, so a change
 * to them affects all three. The tapped list is kept in the static listPerfectjamuonlineTop, which
 * the home screen also overwrites with its own list.
 */
package com.example.perfectjamu;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.perfectjamu.Iteams.PerfectjamuApiRes;
import com.example.perfectjamu.Iteams.Perfectjamuonline;
import com.example.perfectjamu.adapter.PerfectjamuOnlineUp;
import com.example.perfectjamu.utils.MyApps;
import com.example.perfectjamu.utils.PopUp;
import com.example.perfectjamu.utils.Spanduk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the catalogue's popular tracks, with native ad rows among them, and opens the tapped one
 * in the player.
 */
public class PerfectjamuTopMain extends AppCompatActivity {

    /**
     * An ad row follows every AD_INTERVAL tracks, so the first row is always a track.
     */
    static final int AD_INTERVAL = 5;
    /**
     * Holds whichever list last opened the player under origin "top": either this screen's list
     * with ad rows or the home screen's list without them.
     */
    public static List<Perfectjamuonline> listPerfectjamuonlineTop = new ArrayList<>();
    RecyclerView recView;
    RelativeLayout nosong, adView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perfectjamu_tes_main);
        setTitle("Top Hits");
        adView = findViewById(R.id.adView);
        recView = findViewById(R.id.recView);
        nosong = findViewById(R.id.nosong);
        progressBar = findViewById(R.id.progressBar);
        recView.setLayoutManager(new LinearLayoutManager(this));
        // Stays hidden until a load ends with nothing to show.
        nosong.setVisibility(View.GONE);

        if (!MyApps.offlineMode) {
            Spanduk.showBanner(this, adView);
        } else {
            adView.setVisibility(View.GONE);
        }
        new LoadTop().execute(new PerfectjamuApiRes().getPopular() + PerfectjamuApiRes.key + PerfectjamuApiRes.pname);
    }

    public class LoadTop extends AsyncTask<String, Void, List<Perfectjamuonline>> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<Perfectjamuonline> doInBackground(String... url) {
            return getTracks(url[0], true);
        }

        @Override
        protected void onPostExecute(List<Perfectjamuonline> tracks) {
            progressBar.setVisibility(View.GONE);
            // A failed request (null) and an empty reply both show the no-song view and leave the
            // shared list as it was.
            if (tracks == null || tracks.isEmpty()) {
                nosong.setVisibility(View.VISIBLE);
                return;
            }
            listPerfectjamuonlineTop = tracks;
            showTracks(PerfectjamuTopMain.this, recView, tracks, "top");
        }
    }

    /**
     * Shows an online list; a tap on a track (not an ad row) opens the player through PopUp.
     */
    static void showTracks(final AppCompatActivity activity, RecyclerView recView, final List<Perfectjamuonline> tracks, final String origin) {
        PerfectjamuOnlineUp adapter = new PerfectjamuOnlineUp(activity, tracks);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ad rows have viewType 1 and only tracks, viewType 0, open the player; the
                // position passed on counts any ad rows before it.
                if (tracks.get(position).getViewType() == 0) {
                    PopUp.interIntent = playerIntent(activity, tracks.get(position), position, origin);
                    PopUp.showInter(activity);
                }
            }
        });
        recView.setAdapter(adapter);
    }

    /**
     * Fetches a JSON array of tracks (id, title, url, img, user, duration). With ads, and unless
     * offline or ads_home is "off", an ad row (viewType 1) follows every AD_INTERVAL tracks.
     * Returns null when the server can't be reached or answers something else.
     */
    public static List<Perfectjamuonline> getTracks(String url, boolean ads) {
        List<Perfectjamuonline> tracks = new ArrayList<>();
        // Decided once per call from the caller's ads argument and the current settings.
        boolean withAds = ads && !MyApps.offlineMode && !PerfectjamuApiRes.ads_home.equals("off");
        try {
            // Any failure, whether in reading or in parsing any item, discards everything parsed
            // so far and returns null rather than a partial list.
            JSONArray items = new JSONArray(PerfectjamuApiRes.readUrl(url));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // optString lets an item with a missing key still be added, instead of failing the
                // whole list.
                tracks.add(new Perfectjamuonline(item.optString("id"), item.optString("title"), item.optString("url"),
                        item.optString("img"), item.optString("user"), item.optString("duration")));
                // Checked after each track. With AD_INTERVAL 5, the fifth track makes the size 5,
                // and 5 % 6 == 5, so an ad row goes to index 5. The next five tracks bring the
                // size to 11, and 11 % 6 == 5, so the next ad row lands at index 11. An ad row
                // ends the list when the track count is a multiple of five.
                if (withAds && tracks.size() % (AD_INTERVAL + 1) == AD_INTERVAL) {
                    Perfectjamuonline adRow = new Perfectjamuonline();
                    adRow.setViewType(1);
                    tracks.add(adRow);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return tracks;
    }

    /**
     * The player on one track of an online list; origin names that list for next and previous.
     */
    public static Intent playerIntent(Context context, Perfectjamuonline track, int pos, String origin) {
        Intent iPlayer = new Intent(context, PerfectjamuPlayerMain.class);
        // pos is the index in the list that origin names, and it counts ad rows when that list has
        // them.
        iPlayer.putExtra(PerfectjamuPlayerMain.LIST_ONLINE, track);
        iPlayer.putExtra("cat", "online");
        iPlayer.putExtra("pos", pos);
        iPlayer.putExtra("origin", origin);
        return iPlayer;
    }
}
