package core;

/**
 * Set while the launcher's pages are zoomed out by a long press; a back press zooms them in again
 * and clears it.
 */
public final class AnimationState {
    public static boolean started;
}
