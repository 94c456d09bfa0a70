/*
 * Shows the mp3 files found directly in PerfectjamuMenuSplash.musicFolder as a list, and opens a
 * tapped entry in PerfectjamuPlayerMain. onCreate builds the RecyclerView around the static
 * listOffline, which the adapter shares, and then starts LoadOfflineSong. That task reads file
 * names through GetFiles, wraps each name and full path in a Perfectjamuoffline, and moves the
 * results into listOffline on the main thread. A tap builds the player intent and stores it in
 * PopUp.interIntent. It then either hands control to a PopUp ad method chosen by
 * PerfectjamuApiRes.ads_home, or starts the player itself. The options menu sends search text to
 * PerfectjamuMenuSearch and offers a share chooser.
 */
package com.example.perfectjamu;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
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

/**
 * Lists the mp3 files saved in PerfectjamuMenuSplash.musicFolder and opens the tapped one in the
 * player, sometimes after an interstitial ad.
 */
public class PerfectjamuDownlaodMain extends AppCompatActivity {
    PerfectjamuOfflineUp mAdapter;
    RecyclerView recView;
    /**
     * Static, and replaced by a new list on every onCreate. The adapter is given this same list
     * object, so later changes are made in place with clear and addAll rather than by assigning a
     * new list.
     */
    public static List<Object> listOffline;
    RelativeLayout nosong;
    public RelativeLayout adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perfectjamu_tes_main);
        setTitle("Download");
        adView = findViewById(R.id.adView);
        recView = findViewById(R.id.recView);
        nosong = findViewById(R.id.nosong);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recView.setLayoutManager(llm);
        recView.setItemAnimator(new DefaultItemAnimator());
        recView.setHasFixedSize(true);
        nosong.setVisibility(View.GONE);
        listOffline = new ArrayList<>();
        mAdapter = new PerfectjamuOfflineUp(this, listOffline);

        // In offline mode the banner container is hidden instead of having a banner loaded into
        // it.
        if (!MyApps.offlineMode) {
            Spanduk.showBanner(this, adView);
        }else {
            adView.setVisibility(View.GONE);
        }

        // The task's results are applied in onPostExecute on the main thread, which runs after
        // onCreate returns, so the adapter attached on the next line is already in place when the
        // list is filled.
        new LoadOfflineSong().execute();
        recView.setAdapter(mAdapter);

        recView.addOnItemTouchListener(new RecyclerTouchListener(this, recView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The tapped position indexes listOffline directly, the same list the adapter
                // draws its rows from.
                final Perfectjamuoffline perfectjamuoffline = (Perfectjamuoffline) listOffline.get(position);
                Intent iPlayer = new Intent(PerfectjamuDownlaodMain.this, PerfectjamuPlayerMain.class);
                iPlayer.putExtra(PerfectjamuPlayerMain.LIST_OFFLINE, perfectjamuoffline);
                iPlayer.putExtra("cat", "offline");
                iPlayer.putExtra("pos", position);
                iPlayer.putExtra("origin", "saved");
                // The intent is stored before any ad call. The branches below that call a PopUp
                // method do not start it here themselves.
                PopUp.interIntent = iPlayer;

                // ads_home picks one of six PopUp methods by exact, case-sensitive string match.
                // Offline mode or any other value starts the player at once.
                if (!MyApps.offlineMode) {
                    if (PerfectjamuApiRes.ads_home.equals("ad")) {
                        PopUp.ShowInterMediationAds(PerfectjamuDownlaodMain.this);
                    } else if (PerfectjamuApiRes.ads_home.equals("fb")) {
                        PopUp.ShowFanAds(PerfectjamuDownlaodMain.this);
                    } else if (PerfectjamuApiRes.ads_home.equals("mo")) {
                        PopUp.ShowMopubAds(PerfectjamuDownlaodMain.this);
                    } else if (PerfectjamuApiRes.ads_home.equals("tap")) {
                        PopUp.ShowTapdaq(PerfectjamuDownlaodMain.this);
                    } else if (PerfectjamuApiRes.ads_home.equals("stap")) {
                        PopUp.showStartAppInter(PerfectjamuDownlaodMain.this);
                    } else if (PerfectjamuApiRes.ads_home.equals("aplvn")) {
                        PopUp.showApplovinInter(PerfectjamuDownlaodMain.this);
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

    public class LoadOfflineSong extends AsyncTask<Void, Void, Void> {
        /**
         * This field initializer runs when the task object is constructed, on the thread that
         * calls new LoadOfflineSong() in onCreate. The directory listing happens there, and only
         * the wrapping happens in doInBackground.
         */
        ArrayList<String> files = GetFiles(PerfectjamuMenuSplash.musicFolder);
        Perfectjamuoffline trackPerfectjamuoffline;
        String card = PerfectjamuMenuSplash.musicFolder;
        // Filled off the main thread, then handed to the adapter's list in onPostExecute.
        ArrayList<Object> found = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String songName;
            String filePaths;

            if (files != null) {
                for (int i = 0; i < files.size(); i++) {
                    songName = files.get(i);
                    // The path joins folder and name with "/"; for example "/sd/Music" and "a.mp3"
                    // give "/sd/Music/a.mp3", while the title keeps its ".mp3" extension.
                    filePaths = card + "/" + files.get(i);
                    trackPerfectjamuoffline = new Perfectjamuoffline(songName, filePaths);
                    found.add(trackPerfectjamuoffline);
                    Log.d("Title Songs", filePaths);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            listOffline.clear();
            listOffline.addAll(found);
            // With no files, only the empty-state view is shown and the adapter is not notified.
            if (listOffline.size() < 1) {
                listOffline.clear();
                nosong.setVisibility(View.VISIBLE);
            } else {
                nosong.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    // Names of the mp3 files directly inside the given folder
    public ArrayList<String> GetFiles(String DirectoryPath) {
        ArrayList<String> MyFiles = new ArrayList<String>();
        File f = new File(DirectoryPath);
        File[] files = f.listFiles();
        // listFiles gives null when the path is not a readable directory, and the result is then
        // an empty list.
        if (files == null) {
            return MyFiles;
        }

        for (int i = 0; i < files.length; i++) {
            String getFileName = files[i].getName();
            // The extension is the text after the last dot: for "Song.mp3", lastIndexOf gives 4,
            // so substring(5) is "mp3". A name without a dot gives -1 + 1 = 0, so the whole name
            // is compared.
            String getExt = getFileName.substring(getFileName.lastIndexOf('.') + 1, getFileName.length());
            // Only the exact spellings "MP3" and "mp3" match, so "Song.Mp3" is left out.
            // Subfolders are not entered.
            if (getExt.equals("MP3") || getExt.equals("mp3")) {
                MyFiles.add(files[i].getName());
            }
        }

        return MyFiles;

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
                // The query listener is set here, when the search item is selected, rather than
                // when the menu is created.
                final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        Intent intent = new Intent(PerfectjamuDownlaodMain.this, PerfectjamuMenuSearch.class);
                        intent.putExtra("query", query);
                        startActivity(intent);
                        // Returning false after starting PerfectjamuMenuSearch leaves the
                        // submission to SearchView's default handling as well.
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
