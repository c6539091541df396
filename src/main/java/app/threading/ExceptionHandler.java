/*
 * Single-method handler for throwables, plus a shared default instance.
 */
package app.threading;

public interface ExceptionHandler {
	mb.d_2 DEFAULT_HANDLER = new mb.d_2(29);

	void handle(Throwable t);
}
