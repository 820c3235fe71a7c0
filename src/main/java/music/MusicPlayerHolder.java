package music;

/**
 * Holds the one music player view, which page 0 takes in.
 */
public final class MusicPlayerHolder {
    public final MusicPlayerView musicPlayer;

    public MusicPlayerHolder(MusicPlayerView musicPlayer) {
        this.musicPlayer = musicPlayer;
    }
}
