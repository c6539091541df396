package app.login;

/**
 * Outcome of a Facebook login.
 */
public enum LoginStatus {
    SUCCESS,
    ERROR,
    CANCEL
}
