/*
 * Receives a load's outcome: the data object, or the failure's exception.
 */
package app.fetch;

public interface FetchCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception exception);
}
