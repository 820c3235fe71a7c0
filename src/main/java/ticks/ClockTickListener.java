package ticks;

/**
 * Marks a view that redraws on every clock tick; the tick itself is androidx.activity.i_2.
 */
public interface ClockTickListener {
}
