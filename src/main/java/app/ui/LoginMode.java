package app.ui;

/**
 * Screen shown by the sign-in dialog: the provider list or one of the e-mail screens.
 */
public enum LoginMode {
    PROVIDERS,
    EMAIL_LOGIN,
    EMAIL_REGISTER,
    EMAIL_RESET_PASSWORD
}
