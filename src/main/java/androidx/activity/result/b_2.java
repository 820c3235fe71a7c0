package androidx.activity.result;

/**
 * Holds the one music player view, which page 0 takes in.
 */
public final class b_2 {
    public final Object musicPlayer;

    public b_2(Object musicPlayer) {
        this.musicPlayer = musicPlayer;
    }
}
