package device.apps.wedgeprofiler;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "device.apps.wedgeprofiler";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1005;
  public static final String VERSION_NAME = "1.0.5";
}
