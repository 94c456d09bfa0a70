package com.example.perfectjamu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest extends TestSupport {
    @Test
    public void splashOpensHome() throws Exception {
        FileWriter w = new FileWriter(settings);
        w.write("{\"ads_home\":\"ad\",\"strict\":true,\"adShow\":4}");
        w.close();
        write(music, "Band - Song One.mp3");
        final PerfectjamuMenuSplash splash = Robolectric.buildActivity(PerfectjamuMenuSplash.class).setup().get();
        waitFor(() -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PerfectjamuMenuMain.class.getName(), next.getComponent().getClassName());
        assertEquals("ad", com.example.perfectjamu.Iteams.PerfectjamuApiRes.ads_home);
        final PerfectjamuMenuMain home = Robolectric.buildActivity(PerfectjamuMenuMain.class, next).setup().get();
        waitFor(() -> home.binding.appBar.recViewHome.getAdapter() != null);
        assertEquals(1, home.binding.appBar.recViewHome.getAdapter().getItemCount());
        stopServer();
    }
}
