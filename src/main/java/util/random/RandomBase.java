/*
 * Base for the random sources. Default delegates to platform, which PlatformSupport creates once
 * when this class loads.
 */
package util.random;

import platform.PlatformSupport;

public abstract class RandomBase {
    public static final DefaultRandom Default = new DefaultRandom();
    public static final RandomBase platform = PlatformSupport.implementations.createRandom();

    public abstract int nextBits();

    public abstract int nextInt();
}
