/*
 * Supplies the java.util.Random kept in storage, a ThreadLocalHolder. getImpl reads it from the
 * holder and fails the null check if nothing is stored.
 */
package util.random;

import java.util.Random;

import checks.NullChecks;
import holder.ThreadLocalHolder;

public final class PlatformRandomSource extends RandomSource {
    public final ThreadLocalHolder storage = new ThreadLocalHolder(1);

    @Override
    public Random getImpl() {
        Object random = storage.get();
        NullChecks.checkExpressionValue(random,"implStorage.get()");
        return (Random) random;
    }
}
