/*
 * Inflates every generated view binding of the app under AppTheme and checks its root and one or
 * more of its bound views. Only the application from RuntimeEnvironment is needed, with no
 * activity started. A layout that no longer inflates, or a binding that leaves a view unset,
 * therefore fails this one test before any screen logic runs.
 */
package com.example.perfectjamu;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import com.example.perfectjamu.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The class has no fields or setup of its own. The inflations are independent, so the first layout
 * that fails stops the test at that layout.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildTest extends TestSupport {
    /** bind() throws when a layout loses an id or a view type that its binding class needs. */
    @Test
    public void everyLayoutInflatesThroughItsBinding() {
        // AppTheme is applied through ContextThemeWrapper so the layouts inflate under the app's
        // own theme, not the application's default.
        LayoutInflater in = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        PerfectjamuTesActivityBinding home = PerfectjamuTesActivityBinding.inflate(in);
        PerfectjamuTesMainBinding main = PerfectjamuTesMainBinding.inflate(in);
        PerfectjamuTesNativeListBinding nativeList = PerfectjamuTesNativeListBinding.inflate(in);
        PerfectjamuTesOfflineBinding offline = PerfectjamuTesOfflineBinding.inflate(in);
        PerfectjamuTesOnlineBinding online = PerfectjamuTesOnlineBinding.inflate(in);
        PerfectjamuTesPlayerBinding player = PerfectjamuTesPlayerBinding.inflate(in);
        PerfectjamuTesPopupBinding popup = PerfectjamuTesPopupBinding.inflate(in);
        PerfectjamuTesSearchBinding search = PerfectjamuTesSearchBinding.inflate(in);
        PerfectjamuTesSplashBinding splash = PerfectjamuTesSplashBinding.inflate(in);
        // Nested bindings such as appBar are reached through their parent binding. The ads layout
        // is inflated inline because only its root is checked.
        for (Object view : new Object[] {
                home.getRoot(), home.searchthink, home.lytNative, home.myTemplate,
                home.appBar.getRoot(), home.appBar.recViewHome,
                PerfectjamuTesAdsBinding.inflate(in).getRoot(),
                main.getRoot(), main.recView, nativeList.getRoot(), nativeList.nativeListContainer,
                offline.getRoot(), offline.titleOffline, online.getRoot(), online.titleOnline,
                player.getRoot(), player.audioProgressControl, popup.getRoot(), popup.imageViewClose,
                search.getRoot(), search.recViewSearch, splash.getRoot(), splash.idImgsplash}) {
            // assertNotNull fails on the first view that is missing.
            assertNotNull(view);
        }
    }
}
