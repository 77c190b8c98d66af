/*
 * Robolectric test checking that MainActivity is declared with the splash-screen theme in its
 * manifest entry, yet runs under AppTheme once created, and that each theme resolves its key
 * attributes to the expected resources.
 */
package com.wellatra.proxyfreefire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void opensInTheSplashThemeAndRunsInItsOwn() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Resources res = activity.getResources();
    // The manifest-declared theme stays the splash theme; only the running activity's theme
    // changes, through setTheme in onCreate.
    assertEquals(R.style.Theme_App_SplashScreen,
        activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme);
    assertEquals(R.style.AppTheme, activity.getThemeResId());

    TypedArray app = activity.getTheme().obtainStyledAttributes(
        new int[] {android.R.attr.colorPrimary, android.R.attr.editTextBackground});
    assertEquals(res.getColor(R.color.colorPrimary, null), app.getColor(0, 0));
    assertNotNull(app.getDrawable(1));
    app.recycle();

    // A fresh theme is used so the splash style is resolved on its own rather than layered over
    // AppTheme.
    TypedArray splash = res.newTheme().obtainStyledAttributes(R.style.Theme_App_SplashScreen,
        new int[] {android.R.attr.windowBackground});
    assertEquals(res.getColor(R.color.splashscreen_background, null), splash.getColor(0, 0));
    splash.recycle();

    assertEquals(res.getString(R.string.app_name), activity.getTitle().toString());
  }
}
