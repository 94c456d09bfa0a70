/*
 * Builds the home screen from its view binding and wires each tile to a screen, a store page or
 * the share sheet. LoadPopular fetches the popular list off the main thread, without ad rows. A
 * tapped row hands the whole list to PerfectjamuTopMain's shared list and then routes the tap
 * through PopUp, which opens the player at once or after an interstitial. The native ad slot
 * reuses the online adapter's ad row, so it shows or hides under the same settings as that row.
 */
package com.example.perfectjamu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.perfectjamu.Iteams.PerfectjamuApiRes;
import com.example.perfectjamu.Iteams.Perfectjamuonline;
import com.example.perfectjamu.adapter.PerfectjamuHomeOnlineAdapter;
import com.example.perfectjamu.adapter.PerfectjamuOnlineUp;
import com.example.perfectjamu.databinding.PerfectjamuTesActivityBinding;
import com.example.perfectjamu.utils.MyApps;
import com.example.perfectjamu.utils.PopUp;
import com.example.perfectjamu.utils.RecyclerTouchListener;

import java.util.List;

/**
 * Home screen: the search box, tiles to every part of the app, the popular tracks and a native ad.
 */
public class PerfectjamuMenuMain extends AppCompatActivity {

    PerfectjamuTesActivityBinding binding;
    List<Perfectjamuonline> listPopular;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PerfectjamuTesActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed so that a query of only spaces counts as empty and never starts a
                // search.
                String text = binding.searchthink.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(PerfectjamuMenuMain.this, "Please type a song or an artist", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(PerfectjamuMenuMain.this, PerfectjamuMenuSearch.class);
                intent.putExtra("query", text);
                startActivity(intent);
            }
        });
        // open builds one listener per target, so each tile starts its screen with a plain Intent
        // and no extras.
        binding.tophits.setOnClickListener(open(PerfectjamuTopMain.class));
        binding.download.setOnClickListener(open(PerfectjamuDownlaodMain.class));
        binding.library.setOnClickListener(open(PerfectjamuLibraryMain.class));
        binding.rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store app is tried first; when no activity handles that scheme, the
                // ActivityNotFoundException falls back to the store's web page in a browser.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName())));
                }
            }
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, "Share App Via"));
            }
        });
        binding.privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url))));
            }
        });

        // The native ad is an ad row of the online list, so it follows ads_home the same way.
        if (!MyApps.offlineMode && !PerfectjamuApiRes.ads_home.equals("off")) {
            // An adapter with no list is made only to build one view holder of viewType 1, the ad
            // row, and that holder's view is placed in the native slot.
            binding.adNative.addView(new PerfectjamuOnlineUp(this, null).onCreateViewHolder(binding.adNative, 1).itemView);
        } else {
            binding.lytNative.setVisibility(View.GONE);
        }

        binding.appBar.recViewHome.setLayoutManager(new LinearLayoutManager(this));
        binding.appBar.recViewHome.addOnItemTouchListener(new RecyclerTouchListener(this, binding.appBar.recViewHome, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Next and previous in the player walk this list.
                PerfectjamuTopMain.listPerfectjamuonlineTop = listPopular;
                // The position maps straight onto listPopular because LoadPopular fetches it
                // without ad rows. Rows only exist after listPopular is set, so it is never null
                // here.
                PopUp.interIntent = PerfectjamuTopMain.playerIntent(PerfectjamuMenuMain.this, listPopular.get(position), position, "top");
                PopUp.showInter(PerfectjamuMenuMain.this);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // The task runs once per onCreate, so a recreated activity fetches the list again.
        new LoadPopular().execute(new PerfectjamuApiRes().getPopular() + PerfectjamuApiRes.key + PerfectjamuApiRes.pname);
    }

    /**
     * Wraps the target class in a listener so each tile needs one line; the parameter is final so
     * the anonymous listener can capture it.
     */
    private View.OnClickListener open(final Class<?> screen) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PerfectjamuMenuMain.this, screen));
            }
        };
    }

    public class LoadPopular extends AsyncTask<String, Void, List<Perfectjamuonline>> {

        @Override
        protected void onPreExecute() {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.tvNoitem.setVisibility(View.GONE);
        }

        @Override
        protected List<Perfectjamuonline> doInBackground(String... url) {
            // false asks getTracks for no ad rows, which keeps list positions equal to track
            // positions for the touch listener.
            return PerfectjamuTopMain.getTracks(url[0], false);
        }

        @Override
        protected void onPostExecute(List<Perfectjamuonline> tracks) {
            binding.progressBar.setVisibility(View.GONE);
            // null means the request or the parsing failed, and empty means the server sent no
            // tracks; both show the same empty-state text.
            if (tracks == null || tracks.isEmpty()) {
                binding.tvNoitem.setVisibility(View.VISIBLE);
                return;
            }
            // Stored before the adapter is set, so any tap on a row finds the list already in
            // place.
            listPopular = tracks;
            binding.appBar.recViewHome.setAdapter(new PerfectjamuHomeOnlineAdapter(PerfectjamuMenuMain.this, (List) tracks));
        }
    }
}
