/*
 * Adapts a Kotlin function to DataStore's CorruptionHandler: when stored data is found corrupt,
 * the function receives the exception and its result becomes the replacement data.
 */
package app.datastore.corruption;

import androidx.datastore.core.CorruptionException;

import androidx.datastore.core.CorruptionHandler;

import i9.c_2;

import kotlin.jvm.functions.Function1;

public final class CorruptionHandlerAdapter implements CorruptionHandler {

    public final Function1 produceNewData;

    public CorruptionHandlerAdapter(Function1 produceNewData) {
        c_2.r(produceNewData, "produceNewData");
        this.produceNewData = produceNewData;
    }

    @Override
    public final Object handleCorruption(CorruptionException exception, kotlin.coroutines.Continuation continuation) {
        // The continuation is never used; the function runs synchronously and its value is
        // returned directly.
        return this.produceNewData.invoke(exception);
    }
}
