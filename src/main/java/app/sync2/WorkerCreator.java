package app.sync2;

/**
 * Has no methods. WorkerFactory2 casts what providers return to IndexedWorkerCreator.
 */
public interface WorkerCreator {
}
