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
  public void claimedPathsComeBackRebuiltWithRawPathQueryAndFragment() {
    assertEquals("https://panel-site.example/panels.html?a=b%20c#top",
        claimed("https://panel-site.example/panels.html?a=b%20c#top"));
    assertEquals("https://panel-site.example/i/a%2Fb", claimed("https://panel-site.example/i/a%2Fb"));
    assertEquals("https://panel-site.example/i/", claimed("https://panel-site.example/i/"));
  }

  @Test
  public void valuesOutsideTheOriginOrUnparsableGiveNull() {
    assertNull(claimed(null));
    assertNull(claimed("https://panel-site.example/i/a b"));
    assertNull(claimed("https://panel-site.example/i/\u00e9"));
    assertNull(claimed("https://panel-site.example/i/%zz"));
    assertNull(claimed("http://panel-site.example/panels.html"));
    assertNull(claimed("https://other.example/panels.html"));
    assertNull(claimed("https://user@panel-site.example/panels.html"));
    assertNull(claimed("https://panel-site.example:443/panels.html"));
    assertNull(claimed("https:panel-site.example/panels.html"));
  }

  @Test
  public void unclaimedPathsDotAndEmptyInnerSegmentsGiveNull() {
    assertNull(claimed("https://panel-site.example/admin.html"));
    assertNull(claimed("https://panel-site.example/i/./x"));
    assertNull(claimed("https://panel-site.example/i/../panels.html"));
    assertNull(claimed("https://panel-site.example/i/%2e%2e/x"));
    assertNull(claimed("https://panel-site.example/i/%2E/x"));
    assertNull(claimed("https://panel-site.example/i//x"));
  }
}
