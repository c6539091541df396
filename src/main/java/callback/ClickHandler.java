package callback;

/** Receives the clicks of a binding's views, told apart by the view's source id. */
public interface ClickHandler {
    void onClick(int sourceId);
}
