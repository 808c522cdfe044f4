/*
 * Starts the app's LauncherActivity under Robolectric, as a launcher start or, when the url system
 * property is set, as a view of that address, then prints the browser intent's address and the ids
 * of the dynamic shortcuts still registered.
 */
package live.vep.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The README's start command. It asserts nothing.
@RunWith(RobolectricTestRunner.class)
public class Launch {
  static LauncherActivity start(Intent intent) {
    return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
  }

  @Test
  public void start() {
    String url = System.getProperty("url");
    LauncherActivity activity = start(url == null
        ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        : new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    // getNextStartedActivity takes the first intent the activity started. It returns null if the
    // activity started nothing, and then getData would throw here.
    System.out.println("browser opens: " + shadowOf(activity).getNextStartedActivity().getData()
        + "\nshortcuts left: " + activity.getSystemService(ShortcutManager.class)
        .getDynamicShortcuts().stream().map(shortcut -> shortcut.getId()).toList());
  }
}
