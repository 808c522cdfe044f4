/*
 * Uses Launch.start to run the app's LauncherActivity under Robolectric and checks what it passes
 * on. That covers the intent it starts for the browser, the intent it keeps for itself, its
 * dynamic shortcuts and which view links its manifest filters resolve. A launcher start must open
 * the default address as a Trusted Web Activity and leave no shortcut.
 */
package live.vep.app;

import static live.vep.app.Launch.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
  private static final String DEFAULT_URL = "https://panel-site.example/panels.html";

  private static Intent view(String address) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse(address));
  }

  private static Intent opened(Intent intent) {
    return shadowOf(start(intent)).getNextStartedActivity();
  }

  @Test
  public void launcherOpensDefaultAddressAsTrustedWebActivityWithoutShortcut() {
    LauncherActivity activity =
        start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    Intent browser = shadowOf(activity).getNextStartedActivity();
    assertEquals(DEFAULT_URL, browser.getDataString());
    assertTrue(browser.getBooleanExtra(
        "android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", false));
    assertTrue(activity.getSystemService(ShortcutManager.class).getDynamicShortcuts().isEmpty());
  }

  @Test
  public void linkOpensAsItIsOnlyWhenClaimed() {
    String link = "https://panel-site.example/i/abc?x=1#top";
    assertEquals(link, opened(view(link)).getDataString());
    // An unclaimed link is not refused. The launch falls back to the default address instead.
    assertEquals(DEFAULT_URL, opened(view("https://panel-site.example/i/../x")).getDataString());
  }

  @Test
  public void callerExtrasAndClipDataAreDropped() {
    Intent intent = view(DEFAULT_URL).putExtra("caller", true);
    intent.setClipData(ClipData.newRawUri(null, Uri.parse("content://other/file")));
    // getIntent reads the intent after onCreate has run, so null extras and clip data show that
    // the activity removed what the caller added.
    Intent kept = start(intent).getIntent();
    assertNull(kept.getExtras());
    assertNull(kept.getClipData());
  }

  @Test
  public void contentLaunchIsNotHandedOn() {
    Intent browser = opened(view("content://other/file"));
    assertNull(browser.getClipData());
    // The stub grants read access for any content data that it judges trusted. A zero flag here
    // means the app either drops such data or refuses to trust it.
    assertEquals(0, browser.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
  }

  @Test
  public void packageManagerResolvesOnlyClaimedLinks() {
    PackageManager packages = start(view(DEFAULT_URL)).getPackageManager();
    assertEquals(LauncherActivity.class.getName(),
        packages.resolveActivity(view("https://panel-site.example/login/x"), 0).activityInfo.name);
    assertNull(packages.resolveActivity(view("https://panel-site.example/admin"), 0));
    assertNull(packages.resolveActivity(view("https://other.example/panels.html"), 0));
  }
}
