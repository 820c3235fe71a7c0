package app.config;

public final class AppInfo {
    public static String label;
}
