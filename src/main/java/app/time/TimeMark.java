/*
 * Adds Comparable and minus_UwyO8pc, which takes another mark and returns a long, to
 * ElapsedTimeSource.
 */
package app.time;

public interface TimeMark extends ElapsedTimeSource, Comparable {
    long minus_UwyO8pc(TimeMark other);
}
