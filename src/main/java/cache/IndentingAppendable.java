/*
 * Appendable wrapper that writes two spaces before the first output and before any output that
 * follows a chunk ending in a newline.
 */
package cache;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
    public final Appendable delegate;
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable delegate) {
        this.delegate = delegate;
    }

    @Override
    public Appendable append(CharSequence csq) throws IOException {
        if (csq == null) csq = "";
        return append(csq, 0, csq.length());
    }

    @Override
    public Appendable append(CharSequence csq, int start, int end) throws IOException {
        if (csq == null) csq = "";

        if (atLineStart) {
            atLineStart = false;
            delegate.append("  ");
        }

        // Only the last character of a chunk is checked, so "a\nb" is written as "  a\nb" and its
        // second line gets no indent.
        atLineStart = (csq.length() > 0 && csq.charAt(end - 1) == '\n');
        delegate.append(csq, start, end);
        return this;
    }

    @Override
    public Appendable append(char c) throws IOException {
        if (atLineStart) {
            atLineStart = false;
            delegate.append("  ");
        }

        atLineStart = (c == '\n');
        delegate.append(c);
        return this;
    }
}
