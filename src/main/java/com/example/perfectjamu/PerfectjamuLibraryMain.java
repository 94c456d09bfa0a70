/*
 * Scans external storage recursively for mp3, ogg and aac files, lists them, and opens a tapped
 * one in PerfectjamuPlayerMain. onCreate wires the RecyclerView to the static listSongs, shows or
 * hides the banner, and starts LoadSavedSong. That task shows the progress bar, runs searchDir
 * from the storage root in the background to fill allShownAudioPath, and turns each File into a
 * Perfectjamuoffline. It then swaps the results into listSongs on the main thread. Taps store the
 * player intent in PopUp.interIntent and either call an ad method picked by
 * PerfectjamuApiRes.ads_home or start the player directly. The options menu offers search and
 * sharing.
 */
package com.example.perfectjamu;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.perfectjamu.Iteams.PerfectjamuApiRes;
import com.example.perfectjamu.Iteams.Perfectjamuoffline;
import com.example.perfectjamu.adapter.PerfectjamuOfflineUp;
import com.example.perfectjamu.utils.MyApps;
import com.example.perfectjamu.utils.PopUp;
import com.example.perfectjamu.utils.RecyclerTouchListener;
import com.example.perfectjamu.utils.Spanduk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PerfectjamuLibraryMain extends AppCompatActivity {
    PerfectjamuOfflineUp mAdapter;
    RecyclerView recView;
    /**
     * Static, and recreated in each onCreate. The adapter holds this same list object, so updates
     * are made in place.
     */
    public static List<Object> listSongs;
    /**
     * searchDir only appends to this list. It starts empty with each activity instance.
     */
    private ArrayList<File> allShownAudioPath = new ArrayList<>();
    RelativeLayout nosong;
    public RelativeLayout adView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perfectjamu_tes_main);
        setTitle("Library");
        adView = findViewById(R.id.adView);
        recView = findViewById(R.id.recView);
        nosong = findViewById(R.id.nosong);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recView.setLayoutManager(llm);
        recView.setItemAnimator(new DefaultItemAnimator());
        recView.setHasFixedSize(true);
        nosong.setVisibility(View.GONE);
        listSongs = new ArrayList<>();
        mAdapter = new PerfectjamuOfflineUp(this, listSongs);
        progressBar = findViewById(R.id.progressBar);

        if (!MyApps.offlineMode) {
            Spanduk.showBanner(this, adView);
        }else {
            adView.setVisibility(View.GONE);
        }

        // Started before setAdapter. The results arrive in onPostExecute on the main thread after
        // onCreate finishes, and by then the adapter is attached.
        new LoadSavedSong().execute();
        recView.setAdapter(mAdapter);

        recView.addOnItemTouchListener(new RecyclerTouchListener(this, recView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The tapped position indexes listSongs, the same list the adapter draws from.
                final Perfectjamuoffline perfectjamuoffline = (Perfectjamuoffline) listSongs.get(position);
                Intent iPlayer = new Intent(PerfectjamuLibraryMain.this, PerfectjamuPlayerMain.class);
                iPlayer.putExtra(PerfectjamuPlayerMain.LIST_OFFLINE, perfectjamuoffline);
                // Here cat and origin carry "library" and "songs", where the download screen sends
                // "offline" and "saved".
                iPlayer.putExtra("cat", "library");
                iPlayer.putExtra("pos", position);
                iPlayer.putExtra("origin", "songs");
                // Stored before any ad call. The PopUp branches below do not start the player here
                // themselves.
                PopUp.interIntent = iPlayer;

                // In offline mode, or when ads_home matches none of the six codes exactly, the
                // player starts at once.
                if (!MyApps.offlineMode) {
                    if (PerfectjamuApiRes.ads_home.equals("ad")) {
                        PopUp.ShowInterMediationAds(PerfectjamuLibraryMain.this);
                    } else if (PerfectjamuApiRes.ads_home.equals("fb")) {
                        PopUp.ShowFanAds(PerfectjamuLibraryMain.this);
                    } else if (PerfectjamuApiRes.ads_home.equals("mo")) {
                        PopUp.ShowMopubAds(PerfectjamuLibraryMain.this);
                    } else if (PerfectjamuApiRes.ads_home.equals("tap")) {
                        PopUp.ShowTapdaq(PerfectjamuLibraryMain.this);
                    } else if (PerfectjamuApiRes.ads_home.equals("stap")) {
                        PopUp.showStartAppInter(PerfectjamuLibraryMain.this);
                    } else if (PerfectjamuApiRes.ads_home.equals("aplvn")) {
                        PopUp.showApplovinInter(PerfectjamuLibraryMain.this);
                    } else {
                        startActivity(iPlayer);
                    }
                } else {
                    startActivity(iPlayer);
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    public class LoadSavedSong extends AsyncTask<Void, Void, Void> {
        /**
         * The scan starts at the root of primary external storage. This path is resolved when the
         * task object is built.
         */
        File filedir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        // Filled off the main thread, then handed to the adapter's list in onPostExecute.
        ArrayList<Object> found = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the scan. Both result branches hide the bar again.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // searchDir runs on the background thread and fills allShownAudioPath, which the loop
            // below then reads.
            searchDir(filedir);
            String songName;
            String filePaths;
            Perfectjamuoffline trackPerfectjamuoffline;

            if (allShownAudioPath != null) {
                for (int i = 0; i < allShownAudioPath.size(); i++) {
                    // String.valueOf on a File gives its path as searchDir built it, that is, the
                    // root path followed by each folder name and the file name.
                    filePaths = String.valueOf(allShownAudioPath.get(i));
                    // The name is the text after the last "/" with ".mp3" removed. For example,
                    // "/sd/Music/Song.mp3" gives "Song", while ".ogg" and ".aac" names keep their
                    // extension.
                    songName = filePaths.substring(filePaths.lastIndexOf("/") + 1).replace(".mp3", "");
                    trackPerfectjamuoffline = new Perfectjamuoffline(songName, filePaths);
                    found.add(trackPerfectjamuoffline);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            listSongs.clear();
            listSongs.addAll(found);
            // On an empty result only the empty-state view is shown.
            if (listSongs.size() < 1) {
                listSongs.clear();
                progressBar.setVisibility(View.GONE);
                nosong.setVisibility(View.VISIBLE);
            } else {
                nosong.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    // Recursively collects visible audio files, skipping the "Android" folder and hidden folders
    public void searchDir(File dir) {
        // listFiles gives null for a folder that cannot be read, and that folder is then skipped
        // without error.
        File listFile[] = dir.listFiles();
        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    // A folder named exactly "Android" is skipped at every depth, not only at the
                    // root, and so is any hidden folder. The recursion has no depth limit.
                    if (!listFile[i].getName().equals("Android") && !listFile[i].isHidden()) {
                        searchDir(listFile[i]);
                    }
                } else {
                    if (!listFile[i].isHidden()) {
                        String name = listFile[i].getName();
                        // Extensions are matched case-sensitively, so "Song.MP3" is not collected.
                        // Matches are appended in the order listFiles returns, which is not
                        // guaranteed to be sorted.
                        if (name.endsWith(".mp3") || name.endsWith(".ogg") || name.endsWith(".aac")) {
                            allShownAudioPath.add(listFile[i]);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_action, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                // The query listener is attached here, when the search item is selected.
                final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        Intent intent = new Intent(PerfectjamuLibraryMain.this, PerfectjamuMenuSearch.class);
                        intent.putExtra("query", query);
                        startActivity(intent);
                        // Returning false after launching the search screen leaves SearchView's
                        // default submit handling in place.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String query) {
                        return false;
                    }
                });
                return true;
            case R.id.share:
                shareApp();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is a store link ending in this app's package name.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, "Share App Via"));
    }
}
