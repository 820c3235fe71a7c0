package support;

/**
 * The activity that app views are shown in and apps are started from: the Launcher.
 */
public interface ActivityHost {
}
