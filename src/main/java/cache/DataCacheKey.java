/*
 * Disk-cache key combining a source key with a signature. The digest receives the source first,
 * then the signature, so swapping that order would change every stored key. Equality uses both,
 * and hashCode is 31 times the source hash plus the signature hash.
 */
package cache;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class DataCacheKey implements Key {
	public final Key sourceKey;
	public final Key signature;

	public DataCacheKey(Key sourceKey, Key signature) {
		this.sourceKey = sourceKey;
		this.signature = signature;
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		sourceKey.updateDiskCacheKey(messageDigest);
		signature.updateDiskCacheKey(messageDigest);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DataCacheKey && sourceKey.equals(((DataCacheKey) o).sourceKey) && signature.equals(((DataCacheKey) o).signature);
	}

	@Override
	public int hashCode() {
		int result = sourceKey.hashCode();
		result = 31 * result + (signature.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "DataCacheKey{" + "sourceKey=" + sourceKey + ", signature=" + signature + '}';
	}
}
