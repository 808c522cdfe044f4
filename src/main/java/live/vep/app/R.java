package live.vep.app;

public final class R {
  private R() {
  }

  public static final class color {
    public static int vep_background = 2131034205;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_launcher_foreground = 2131165277;
    public static int ic_launcher_monochrome = 2131165278;
    public static int ic_notification = 2131165279;
    public static int splash = 2131165294;

    private drawable() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131492864;

    private mipmap() {
    }
  }

  public static final class string {
    public static int app_name = 2131558429;
    public static int asset_statements = 2131558430;
    public static int provider_unavailable_button_ok = 2131558445;
    public static int provider_unavailable_fallback_message = 2131558447;
    public static int provider_unavailable_message = 2131558448;
    public static int provider_unavailable_title = 2131558449;
    public static int update_chrome_toast = 2131558452;

    private string() {
    }
  }

  public static final class xml {
    public static int filepaths = 2131755008;

    private xml() {
    }
  }
}
