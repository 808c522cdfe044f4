/*
 * Checks LaunchAddress.claimedOrNull against the build's origin and claimed paths. A claimed
 * address must come back exactly as given, with its escapes, query and fragment. Null, spaces,
 * non-ASCII or malformed escapes, dot or empty segments and unclaimed paths must give null. So
 * must any origin that differs in scheme, host, user info, port or spelling.
 */
package live.vep.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LaunchAddressTest {
  private static String claimed(String value) {
    return LaunchAddress.claimedOrNull(value, BuildConfig.ORIGIN, BuildConfig.CLAIMED_PATHS,
        BuildConfig.CLAIMED_PATH_PREFIXES);
  }

  @Test
  public void claimedPathsComeBackWithRawPathQueryAndFragment() {
    // The escaped slash in /i/a%2Fb must come back as %2F, not decoded into a second path segment.
    for (String path : new String[] {"/panels.html?a=b%20c#top", "/i/a%2Fb", "/i/"}) {
      assertEquals(BuildConfig.ORIGIN + path, claimed(BuildConfig.ORIGIN + path));
    }
  }

  @Test
  public void everythingElseGivesNull() {
    assertNull(claimed(null));
    for (String path : new String[] {"/i/a b", "/i/\u00e9", "/i/%zz", "/admin.html", "/i/./x",
        "/i/../panels.html", "/i/%2e%2e/x", "/i/%2E/x", "/i//x"}) {
      assertNull(claimed(BuildConfig.ORIGIN + path));
    }
    // The explicit default port :443 and the scheme-only form https: are both expected to fail, so
    // an equivalent spelling of the origin does not count.
    for (String origin : new String[] {"http://panel-site.example", "https://other.example",
        "https://user@panel-site.example", "https://panel-site.example:443",
        "https:panel-site.example"}) {
      assertNull(claimed(origin + "/panels.html"));
    }
  }
}
