package app.datastore.corruption;

import androidx.datastore.core.CorruptionException;

import app.datastore.CorruptionHandler;

import i9.Intrinsics;

import xa.Function1;

public final class CorruptionHandlerAdapter implements CorruptionHandler {

    public final Function1 produceNewData;

    public CorruptionHandlerAdapter(Function1 produceNewData) {
        Intrinsics.r(produceNewData, "produceNewData");
        this.produceNewData = produceNewData;
    }

    /**
     * Returns whatever produceNewData yields for the exception as the replacement data; anything
     * it throws reaches the caller unchanged.
     */
    @Override
    public final Object handleCorruption(CorruptionException exception) {
        return this.produceNewData.invoke(exception);
    }
}
