/*
 * Reads the query from the launching Intent, URL-encodes it onto the search endpoint and fetches
 * the results off the main thread with LoadSearch. The results, with ad rows mixed in, are kept in
 * the static listSearch and shown through PerfectjamuTopMain.showTracks under origin "search".
 */
package com.example.perfectjamu;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.perfectjamu.Iteams.PerfectjamuApiRes;
import com.example.perfectjamu.Iteams.Perfectjamuonline;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Searches the catalogue for the extra "query" and opens the tapped track in the player.
 */
public class PerfectjamuMenuSearch extends AppCompatActivity {

    /**
     * Public and static, so it can be reached from other screens; each search replaces it rather
     * than appending to it.
     */
    public static List<Perfectjamuonline> listSearch = new ArrayList<>();
    RecyclerView recViewSearch;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perfectjamu_tes_search);
        String query = getIntent().getStringExtra("query");
        setTitle(query);
        recViewSearch = findViewById(R.id.recViewSearch);
        progressBar = findViewById(R.id.progressBar);
        recViewSearch.setLayoutManager(new LinearLayoutManager(this));
        try {
            // UTF-8 encoding turns spaces and symbols in the query into a form that fits in a URL.
            // Every Java platform supports UTF-8, so the catch is not expected to run.
            new LoadSearch().execute(new PerfectjamuApiRes().getSearch() + PerfectjamuApiRes.key + PerfectjamuApiRes.pname
                    + PerfectjamuApiRes.query + URLEncoder.encode(query, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public class LoadSearch extends AsyncTask<String, Void, List<Perfectjamuonline>> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<Perfectjamuonline> doInBackground(String... url) {
            // true asks for an ad row after every five tracks, so positions in this list count
            // those rows too.
            return PerfectjamuTopMain.getTracks(url[0], true);
        }

        @Override
        protected void onPostExecute(List<Perfectjamuonline> tracks) {
            progressBar.setVisibility(View.GONE);
            // null is a failed request; listSearch keeps its old results and the list on screen is
            // left as it was.
            if (tracks == null) {
                Toast.makeText(PerfectjamuMenuSearch.this, "Can't reach the server. Please check your connection.", Toast.LENGTH_SHORT).show();
                return;
            }
            // An empty result still replaces listSearch and sets an empty adapter, which clears
            // earlier rows.
            if (tracks.isEmpty()) {
                Toast.makeText(PerfectjamuMenuSearch.this, "No songs found", Toast.LENGTH_SHORT).show();
            }
            listSearch = tracks;
            PerfectjamuTopMain.showTracks(PerfectjamuMenuSearch.this, recViewSearch, tracks, "search");
        }
    }
}
