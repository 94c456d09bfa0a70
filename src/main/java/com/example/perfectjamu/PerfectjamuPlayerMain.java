/*
 * Plays one track chosen on another screen and steps forward or back through that screen's static
 * track list. onCreate reads the category, position and origin extras, takes the title and URL
 * from a parcelable extra, and calls startMusic, which resets the single MediaPlayer and prepares
 * the new source: asynchronously for "online", synchronously otherwise. Once prepared, the
 * listener starts playback and a 100 ms Handler loop that drives the time labels and seek bar; on
 * completion the track either plays again or getNext advances. The static pos, trackUrl and
 * dnl_link carry the current track between calls, and DownloadProcess saves that source to the
 * Music folder when MyApps.strict is set.
 */
package com.example.perfectjamu;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.perfectjamu.Iteams.PerfectjamuApiRes;
import com.example.perfectjamu.Iteams.Perfectjamuoffline;
import com.example.perfectjamu.Iteams.Perfectjamuonline;
import com.example.perfectjamu.utils.MyApps;
import com.example.perfectjamu.utils.Spanduk;
import com.example.perfectjamu.utils.Utilities;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own seek bar listener: touching the bar pauses the label loop, and releasing
 * it seeks the player and restarts the loop.
 */
public class PerfectjamuPlayerMain extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Holds the banner from Spanduk when not in offline mode, and is hidden otherwise.
     */
    public RelativeLayout adView;
    RelativeLayout banner;
    RelativeLayout btndown, btnlibrary, btnrete, btnshare;
    ImageView playerState, ff, rew, repeat, download, getImg;
    ImageView playerImg;
    ProgressBar playerProgress;
    SeekBar seekBar;
    TextView playerTitle, songDur, songTot;
    RelativeLayout playerRate;
    
    /**
     * Extra keys: LIST_ONLINE carries a Perfectjamuonline, and LIST_OFFLINE carries a
     * Perfectjamuoffline for both the "offline" and "library" categories.
     */
    public static final String LIST_ONLINE = "listOnline";
    public static final String LIST_OFFLINE = "listOffline";

    private static String yt_id;
    /**
     * Static, so they outlive the instance. trackUrl is what the download saves outside the
     * "genre" origin; dnl_link is set by startMusic to the source it plays, and by getMediaSource
     * to the stream URL it resolves.
     */
    private static String trackUrl, song_url, dnl_link;
    String trackImg;
    String trackTitle, origin, cat;
    /**
     * Static, so the current index outlives this instance and is shared by every instance. getNext
     * and getPrevious both read and write it.
     */
    public static int pos;
    /**
     * One player is reused for every track through reset; onDestroy releases it and sets it to
     * null.
     */
    MediaPlayer mediaPlayer;

    public AudioManager audioManager;
    Utilities utilities;
    /**
     * Created while the activity is constructed, so its posts run on the main thread, where the
     * views can be touched.
     */
    private Handler mHandler = new Handler();
    
    /**
     * Built anew on each save click and shown and updated by DownloadProcess, so it must exist
     * before the task is executed.
     */
    ProgressDialog mProgressDialog;

    /**
     * Toggled by repeatButton and read only in the completion listener.
     */
    boolean repeat_status = false;
    /**
     * Seek steps in milliseconds. Only seekBackwardTime is read, as the restart threshold in getPrevious.
     */
    private int seekForwardTime = 5000;
    private int seekBackwardTime = 5000;
    
    /**
     * Wires the views, loads the first track, then sets the player callbacks and a download button
     * whose action depends on the category and strict mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perfectjamu_tes_player);

        // Keeps the screen on while this player is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        adView = findViewById(R.id.adView);
        btndown = findViewById(R.id.btndownload);
        btnlibrary = findViewById(R.id.btnlibrary);
        btnrete = findViewById(R.id.btnrete);
        btnshare = findViewById(R.id.btnshare);
        playerState = findViewById(R.id.btn_play);
        ff = findViewById(R.id.btn_forward);
        rew = findViewById(R.id.btn_backward);
        repeat = findViewById(R.id.btn_repeat);
        download = findViewById(R.id.download);
        playerImg = findViewById(R.id.playerImg);
        seekBar = findViewById(R.id.audio_progress_control);
        playerProgress = findViewById(R.id.playerProgress);
        playerTitle = findViewById(R.id.playerTitle);
        songDur = findViewById(R.id.slidepanel_time_progress);
        songTot = findViewById(R.id.slidepanel_time_total);
        playerRate = findViewById(R.id.player_rate);

        mediaPlayer = new MediaPlayer();
        utilities = new Utilities();

        // Set before any data source is given, as the stream type must be.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        if (!MyApps.offlineMode) {
            Spanduk.showBanner(PerfectjamuPlayerMain.this, adView);
        } else {
            adView.setVisibility(View.GONE);
        }

        // The launching intent must carry a "cat" extra, since cat is compared with string
        // constants below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cat = extras.getString("cat");
            pos = extras.getInt("pos");
            origin = extras.getString("origin");
        }

        Intent intent = getIntent();
        // Only the "online" entry has an id and an image; "offline" and "library" entries give
        // just a title and a URL.
        if (cat.equals("online")) {
            Perfectjamuonline listPerfectjamuonline = intent.getParcelableExtra(LIST_ONLINE);
            yt_id = listPerfectjamuonline.getId();
            trackTitle = listPerfectjamuonline.getTrackTitle();
            trackUrl = listPerfectjamuonline.getTrackUrl();
            trackImg = listPerfectjamuonline.getTrackImg();
        } else if (cat.equals("offline")) {
            Perfectjamuoffline listPerfectjamuoffline = intent.getParcelableExtra(LIST_OFFLINE);
            trackTitle = listPerfectjamuoffline.getTrackTitle();
            trackUrl = listPerfectjamuoffline.getTrackUrl();
        } else if (cat.equals("library")) {
            Perfectjamuoffline listPerfectjamuoffline = intent.getParcelableExtra(LIST_OFFLINE);
            trackTitle = listPerfectjamuoffline.getTrackTitle();
            trackUrl = listPerfectjamuoffline.getTrackUrl();
        }

        // The popup ad shows only in strict mode and when the server-supplied popup_status is "y".
        if (MyApps.strict && PerfectjamuApiRes.popup_status.equals("y")) {
            popupAds();
        }

        seekBar.setOnSeekBarChangeListener(this);
        playerTitle.setText(trackTitle);
        playerTitle.setSelected(true);
        playerTitle.setSingleLine(true);
        playerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        if (mediaPlayer.isPlaying() || mediaPlayer.isLooping() || mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }

        playerRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApps();
            }
        });

        // For "online" the prepared callback arrives through the main thread's message queue, so
        // it runs only after onCreate returns and the listeners below are in place.
        startMusic(cat, yt_id, trackTitle, trackUrl, trackImg);
        
        // Stops and resets playback before opening the saved list, and finishes this screen so two
        // players do not overlap.
        btndown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pIntent = new Intent(getApplication(), PerfectjamuDownlaodMain.class);
                mediaPlayer.stop();
                mediaPlayer.reset();
                startActivity(pIntent);
                finish();
            }
        });

        // Same sequence as the download list button, but it opens the library screen.
        btnlibrary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent lIntent = new Intent(getApplication(), PerfectjamuLibraryMain.class);
                mediaPlayer.stop();
                mediaPlayer.reset();
                startActivity(lIntent);
                finish();
            }
        });

        btnrete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApps();
            }
        });

        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();
            }
        });
        
        // Hides the loading spinner, shows the download and repeat buttons, starts the label loop,
        // and calls playpausebutton, which starts playback because a freshly prepared player is
        // not playing.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (playerProgress.getVisibility() == View.VISIBLE) {
                    playerProgress.setVisibility(View.GONE);
                }
                download.setVisibility(View.VISIBLE);
                repeat.setVisibility(View.VISIBLE);
                updateProgressBar();
                playpausebutton();
            }
        });

        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                playerTitle.setText("Sorry. This song is unavailable. Please select another song to play.");
                playerState.setVisibility(View.INVISIBLE);
                return true;
            }
        });

        // In repeat mode the same track plays again; otherwise the next entry of the origin list
        // is loaded.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (repeat_status) {
                    completingplay();
                } else {
                    getNext(cat, origin, pos);
                }

            }
        });

        playerState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playpausebutton();
            }
        });

        // Both step buttons pass the static pos, so each step starts from the index of the track
        // now loaded.
        ff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNext(cat, origin, pos);
            }
        });

        rew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPrevious(cat, origin, pos);
            }
        });

        repeat.setImageResource(R.drawable.ic_baseline_repeat);
        repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                repeatButton();
            }
        });

        // "offline", "library", and "online" without strict mode get a stop icon that stops
        // playback and goes back; only "online" in strict mode gets the save action.
        if (cat.equals("offline")) {
            download.setImageResource(R.drawable.ic_baseline_stop);
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mediaPlayer != null && (mediaPlayer.isPlaying() || mediaPlayer.isLooping())) {
                        mediaPlayer.stop();
                    }
                    onBackPressed();
                }
            });   
        } else if (cat.equals("library")) {
            download.setImageResource(R.drawable.ic_baseline_stop);
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mediaPlayer != null && (mediaPlayer.isPlaying() || mediaPlayer.isLooping())) {
                        mediaPlayer.stop();
                    }
                    onBackPressed();
                }
            });
        } else {
            if (MyApps.strict) {
                download.setImageResource(R.drawable.ic_baseline_vertical);
                download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        
                        // The dialog starts indeterminate because the file length is unknown until
                        // the first progress update.
                        mProgressDialog = new ProgressDialog(PerfectjamuPlayerMain.this);
                        mProgressDialog.setMessage("Prepare for saving, please wait!");
                        mProgressDialog.setIndeterminate(true);
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        // Progress dialog can press back key to dismiss
                        mProgressDialog.setCancelable(true);
                        
                        final DownloadProcess downloadTask = new DownloadProcess(PerfectjamuPlayerMain.this);
                        
                        // A "genre" origin saves dnl_link, which can hold a resolved stream URL;
                        // every other origin saves the static trackUrl.
                        if (!origin.equals("genre")) {
                            downloadTask.execute(trackUrl);
                        } else {
                            downloadTask.execute(dnl_link);
                        }

                        // cancel(true) interrupts the worker, and the copy loop checks isCancelled
                        // after each chunk read.
                        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                downloadTask.cancel(true);
                            }
                        });

                    }
                });   
            } else {
                download.setImageResource(R.drawable.ic_baseline_stop);
                download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mediaPlayer != null && (mediaPlayer.isPlaying() || mediaPlayer.isLooping())) {
                            mediaPlayer.stop();
                        }
                        onBackPressed();
                    }
                });
            }
        }

    }

    /**
     * Advances the static pos by one and plays that entry from the static list named by source:
     * "top", "search", "saved" or "songs". param is the category passed to startMusic, which
     * chooses async or sync prepare. In the two online lists, entries whose view type is not 0 are
     * skipped by recursing with the new index. At the end of a list pos goes back to the value
     * passed in, and a toast is shown. Example: pos 4 with 5 entries gives 5, and 5 >= 5 ends
     * there with pos set back to 4.
     */
    public void getNext(String param, String source, int pos) {

        // The spinner stays until onPrepared hides it, or until one of the branches below ends
        // without loading.
        playerProgress.setVisibility(View.VISIBLE);
        playerState.setVisibility(View.INVISIBLE);

        PerfectjamuPlayerMain.pos = pos+1;
        if (source.equals("top")) {
            if (PerfectjamuPlayerMain.pos >= PerfectjamuTopMain.listPerfectjamuonlineTop.size()) {
                Toast.makeText(PerfectjamuPlayerMain.this, "This is the last songs", Toast.LENGTH_SHORT).show();
                playerProgress.setVisibility(View.GONE);
                playerState.setVisibility(View.VISIBLE);
                // Nothing new loads at the end, so the button is shown again with the pause icon.
                playerState.setImageResource(R.drawable.ic_baseline_pause_circle);
                PerfectjamuPlayerMain.pos = pos;
            } else {
                Perfectjamuonline track = PerfectjamuTopMain.listPerfectjamuonlineTop.get(PerfectjamuPlayerMain.pos);
                if (track.getViewType() == 0) {
                    yt_id = track.getId();
                    trackTitle = track.getTrackTitle();
                    trackUrl = track.getTrackUrl();
                    trackImg = track.getTrackImg();
                    startMusic(param, yt_id, trackTitle, trackUrl, trackImg);
                } else {
                    getNext(param, source, PerfectjamuPlayerMain.pos);
                }
            }
        } else if (source.equals("search")) {
            if (PerfectjamuPlayerMain.pos >= PerfectjamuMenuSearch.listSearch.size()) {
                Toast.makeText(PerfectjamuPlayerMain.this, "This is the last songs", Toast.LENGTH_SHORT).show();
                playerProgress.setVisibility(View.GONE);
                playerState.setVisibility(View.VISIBLE);
                playerState.setImageResource(R.drawable.ic_baseline_pause_circle);
                PerfectjamuPlayerMain.pos = pos;
            } else {
                Perfectjamuonline track = PerfectjamuMenuSearch.listSearch.get(PerfectjamuPlayerMain.pos);
                if (track.getViewType() == 0) {
                    yt_id = track.getId();
                    trackTitle = track.getTrackTitle();
                    trackUrl = track.getTrackUrl();
                    trackImg = track.getTrackImg();
                    startMusic(param, yt_id, trackTitle, trackUrl, trackImg);
                } else {
                    getNext(param, source, PerfectjamuPlayerMain.pos);
                }
            }
        } else if (source.equals("saved")) {
            if (PerfectjamuPlayerMain.pos >= PerfectjamuDownlaodMain.listOffline.size()) {
                Toast.makeText(PerfectjamuPlayerMain.this, "This is the last songs", Toast.LENGTH_SHORT).show();
                playerProgress.setVisibility(View.GONE);
                playerState.setVisibility(View.VISIBLE);
                playerState.setImageResource(R.drawable.ic_baseline_pause_circle);
                PerfectjamuPlayerMain.pos = pos;
            } else {
                // Saved and library entries carry no id or image, so null is passed for both.
                Perfectjamuoffline listPerfectjamuoffline = (Perfectjamuoffline) PerfectjamuDownlaodMain.listOffline.get(PerfectjamuPlayerMain.pos);
                trackTitle = listPerfectjamuoffline.getTrackTitle();
                trackUrl = listPerfectjamuoffline.getTrackUrl();
                startMusic(param, null, trackTitle, trackUrl, null);
            }
        } else if (source.equals("songs")) {
            if (PerfectjamuPlayerMain.pos >= PerfectjamuLibraryMain.listSongs.size()) {
                Toast.makeText(PerfectjamuPlayerMain.this, "This is the last songs", Toast.LENGTH_SHORT).show();
                playerProgress.setVisibility(View.GONE);
                playerState.setVisibility(View.VISIBLE);
                playerState.setImageResource(R.drawable.ic_baseline_pause_circle);
                PerfectjamuPlayerMain.pos = pos;
            } else {
                Perfectjamuoffline listPerfectjamuoffline = (Perfectjamuoffline) PerfectjamuLibraryMain.listSongs.get(PerfectjamuPlayerMain.pos);
                trackTitle = listPerfectjamuoffline.getTrackTitle();
                trackUrl = listPerfectjamuoffline.getTrackUrl();
                startMusic(param, null, trackTitle, trackUrl, null);
            }
        } else {
            // Any other source has no list here: the current track stays.
            playerProgress.setVisibility(View.GONE);
            playerState.setVisibility(View.VISIBLE);
            PerfectjamuPlayerMain.pos = pos;
        }

    }

    /**
     * Restarts the current track if at least seekBackwardTime (5000 ms) has played; otherwise it
     * loads the previous entry of the origin list. Example: at 7000 ms, 7000 - 5000 >= 0, so the
     * player seeks to 0 and pos is restored; at 3000 ms with pos 2, entry 1 loads. From index 0,
     * pos becomes -1 and the branch below shows "first song" and stops the player, leaving pos at
     * -1 so that a later next step lands on 0.
     */
    public void getPrevious(String param, String source, int pos) {
        
        // The test reads the static pos while the step uses the parameter; the step buttons pass
        // the static value, so both agree there.
        if (PerfectjamuPlayerMain.pos > 0) {
            PerfectjamuPlayerMain.pos = pos-1;
        } else {
            PerfectjamuPlayerMain.pos = -1;
        }

        // The index step is done first and is undone here when the track only restarts, so pos
        // keeps pointing at the playing entry.
        int currentPosition = mediaPlayer.getCurrentPosition();
        if (currentPosition - seekBackwardTime >= 0) {
            mediaPlayer.seekTo(0);
            PerfectjamuPlayerMain.pos = pos;
        } else {

            playerProgress.setVisibility(View.VISIBLE);
            playerState.setVisibility(View.INVISIBLE);

            if (source.equals("top")) {
                if (PerfectjamuPlayerMain.pos < 0) {
                    Toast.makeText(PerfectjamuPlayerMain.this, "This is the first songs", Toast.LENGTH_SHORT).show();
                    // The label loop is removed before the player is reset, so it stops reading a
                    // player that no longer has a source.
                    mHandler.removeCallbacks(mUpdateTimeTask);
                    if (mediaPlayer.isPlaying() || mediaPlayer.isLooping() || mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }
                } else {
                    Perfectjamuonline track = PerfectjamuTopMain.listPerfectjamuonlineTop.get(PerfectjamuPlayerMain.pos);
                    if (track.getViewType() == 0) {
                        yt_id = track.getId();
                        trackTitle = track.getTrackTitle();
                        trackUrl = track.getTrackUrl();
                        trackImg = track.getTrackImg();
                        startMusic(param, yt_id, trackTitle, trackUrl, trackImg);
                    } else {
                        getPrevious(param, source, PerfectjamuPlayerMain.pos);
                    }
                }
            } else if (source.equals("search")) {
                if (PerfectjamuPlayerMain.pos < 0) {
                    Toast.makeText(PerfectjamuPlayerMain.this, "This is the first songs", Toast.LENGTH_SHORT).show();
                    mHandler.removeCallbacks(mUpdateTimeTask);
                    if (mediaPlayer.isPlaying() || mediaPlayer.isLooping() || mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }
                } else {
                    Perfectjamuonline track = PerfectjamuMenuSearch.listSearch.get(PerfectjamuPlayerMain.pos);
                    if (track.getViewType() == 0) {
                        yt_id = track.getId();
                        trackTitle = track.getTrackTitle();
                        trackUrl = track.getTrackUrl();
                        trackImg = track.getTrackImg();
                        startMusic(param, yt_id, trackTitle, trackUrl, trackImg);
                    } else {
                        getPrevious(param, source, PerfectjamuPlayerMain.pos);
                    }
                }
            } else if (source.equals("saved")) {
                if (PerfectjamuPlayerMain.pos < 0) {
                    Toast.makeText(PerfectjamuPlayerMain.this, "This is the first songs", Toast.LENGTH_SHORT).show();
                    mHandler.removeCallbacks(mUpdateTimeTask);
                    if (mediaPlayer.isPlaying() || mediaPlayer.isLooping() || mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }
                } else {
                    Perfectjamuoffline listPerfectjamuoffline = (Perfectjamuoffline) PerfectjamuDownlaodMain.listOffline.get(PerfectjamuPlayerMain.pos);
                    trackTitle = listPerfectjamuoffline.getTrackTitle();
                    trackUrl = listPerfectjamuoffline.getTrackUrl();
                    startMusic(param, null, trackTitle, trackUrl, null);
                }
            } else if (source.equals("songs")) {
                if (PerfectjamuPlayerMain.pos < 0) {
                    Toast.makeText(PerfectjamuPlayerMain.this, "This is the first songs", Toast.LENGTH_SHORT).show();
                    mHandler.removeCallbacks(mUpdateTimeTask);
                    if (mediaPlayer.isPlaying() || mediaPlayer.isLooping() || mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }
                } else {
                    Perfectjamuoffline listPerfectjamuoffline = (Perfectjamuoffline) PerfectjamuLibraryMain.listSongs.get(PerfectjamuPlayerMain.pos);
                    trackTitle = listPerfectjamuoffline.getTrackTitle();
                    trackUrl = listPerfectjamuoffline.getTrackUrl();
                    startMusic(param, null, trackTitle, trackUrl, null);
                }
            } else {
                // Any other source has no list here, so the current track stays and the spinner is
                // hidden.
                playerProgress.setVisibility(View.GONE);
                playerState.setVisibility(View.VISIBLE);
                PerfectjamuPlayerMain.pos = pos;
            }

        }

    }

    /**
     * Loads a track into the shared player. It stops the label loop, resets the player, sets the
     * artwork, records the source in dnl_link and prepares it. In strict mode the artwork is the
     * track image, and otherwise the launcher icon, which is also the fallback when loading fails.
     * "online" uses prepareAsync, so the network fetch stays off the main thread and onPrepared
     * starts playback; other categories prepare synchronously. An IOException leaves a message in
     * the title and hides the spinner.
     */
    public void startMusic(String param, String yt_id, String trackTitle, String trackUrl, String trackImg) {
        playerTitle.setText(trackTitle);

        // Removed before the reset so the 100 ms task does not query the player while it changes
        // state.
        mHandler.removeCallbacks(mUpdateTimeTask);
        if (mediaPlayer.isPlaying() || mediaPlayer.isLooping() || mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }

        if (MyApps.strict) {
            Glide.with(PerfectjamuPlayerMain.this)
                    .load(trackImg)
                    .error(R.mipmap.ic_launcher)
                    .into(playerImg);
        } else {
            Glide.with(PerfectjamuPlayerMain.this)
                    .load(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(playerImg);
        }
        
        try {

            // The source handed to the player is also what a "genre" track saves.
            dnl_link = trackUrl;
            // reset returns the player to the idle state, the only state in which setDataSource is
            // allowed.
            mediaPlayer.reset(); 
            if (param.equals("online")) {

                mediaPlayer.setDataSource(trackUrl);
                mediaPlayer.prepareAsync();

            } else {

                mediaPlayer.setDataSource(trackUrl);
                // Blocks the main thread until the local source is ready.
                mediaPlayer.prepare();

            }

        } catch (IOException e) {
            e.printStackTrace();
            playerProgress.setVisibility(View.GONE);
            playerTitle.setText("Sorry. This song is unavailable. Please select another song to play.");
        }
    }

    /**
     * Resolves a URL containing "progressive" on a worker thread. It requests the URL with a
     * client_id query built from PerfectjamuApiRes.sc_key, reads the whole response, and takes its
     * JSON "url" field into song_url and dnl_link. It then waits 1500 ms, and its finally block
     * hands song_url to the player with prepareAsync. Any other URL resets the player and shows a
     * message instead.
     */
    public void getMediaSource(final String strurl) {

        Log.e("song url is", strurl);
        if (strurl.contains("progressive")) {

            Thread t1 = new Thread() {
                @Override
                public void run() {

                    try {
                        try {

                            URL urlObject;
                            // The query is added with "?", so strurl must not already contain a
                            // query string.
                            urlObject = new URL(strurl + "?client_id=" + PerfectjamuApiRes.sc_key);
                            HttpURLConnection ucon = (HttpURLConnection) urlObject.openConnection();
                            ucon.setUseCaches(false);
                            ucon.setDefaultUseCaches(false);
                            ucon.connect();
                            BufferedReader bufferedReader;
                            InputStream is;
                            is = ucon.getInputStream();
                            bufferedReader = new BufferedReader(new InputStreamReader(is));
                            String line = "";
                            String reads = "";
                            // Lines are joined with no separator, which JSON parsing tolerates
                            // because line breaks are only whitespace there.
                            while (line != null) {
                                line = bufferedReader.readLine();
                                reads = reads + line;
                            }

                            try {
                                JSONObject mysong1 = new JSONObject(reads);
                                song_url = mysong1.getString("url");
                                // dnl_link is the download source used when origin is "genre".
                                dnl_link = song_url;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            ucon.disconnect();

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        sleep(1500);
                    } catch (InterruptedException e) {
                        // interrupted while waiting: play whatever URL was resolved
                    } finally {
                        // The finally block runs whether or not the fetch or the parse succeeded,
                        // so the player gets whatever song_url holds at that point, possibly a
                        // value from an earlier call.
                        Log.e("songUrl = ", song_url);
                        try {
                            // These calls run on the worker thread; the prepared and error
                            // callbacks still arrive on the main thread, where the player was
                            // created.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(song_url);
                            mediaPlayer.prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            };
            t1.start();

        } else {

            mediaPlayer.reset();
            playerTitle.setText("Sorry.. This song can't playing. Please select other song...");

        }

    }

    /**
     * Each call starts one self-reposting chain, so the seek handler removes pending callbacks
     * before calling this again to keep a single chain running.
     */
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Every 100 ms it reads duration and position in milliseconds, formats both with Utilities,
     * converts them to a seek bar value and posts itself again. The chain stops only through
     * removeCallbacks in startMusic, the seek touch, the first-song branches and onDestroy.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            long totalDuration = mediaPlayer.getDuration();
            long currentDuration = mediaPlayer.getCurrentPosition();

            songTot.setText("" + utilities.milliSecondsToTimer(totalDuration));
            songDur.setText("" + utilities.milliSecondsToTimer(currentDuration));

            int progress = (utilities.getProgressPercentage(currentDuration, totalDuration));
            seekBar.setProgress(progress);

            mHandler.postDelayed(this, 100);
        }
    };

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
    }

    /**
     * Stops the loop so it does not move the thumb while the user drags it.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    /**
     * Converts the released bar value back to milliseconds of the current duration with Utilities,
     * seeks there and restarts the loop.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mHandler.removeCallbacks(mUpdateTimeTask);
        int totalDuration = mediaPlayer.getDuration();
        int currentPosition = utilities.progressToTimer(seekBar.getProgress(), totalDuration);
        mediaPlayer.seekTo(currentPosition);
        updateProgressBar();
    }

    /**
     * Switches between repeat-one and normal mode and swaps the icon to match.
     */
    public void repeatButton() {
        if (repeat_status) {
            repeat.setImageResource(R.drawable.ic_baseline_repeat);
            repeat_status = false;
        } else {
            repeat.setImageResource(R.drawable.ic_baseline_repeat_one);
            repeat_status = true;
        }
    }

    /**
     * Called from the completion listener, where the player is no longer playing, so the else
     * branch runs: start() on a completed MediaPlayer plays again from the beginning, and the
     * label loop is restarted.
     */
    public void completingplay() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        } else {
            playpausebutton();
            updateProgressBar();
        }
    }

    /**
     * Serves both the play button and onPrepared; it makes the button visible, because getNext and
     * getPrevious hide it while loading.
     */
    public void playpausebutton() {
        if (playerState.getVisibility() != View.VISIBLE) {
            playerState.setVisibility(View.VISIBLE);
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playerState.setImageResource(R.drawable.ic_baseline_play_circle);
        } else {
            mediaPlayer.start();
            playerState.setImageResource(R.drawable.ic_baseline_pause_circle);
        }
    }

    /**
     * The loop is removed before the player is released, so no queued tick reads a released
     * player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mUpdateTimeTask);
        if (playerProgress != null) {
            playerProgress = null;
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isLooping() || mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Builds a translucent dialog from the server-supplied popup fields: icon through Picasso with
     * the launcher icon on error, title and description. Install opens the store page for
     * popup_package through the market scheme and closes the dialog; the close image only closes
     * it.
     */
    public void popupAds() {
        final Dialog mDialog = new Dialog(PerfectjamuPlayerMain.this, R.style.Theme_AppCompat_Translucent);
        View view = getLayoutInflater().inflate(R.layout.perfectjamu_tes_popup, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        ImageView icon_ad = view.findViewById(R.id.ic_icon);
        Picasso.get()
                .load(PerfectjamuApiRes.popup_icon)
                .error(R.mipmap.ic_launcher)
                .into(icon_ad);
        TextView titleView = view.findViewById(R.id.txttitle);
        titleView.setText(PerfectjamuApiRes.popup_title);
        TextView descView = view.findViewById(R.id.textdesc);
        descView.setText(PerfectjamuApiRes.popup_desc);
        final ImageView imgClose = view.findViewById(R.id.imageView_close);
        TextView txtInnstall = view.findViewById(R.id.text_innstal);
        txtInnstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goMark = new Intent(Intent.ACTION_VIEW);
                goMark.setData(Uri.parse("market://details?id=" + PerfectjamuApiRes.popup_package));
                startActivity(goMark);
                mDialog.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Shares a text link to this app's own store listing, built from getPackageName, through the
     * system chooser.
     */
    private void shareApp() {
        Intent mMessageIntent = new Intent(Intent.ACTION_SEND);
        mMessageIntent.setType("text/plain");
        mMessageIntent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(mMessageIntent, "Share App Via"));
    }

    /**
     * Opens the store app for this package; if no app handles the market scheme, it falls back to
     * the web store page.
     */
    private void rateApps() {
        String APPSPACKAGE = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APPSPACKAGE)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                    + APPSPACKAGE)));
        }
    }

    // AsyncTask show progress to download or saved music
    private class DownloadProcess extends AsyncTask<String, Integer, String> {

        /**
         * The activity passed in at construction, used for the power service and toasts.
         */
        private Context context;
        private PowerManager.WakeLock mWakeLock;
        /**
         * Set in doInBackground to the Music folder under external storage.
         */
        private String folder;

        public DownloadProcess(Context context) {
            this.context = context;
        }

        /**
         * Copies sUrl[0] into the Music folder under a name made from trackTitle: quotes become
         * underscores, slashes are removed and ".mp3" is added. Example: He said "Hi"/x gives He
         * said _Hi_x.mp3. It returns null on success or on cancel, and otherwise a text describing
         * the failure, which onPostExecute treats as an error.
         */
        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // If the folder cannot be created, FileOutputStream throws below and the catch
                // returns its text as the failure result.
                folder = Environment.getExternalStorageDirectory() + File.separator + "Music/";
                File myDir = new File(folder);
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }

                String fname = trackTitle.replaceAll("\"", "_").replaceAll("'", "_").replace("/","") + ".mp3";
                File file = new File(myDir, fname);
                // download the file
                input = connection.getInputStream();
                output = new FileOutputStream(file);

                byte data[] = new byte[8192];
                long total = 0;
                int count;

                // Reads in 8192-byte chunks and checks for cancellation before writing each chunk.
                while ((count = input.read(data)) != -1) {
                    // allow canceling with back button
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    // update the progress bar
                    if (fileLength > 0) {
                        // Only a positive length gives a percentage: 4,194,304 of 8,388,608 bytes
                        // gives 50. total is a long, so total * 100 cannot overflow an int.
                        publishProgress((int) (total * 100 / fileLength));
                    }

                    output.write(data, 0, count);

                }
            } catch (Exception e) {
                // Any failure, including a bad URL or I/O error, ends here and reaches
                // onPostExecute as a non-null result.
                return e.toString();
            } finally {
                // Runs after every return above, so both streams and the connection are closed on
                // success, on failure and on cancel.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        /**
         * Runs on the main thread before doInBackground, so the dialog built by the click handler
         * is shown before any bytes are read.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            // A partial wake lock keeps the CPU running if the screen turns off during the
            // download. It is released in onPostExecute, or in onCancelled.
            mWakeLock.acquire();
            mProgressDialog.show();
        }

        @Override
        protected void onCancelled() {
            // Back on the dialog cancels the task, and then onPostExecute does not run.
            mWakeLock.release();
        }

        /**
         * Posted only when the length is known, so the first update turns the dialog into a 0 to
         * 100 bar and stops touches outside from closing it.
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {
            mProgressDialog.setMessage("Downloading...");
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            mWakeLock.release();
            mProgressDialog.dismiss();
            if (result != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(PerfectjamuPlayerMain.this)) {
                        requestPermissions(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        }, 14022);
                        Toast.makeText(context, "Please allow app to access the storage file", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context,"Sorry. You can't download this file due to Copyright policy.",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context,"Sorry. You can't download this file due to Copyright policy.",Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

}
