/*
 * Finds source data in the disk cache and starts fetching it. For each cache key in order it looks
 * up a DataCacheKey made of that key and the helper's signature; when a file is found, it tries
 * the file's model loaders until one yields load data with a load path, then starts the fetch with
 * itself as callback. Indexes persist between calls, so a later startNext resumes with the next
 * loader or key.
 */
package cache;

import java.io.File;
import java.util.List;

import app.fetch.FetchCallback;
import load.DataSource;
import load.Key;
import model.LoadData;
import model.ModelLoader;

public final class DataCacheGenerator implements DataFetcherGenerator, FetchCallback {

	public final List<Key> cacheKeys;

	public final DecodeHelper helper;
	public final FetcherReadyCallback cb;

	public int sourceIdIndex = -1;
	public Key sourceKey;
	public List modelLoaders;
	public int modelLoaderIndex;
	public volatile LoadData loadData;
	public File cacheFile;

	public DataCacheGenerator(List<Key> cacheKeys, DecodeHelper helper, FetcherReadyCallback cb) {
		this.cacheKeys = cacheKeys;
		this.helper = helper;
		this.cb = cb;
	}

	@Override
	public boolean startNext() {
		// sourceIdIndex starts at -1, so the first pass checks key 0; with keys [A, B] where only
		// B is cached, A is skipped and B's loaders are tried.
		while (modelLoaders == null || !hasNextModelLoader()) {
			sourceIdIndex++;
			if (sourceIdIndex >= cacheKeys.size()) {
				return false;
			}

			Key sourceId = cacheKeys.get(sourceIdIndex);

			Key originalKey = new DataCacheKey(sourceId, helper.signature);

			cacheFile = helper.diskCacheProvider.getDiskCache().get(originalKey);
			if (cacheFile != null) {
				this.sourceKey = sourceId;
				modelLoaders = helper.context.registry.getModelLoaders(cacheFile);
				modelLoaderIndex = 0;
			}
		}

		loadData = null;
		boolean started = false;
		while (!started && hasNextModelLoader()) {
			ModelLoader modelLoader = (ModelLoader) modelLoaders.get(modelLoaderIndex++);
			loadData =
					modelLoader.buildLoadData(
							cacheFile, helper.width, helper.height, helper.options);
			if (loadData != null && helper.getLoadPath(loadData.fetcher.getDataClass()) != null) {
				started = true;
				loadData.fetcher.loadData(helper.priority, this);
			}
		}
		return started;
	}

	private boolean hasNextModelLoader() {
		return modelLoaderIndex < modelLoaders.size();
	}

	@Override
	public void cancel() {
		// Reads the volatile field once so the null check and the cancel call see the same load
		// data.
		LoadData local = loadData;
		if (local != null) {
			local.fetcher.cancel();
		}
	}

	@Override
	public void onDataReady(Object data) {
		cb.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE, sourceKey);
	}

	@Override
	public void onLoadFailed(Exception e) {
		cb.onDataFetcherFailed(sourceKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
	}
}
