/*
 * Forwards both methods to RandomBase.platform, so the shared Default instance draws from whatever
 * PlatformSupport created.
 */
package util.random;

import java.io.Serializable;

public final class DefaultRandom extends RandomBase implements Serializable {

    @Override
    public int nextInt() {
        return RandomBase.platform.nextInt();
    }

    @Override
    public int nextBits() {
        return RandomBase.platform.nextBits();
    }
}
