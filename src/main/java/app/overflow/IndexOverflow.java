package app.overflow;

/** Thrown when a counted loop passes Int.MAX_VALUE, as kotlin's collection helpers do. */
public final class IndexOverflow {
    private IndexOverflow() {
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
