package app.ui;

/**
 * Keeps the SignInProvidersFragment it was created for and adds no behaviour.
 */
public final class SignInProvidersHolder implements w4.o_2 {

    public final SignInProvidersFragment fragment;

    public SignInProvidersHolder(final SignInProvidersFragment fragment) {
        this.fragment = fragment;
    }

}
