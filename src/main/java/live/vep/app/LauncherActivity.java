/*
 * Starts the helper library's trusted web activity only for addresses that LaunchAddress accepts
 * under BuildConfig's origin and claimed paths. onCreate strips extras and clip data before the
 * base class runs. After launch, the helper's site settings shortcut is removed, and content URIs
 * are never treated as trusted.
 */
package live.vep.app;

import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.Collections;

public class LauncherActivity extends com.google.androidbrowserhelper.trusted.LauncherActivity {
  private static final String HELPER_SITE_SETTINGS_SHORTCUT =
      "android.support.customtabs.action.SITE_SETTINGS_SHORTCUT";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Drop caller-supplied extras and clip data before the helper reads the intent.
    getIntent().replaceExtras((Bundle) null);
    getIntent().setClipData(null);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected Uri getUrlForIntent(Intent intent) {
    // Any address that is not claimed gives null here.
    String address = LaunchAddress.claimedOrNull(intent.getDataString(), BuildConfig.ORIGIN,
        BuildConfig.CLAIMED_PATHS, BuildConfig.CLAIMED_PATH_PREFIXES);
    return address == null ? null : Uri.parse(address);
  }

  @Override
  protected void launchTwa() {
    super.launchTwa();
    // Remove the site settings shortcut the helper library adds.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      // ShortcutManager exists only from API 25, so older versions skip this.
      getSystemService(ShortcutManager.class)
          .removeDynamicShortcuts(Collections.singletonList(HELPER_SITE_SETTINGS_SHORTCUT));
    }
  }

  @Override
  protected boolean isTrustedContentUri(Uri uri) {
    return false;
  }
}
