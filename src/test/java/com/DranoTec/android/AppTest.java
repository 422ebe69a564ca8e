/*
 * Checks under Robolectric that the generated resource table, the packaged resources and the
 * manifest agree. One test walks every nested class of R by reflection and loads each id by its
 * type; the other reads the manifest's application info and applies its theme to find the primary
 * color.
 */
package com.DranoTec.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void everyIdResolvesToItsResource() throws Exception {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    // Each nested class is one resource type, so its simple name must equal the resource type name
    // of every id it holds.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
        // Entry names may contain dots that R fields write as underscores, so Theme.App becomes
        // Theme_App before comparing.
        assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
        switch (type.getSimpleName()) {
          case "string" -> assertNotNull(resources.getString(id));
          case "color" -> resources.getColor(id, null);
          case "integer" -> resources.getInteger(id);
          case "raw" -> resources.openRawResource(id).close();
          case "style" -> resources.newTheme().applyStyle(id, true);
          // Every type not named above is loaded as a drawable.
          default -> assertNotNull(resources.getDrawable(id, null));
        }
      }
    }
    assertEquals("DranoTec", resources.getString(R.string.app_name));
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void appStartsFromItsManifest() {
    Application app = RuntimeEnvironment.getApplication();
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("DranoTec", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    Resources.Theme theme = app.getResources().newTheme();
    theme.applyStyle(info.theme, true);
    TypedValue primary = new TypedValue();
    // Passing true follows references, so data holds the final color value rather than another
    // resource id.
    assertTrue(theme.resolveAttribute(android.R.attr.colorPrimary, primary, true));
    assertEquals(app.getColor(R.color.colorPrimary), primary.data);
  }
}
