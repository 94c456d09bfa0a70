/*
 * Set-up and teardown shared by the tests. Before each test it restores app statics, makes sure
 * the server is running once per JVM and empties the folder it serves; after each test it shuts
 * Glide down. Within a test, write fills that folder, and waitFor blocks on the main looper until
 * asynchronous work shows. tapRow then touches the resulting rows.
 */
package com.example.perfectjamu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.perfectjamu.Iteams.PerfectjamuApiRes;
import com.example.perfectjamu.utils.MyApps;
import com.example.perfectjamu.utils.PopUp;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * Shared set-up: the stub server of stubs/server on the port that BuildConfig.DATA_URL names,
 * serving a music folder the tests fill; app statics reset; every media source plays for 60 s.
 */
public abstract class TestSupport {
    /**
     * The folder name carries the port, so builds whose DATA_URL uses different ports keep
     * separate folders.
     */
    static File music = new File(System.getProperty("java.io.tmpdir"), "stub-music-" + port());
    /**
     * Lives inside the served folder, so the clean-up before each test deletes it too;
     * splashWithoutSettingsGoesOffline depends on that.
     */
    static File settings = new File(music, "settings.json");

    @Before
    public void resetApp() throws Exception {
        PerfectjamuApiRes.ads_home = "off";
        PerfectjamuApiRes.adShow = 0;
        PerfectjamuApiRes.adClick = 0;
        // The string "null", not a null reference.
        PerfectjamuApiRes.popup_status = "null";
        MyApps.strict = false;
        MyApps.offlineMode = false;
        PopUp.interIntent = null;
        PerfectjamuMenuSplash.musicFolder = Environment.getExternalStorageDirectory() + "/Music";
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                // A duration of 60000 ms and a preparation delay of 0 for every data source, which
                // is why the content that write produces never matters.
                return new ShadowMediaPlayer.MediaInfo(60000, 0);
            }
        });
        // Kept in the system properties, which every Robolectric sandbox shares.
        if (System.getProperties().get("stub.server") == null) {
            // Reached by reflection because StubServer is in the default package, which a named
            // package cannot import. stopServer later casts the stored object to HttpServer.
            System.getProperties().put("stub.server", Class.forName("StubServer")
                    .getMethod("start", int.class, File.class, File.class)
                    .invoke(null, port(), music, settings));
        }
        // mkdirs comes first because listFiles gives null for a missing folder. Only entries
        // directly inside the folder are deleted.
        music.mkdirs();
        for (File f : music.listFiles()) {
            f.delete();
        }
    }

    static int port() {
        try {
            // getPort gives -1 when the URL names no port.
            return new URL(BuildConfig.DATA_URL).getPort();
        } catch (java.net.MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stops the stub server; the next test starts it again. */
    static void stopServer() {
        ((HttpServer) System.getProperties().remove("stub.server")).stop(0);
    }

    @After
    public void tearDownGlide() {
        // Drops Glide's singleton so the next test starts from a new one.
        Glide.tearDown();
    }

    /** Writes a small file of the given name (the player's media info comes from the shadow). */
    static File write(File dir, String name) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[2048]);
        out.close();
        return f;
    }

    /** Taps a laid-out row as a finger would, for lists that use RecyclerTouchListener. */
    static void tapRow(RecyclerView rv, int row) {
        // getChildAt counts laid-out children, which matches the adapter position only while the
        // list sits at its top.
        View c = rv.getChildAt(row);
        // getX and getY are relative to the RecyclerView, which is what its dispatchTouchEvent
        // expects. For example, a row at y 120 with height 80 is touched at y 160.
        float x = c.getX() + c.getWidth() / 2f, y = c.getY() + c.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, far below the long-press timeout, so it counts as a
        // tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Runs the main looper until the condition holds, letting AsyncTasks finish on their threads. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 200 rounds of idling then sleeping 25 ms, about 5 s in all. Idling runs work
        // posted to the main thread, such as AsyncTask results and the ad stubs' failure
        // callbacks, while the sleep gives worker threads time to run.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("condition not met in time");
    }
}
