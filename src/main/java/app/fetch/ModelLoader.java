/*
 * Contract pairing a DataRewinder builder for an object with its data class.
 */
package app.fetch;

public interface ModelLoader {
    DataRewinder buildLoadData(Object obj);

    Class getDataClass();
}
