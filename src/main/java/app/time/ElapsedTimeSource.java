/*
 * Supplies an elapsed time, as a long, through elapsedNow_UwyO8pc.
 */
package app.time;

public interface ElapsedTimeSource {
    long elapsedNow_UwyO8pc();
}
