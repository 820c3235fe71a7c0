package app.core;

/**
 * One app: packageName is its package and className its activity class. With packageName null,
 * className is a package whose launch intent starts it.
 */
public final class AppEntry {
    public String className;
    public String packageName;
    public boolean i;
}
