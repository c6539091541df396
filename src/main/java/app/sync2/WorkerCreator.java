package app.sync2;

/**
 * Has no methods. WorkerFactory2 casts what providers return to WorkerFactory.
 */
public interface WorkerCreator {
}
