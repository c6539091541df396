/*
 * Finds decoded and transformed resources in the disk cache and starts fetching one. It first
 * works out, and caches per model, resource and transcode class, which resource classes have both
 * a decoder from the model's data and a transcoder to the target. For each source key it then
 * tries each such class, builds a ResourceCacheKey, looks it up on disk and gives a found file to
 * its model loaders; results reach the callback tagged RESOURCE_DISK_CACHE.
 */
package cache;

import androidx.appcompat.widget.c1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.fetch.FetchCallback;
import collection.CompactMap;
import load.DataSource;
import load.Key;
import load.Transformation;
import model.LoadData;
import model.ModelLoader;
import model.ModelLoaderRegistry;
import registry.Registry;
import transcode.TranscoderRegistry;
import util.ClassTripleKey;

/**
 * 从资源磁盘缓存中查找已缓存的文件并为其生成加载数据。
 */
public final class ResourceCacheGenerator implements DataFetcherGenerator, FetchCallback {

	public final DecodeHelper helper;
	public final FetcherReadyCallback callback;

	public int sourceIdIndex;
	public int resourceClassIndex = -1;
	public Key sourceKey;
	public List modelLoaders;
	public int modelLoaderIndex;
	public ResourceCacheKey currentKey;
	public volatile LoadData loadData;
	public File cacheFile;

	public ResourceCacheGenerator(DecodeHelper helper, FetcherReadyCallback callback) {
		this.helper = helper;
		this.callback = callback;
	}

	@Override
	public boolean startNext() {
		List<Key> sourceIds = helper.getCacheKeys();
		if (sourceIds.isEmpty()) {
			return false;
		}
		// 查询（并缓存）可由模型类解码、且能转码为目标类的资源类
		Registry registry = helper.context.registry;
		Class modelClass = helper.model.getClass();
		Class targetResourceClass = helper.resourceClass;
		Class transcodeClass = helper.transcodeClass;
		c1_2 classCache = (c1_2) registry.resourceClassCache;
		// The lookup key is borrowed from the AtomicReference, reused if present and put back
		// after the read, so calls avoid a new allocation; a concurrent caller that finds the slot
		// empty allocates its own.
		ClassTripleKey lookupKey = (ClassTripleKey) ((AtomicReference) classCache.b).getAndSet(null);
		if (lookupKey == null) {
			lookupKey = new ClassTripleKey(modelClass, targetResourceClass, transcodeClass);
		} else {
			lookupKey.first = modelClass;
			lookupKey.second = targetResourceClass;
			lookupKey.third = transcodeClass;
		}
		List resourceClasses;
		synchronized ((CompactMap) classCache.c) {
			resourceClasses = (List) ((CompactMap) classCache.c).getOrDefault(lookupKey, null);
		}
		((AtomicReference) classCache.b).set(lookupKey);
		if (resourceClasses == null) {
			ArrayList registeredClasses = new ArrayList<>();
			resourceClasses = registeredClasses;
			c1_2 loaderRegistryHolder = (c1_2) registry.modelLoaderRegistry;
			ArrayList dataClasses;
			synchronized (loaderRegistryHolder) {
				dataClasses = ((ModelLoaderRegistry) loaderRegistryHolder.b).getDataClasses(modelClass);
			}
			// A candidate is kept only if some transcoder reaches transcodeClass; the contains
			// check drops duplicates reached through more than one data class and keeps first-seen
			// order.
			for (Class dataClass : (ArrayList<Class>) dataClasses) {
				for (Class candidate : (ArrayList<Class>) ((c1_2) registry.decoderRegistry).o(dataClass, targetResourceClass)) {
					if (!((TranscoderRegistry) registry.transcoderRegistry).getTranscodeClasses(candidate, transcodeClass).isEmpty()
							&& !registeredClasses.contains(candidate)) {
						registeredClasses.add(candidate);
					}
				}
			}
			c1_2 cacheHolder = (c1_2) registry.resourceClassCache;
			List unmodifiableClasses = Collections.unmodifiableList(resourceClasses);
			// Stored under a new key rather than the borrowed one, because later calls mutate the
			// borrowed key and would corrupt the map entry.
			synchronized ((CompactMap) cacheHolder.c) {
				((CompactMap) cacheHolder.c).put(new ClassTripleKey(modelClass, targetResourceClass, transcodeClass), unmodifiableClasses);
			}
		}
		// A File target may have no resource class and only reports that nothing started; any
		// other target without one is an error.
		if (resourceClasses.isEmpty()) {
			if (File.class.equals(helper.transcodeClass)) {
				return false;
			}
			throw new IllegalStateException(
					"Failed to find any load path from " + String.valueOf(helper.model.getClass()) +
							" to " + helper.transcodeClass);
		}
		// Source keys form the outer loop and resource classes the inner one, starting at -1: with
		// sources [S1, S2] and classes [A, B] the keys tried are S1+A, S1+B, S2+A, S2+B.
		while (modelLoaders == null || !hasNextModelLoader()) {
			resourceClassIndex++;
			if (resourceClassIndex >= resourceClasses.size()) {
				sourceIdIndex++;
				if (sourceIdIndex >= sourceIds.size()) {
					return false;
				}
				resourceClassIndex = 0;
			}

			Key sourceId = sourceIds.get(sourceIdIndex);
			Class<?> resourceClass = (Class) resourceClasses.get(resourceClassIndex);
			Transformation transformation = helper.getTransformation(resourceClass);
			// The transformation is fetched per resource class, so each candidate class puts its
			// own transformation into the key.
			currentKey = new ResourceCacheKey(
					helper.context.arrayPool, sourceId, helper.signature, helper.width,
					helper.height, transformation, resourceClass, helper.options);

			// 尝试从磁盘缓存中查找key为currentKey的文件，如果没找到就继续循环
			cacheFile = helper.diskCacheProvider.getDiskCache().get(currentKey);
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
		LoadData local = loadData;
		if (local != null) {
			local.fetcher.cancel();
		}
	}

	@Override
	public void onDataReady(Object data) {
		callback.onDataFetcherReady(
				sourceKey,
				data,
				loadData.fetcher,
				DataSource.RESOURCE_DISK_CACHE,
				currentKey
		);
	}

	@Override
	public void onLoadFailed(Exception e) {
		// Failure reports currentKey, the full resource key; success reports the source key, with
		// currentKey as the key attempted.
		callback.onDataFetcherFailed(currentKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
	}
}
