package app.ui2;

/**
 * What a payment list row holds as its callback and the add-payment screen's binding as its view
 * model: the screen's {@link DelegatingCallback}.
 */
public interface ListState {
}
