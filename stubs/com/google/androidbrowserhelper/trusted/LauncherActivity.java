// Stand-in for the Android Browser Helper library, which no registry here serves: the members that
// the app uses. The intent it starts is what the browser would receive.
package com.google.androidbrowserhelper.trusted;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;

/**
 * Opens the launching intent's URL, or the DEFAULT_URL metadata when that intent has none, as a
 * plain VIEW intent flagged as a trusted web activity, then adds a site settings shortcut and
 * finishes.
 */
public class LauncherActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    launchTwa();
  }

  protected Uri getUrlForIntent(Intent intent) {
    return intent.getData();
  }

  protected void launchTwa() {
    Uri address = getUrlForIntent(getIntent());
    if (address == null) {
      try {
        address = Uri.parse(getPackageManager().getActivityInfo(getComponentName(),
            PackageManager.GET_META_DATA).metaData.getString(
            "android.support.customtabs.trusted.DEFAULT_URL"));
      } catch (PackageManager.NameNotFoundException error) {
        throw new IllegalStateException(error);
      }
    }
    Intent browser = new Intent(Intent.ACTION_VIEW, address)
        .putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true);
    Uri data = getIntent().getData();
    if (data != null && "content".equals(data.getScheme()) && isTrustedContentUri(data)) {
      browser.setClipData(ClipData.newRawUri(null, data));
      browser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
    startActivity(browser);
    getSystemService(ShortcutManager.class).addDynamicShortcuts(Collections.singletonList(
        new ShortcutInfo.Builder(this, "android.support.customtabs.action.SITE_SETTINGS_SHORTCUT")
            .setShortLabel("Site settings").build()));
    finish();
  }

  protected boolean isTrustedContentUri(Uri uri) {
    return true;
  }
}
