/*
 * Contract for getting wrapped data again, possibly throwing IOException, plus cleanup.
 */
package app.fetch;

import java.io.IOException;

public interface DataRewinder {
    void cleanup();

    Object rewindAndGet() throws IOException;
}
