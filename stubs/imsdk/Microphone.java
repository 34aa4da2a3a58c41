/*
 * Stands in for the microphone, which can't be had here: a recording is only the time between
 * start and stop; no sound is captured.
 */
package imsdk;

public class Microphone {
    private long startTime = -1;

    public void start() {
        startTime = System.currentTimeMillis();
    }

    /** Ends the recording and gives its length in ms (0 if none was running). */
    public long stop() {
        long length = startTime < 0 ? 0 : System.currentTimeMillis() - startTime;
        startTime = -1;
        return length;
    }
}
