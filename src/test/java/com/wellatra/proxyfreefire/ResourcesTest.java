/*
 * Robolectric tests on the app's generated resources. They check that every R field maps back to a
 * resource of matching type and name, that selected values read back as expected, and that raw
 * files and drawables open with the expected content or class.
 */
package com.wellatra.proxyfreefire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  /**
   * JUnit builds a new instance for each test method, so each test fetches its own Resources from
   * the Robolectric application.
   */
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyFieldOfRNamesItsResource() throws Exception {
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // R fields are static, so the null receiver works here.
        int id = field.getInt(null);
        assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
        // Resource entry names may contain dots, which become underscores in field names;
        // replacing them lets an entry such as Theme.App.SplashScreen match the field
        // Theme_App_SplashScreen.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
        count++;
      }
    }
    // This total pins the resource set: adding or removing any resource makes the test fail until
    // the number is updated.
    assertEquals(67, count);
  }

  @Test
  public void valuesReadBack() {
    assertEquals("App", res.getString(R.string.app_name));
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", res.getString(R.string.expo_splash_screen_status_bar_translucent));
    assertEquals("automatic", res.getString(R.string.expo_system_ui_user_interface_style));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    assertEquals(0xffffffff, res.getColor(R.color.colorPrimaryDark, null));
    assertEquals(0xffffffff, res.getColor(R.color.iconBackground, null));
    assertEquals(0xffffffff, res.getColor(R.color.splashscreen_background, null));
  }

  @Test
  public void filesOpen() throws Exception {
    try (InputStream font = res.openRawResource(R.raw.__node_modules_pnpm_expogooglefontsinter042_node_modules_expogooglefonts_inter_400regular_inter_400regular)) {
      // Only the first four bytes are checked; for a TrueType font they are the version tag
      // 0x00010000.
      assertArrayEquals(new byte[] {0, 1, 0, 0}, font.readNBytes(4));
    }
    try (InputStream keep = res.openRawResource(R.raw.keep)) {
      assertTrue(new String(keep.readAllBytes()).contains("tools:keep=\"@drawable/__node_modules_*"));
    }
    assertTrue(res.getDrawable(R.drawable.__node_modules_pnpm_reactnavigationelements2914_reactnavigationnative722_reactnative0815_b_3894088b0be9e53b4bb1977a6131bbf0_node_modules_reactnavigation_elements_lib_module_assets_backicon, null) instanceof BitmapDrawable);
    assertNotNull(res.getDrawable(R.drawable.splashscreen_logo, null));
    // The launcher mipmap must resolve to an adaptive icon, while the back icon above must be a
    // plain bitmap.
    assertTrue(res.getDrawable(R.mipmap.ic_launcher, null) instanceof AdaptiveIconDrawable);
  }
}
