package gt.com.cs.lepegue;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "gt.com.cs.lepegue.pradera";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "Pradera";
    public static final int VERSION_CODE = 58;
    public static final String VERSION_NAME = "4.0.13-pradera";
    public static final boolean PRINT_LOG = false;
}
