/*
 * Checks a launch address against one https origin and a set of exact paths and path prefixes. It
 * returns a rebuilt address, or null when any check fails. claimedOrNull screens the characters,
 * parses with java.net.URI, and checks the scheme, authority, path and path segments. It then
 * joins the origin with the raw path, query and fragment.
 */
package live.vep.app;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

final class LaunchAddress {
  private LaunchAddress() {
  }

  static String claimedOrNull(String value, String origin, String[] paths, String[] prefixes) {
    // Null, spaces, control and non-ASCII characters are rejected before parsing.
    if (value == null || !isPrintableAscii(value)) {
      return null;
    }

    URI uri;
    try {
      uri = new URI(value);
    } catch (URISyntaxException error) {
      return null;
    }
    String path = uri.getRawPath();
    // A raw authority with user info or an explicit port no longer equals the origin, so it fails.
    if (!"https".equals(uri.getScheme()) || !origin.equals("https://" + uri.getRawAuthority()) || path == null
        || !isClaimedPath(path, paths, prefixes) || hasDotOrEmptySegment(path)) {
      return null;
    }

    // The output starts from the origin, not from the input's own scheme and host text.
    StringBuilder result = new StringBuilder(origin).append(path);
    if (uri.getRawQuery() != null) {
      result.append('?').append(uri.getRawQuery());
    }
    if (uri.getRawFragment() != null) {
      result.append('#').append(uri.getRawFragment());
    }
    return result.toString();
  }

  private static boolean isPrintableAscii(String value) {
    for (int index = 0; index < value.length(); index += 1) {
      char character = value.charAt(index);
      if (character < 0x21 || character > 0x7e) {
        return false;
      }
    }
    return true;
  }

  private static boolean isClaimedPath(String path, String[] paths, String[] prefixes) {
    for (String candidate : paths) {
      if (path.equals(candidate)) {
        return true;
      }
    }
    for (String prefix : prefixes) {
      if (path.startsWith(prefix)) {
        return true;
      }
    }
    return false;
  }

  // Rejects "." and ".." segments (also percent-encoded) and empty segments other than a trailing one.
  private static boolean hasDotOrEmptySegment(String path) {
    // Lowercasing lets "%2E" and "%2e" both become ".", so "/i/%2E%2E/x" is checked as "/i/../x"
    // and rejected.
    String normalised = path.toLowerCase(Locale.ROOT).replace("%2e", ".");
    // The -1 limit keeps trailing empty strings: "/i/" gives ["", "i", ""]. Index 0 is skipped,
    // and the final empty segment is allowed.
    String[] segments = normalised.split("/", -1);
    for (int index = 1; index < segments.length; index += 1) {
      String segment = segments[index];
      boolean finalSegment = index == segments.length - 1;
      if (segment.equals(".") || segment.equals("..") || (segment.isEmpty() && !finalSegment)) {
        return true;
      }
    }
    return false;
  }
}
