package live.vep.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "live.vep.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String ORIGIN = "https://panel-site.example";
  public static final String[] CLAIMED_PATHS = {
      "/panels.html",
      "/"
  };
  public static final String[] CLAIMED_PATH_PREFIXES = {
      "/i/",
      "/login/"
  };
}
