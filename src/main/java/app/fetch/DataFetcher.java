/*
 * Contract for loading data at a Priority and reporting through a FetchCallback.
 */
package app.fetch;

import load.Priority;

import source.DataSource;

public interface DataFetcher {
    void cancel();

    void cleanup();

    Class getDataClass();

    DataSource getDataSource();

    void loadData(Priority priority, FetchCallback callback);
}
