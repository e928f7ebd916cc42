/*
 * Checks in one test that the application class, shared preferences, toasts and the web service's
 * URL building work, then that MenuActivity starts its engine and shows a non-empty scene. The URL
 * check only builds the request and does not send it.
 */
package com.telletra.GirlsHairChanger.HairSalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bazooka.networklibs.NetworkConfig;
import com.telletra.GirlsHairChanger.HairSalon.ui.activity.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsOnTheMenu() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GlobalApplication);
        SharePrefUtils.putString("k", "v");
        assertEquals("v", SharePrefUtils.getString("k", ""));
        T.show("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // The expected URL is SERVER_ENDPOINT directly followed by the path, with the language as
        // the lang query parameter; with en it ends in a.php?lang=en.
        assertEquals(BuildConfig.SERVER_ENDPOINT + "a.php?lang=en",
                NetworkConfig.getWebService().getListPhotoFrames("a.php", "en").request().url().toString());

        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity activity = controller.get();
        assertTrue(activity.getEngine().isRunning());
        View scene = activity.findViewById(R.id.render_surface_view);
        // isShown together with a positive width means the surface view is visible and laid out,
        // not just present.
        assertTrue(scene.isShown() && scene.getWidth() > 0);
        assertTrue(activity.getMainScene().getChildCount() > 0);
    }
}
