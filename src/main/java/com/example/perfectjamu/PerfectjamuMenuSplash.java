/*
 * Sets the music folder, then LoadSettings fetches and parses the settings document off the main
 * thread and copies each known key into the static fields of PerfectjamuApiRes and MyApps. When
 * loading ends, whether or not it succeeded, onPostExecute sets the online flags and the home
 * screen replaces this one. The home screen reads offlineMode in its onCreate, so the flags have
 * to be set before it starts.
 */
package com.example.perfectjamu;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import com.example.perfectjamu.Iteams.PerfectjamuApiRes;
import com.example.perfectjamu.utils.MyApps;
import com.mopub.common.SdkInitializationListener;

import org.json.JSONObject;

/**
 * Launcher: reads the settings document at BuildConfig.DATA_PHP into PerfectjamuApiRes and
 * MyApps, then opens the home screen. When the settings can't be had the app runs in offline
 * mode, with no ads.
 */
public class PerfectjamuMenuSplash extends AppCompatActivity {

    /**
     * The folder the player saves songs to and the download screen lists.
     */
    public static String musicFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perfectjamu_tes_splash);
        // Set first, before the home screen starts, so screens opened from there find it filled.
        musicFolder = Environment.getExternalStorageDirectory() + "/Music";
        new LoadSettings().execute();
    }

    /**
     * Returns a listener that does nothing when initialization finishes, for callers that need one
     * to pass.
     */
    public static SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
            }
        };
    }

    public class LoadSettings extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // If readUrl or the parser throws, as with no network or a reply that is not a
                // JSON object, control goes to the catch and this run counts as failed.
                JSONObject data = new JSONObject(PerfectjamuApiRes.readUrl(BuildConfig.DATA_PHP));
                // optString with the field's current value as the fallback leaves the default in
                // place when the key is absent; a present key overwrites it.
                PerfectjamuApiRes.popup_status = data.optString("popup_status", PerfectjamuApiRes.popup_status);
                PerfectjamuApiRes.popup_title = data.optString("popup_title", PerfectjamuApiRes.popup_title);
                PerfectjamuApiRes.popup_package = data.optString("popup_package", PerfectjamuApiRes.popup_package);
                PerfectjamuApiRes.popup_desc = data.optString("popup_desc", PerfectjamuApiRes.popup_desc);
                PerfectjamuApiRes.popup_icon = data.optString("popup_icon", PerfectjamuApiRes.popup_icon);
                PerfectjamuApiRes.link_move = data.optString("link_move", PerfectjamuApiRes.link_move);
                PerfectjamuApiRes.ads_home = data.optString("ads_home", PerfectjamuApiRes.ads_home);
                PerfectjamuApiRes.id_banner_home = data.optString("id_banner_home", PerfectjamuApiRes.id_banner_home);
                PerfectjamuApiRes.id_native_home = data.optString("id_native_home", PerfectjamuApiRes.id_native_home);
                PerfectjamuApiRes.id_inter_home = data.optString("id_inter_home", PerfectjamuApiRes.id_inter_home);
                PerfectjamuApiRes.id_startapp = data.optString("id_startapp", PerfectjamuApiRes.id_startapp);
                // adShow is the number of taps PopUp counts before an interstitial is due.
                PerfectjamuApiRes.adShow = data.optInt("adShow", PerfectjamuApiRes.adShow);
                PerfectjamuApiRes.sc_key = data.optString("sc_key", PerfectjamuApiRes.sc_key);
                PerfectjamuApiRes.g_state = data.optString("g_state", PerfectjamuApiRes.g_state);
                PerfectjamuApiRes.app_status = data.optString("app_status", PerfectjamuApiRes.app_status);
                PerfectjamuApiRes.tapdaq_app_id = data.optString("tapdaq_app_id", PerfectjamuApiRes.tapdaq_app_id);
                PerfectjamuApiRes.tapdaq_client_key = data.optString("tapdaq_client_key", PerfectjamuApiRes.tapdaq_client_key);
                PerfectjamuApiRes.tapdaq_placement_tag = data.optString("tapdaq_placement_tag", PerfectjamuApiRes.tapdaq_placement_tag);
                MyApps.strict = data.optBoolean("strict", MyApps.strict);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean loaded) {
            // cekApi and errorApi are always opposite. A true offlineMode makes the home screen,
            // Top Hits, getTracks and PopUp skip their ads.
            PerfectjamuApiRes.cekApi = loaded;
            PerfectjamuApiRes.errorApi = !loaded;
            MyApps.offlineMode = !loaded;
            startActivity(new Intent(PerfectjamuMenuSplash.this, PerfectjamuMenuMain.class));
            // finish removes the splash, so Back from the home screen leaves the app instead of
            // returning here.
            finish();
        }
    }
}
