package ticks;

/**
 * Marks a view that redraws on every clock tick; the tick itself is a RedrawTask.
 */
public interface ClockTickListener {
}
