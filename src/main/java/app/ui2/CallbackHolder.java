/*
 * Holds one PaymentMethodAdapter, fixed at construction, under the name callback.
 */
package app.ui2;

public final class CallbackHolder {
    public final PaymentMethodAdapter callback;

    public CallbackHolder(PaymentMethodAdapter itemCallback) {
        this.callback = itemCallback;
    }
}
