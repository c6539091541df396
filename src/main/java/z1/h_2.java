/*
 * Wraps a SupportSQLiteStatement so binding code can use short names; every method, short or
 * interface, hands the call unchanged to the wrapped statement, so both sets of names bind to the
 * same statement and share its bindings.
 */
package z1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SupportSQLiteStatement under its minified name: a statement with the short bind names, handing
 * on to the real statement.
 */
public final class h_2 implements SupportSQLiteStatement {

    /** The real statement. */
    public final SupportSQLiteStatement a;

    /**
     * The statement is held, not copied; closing this wrapper closes it.
     */
    public h_2(SupportSQLiteStatement statement) {
        this.a = statement;
    }

    /** bindLong. */
    public void Z(int index, long value) {
        // Indices start at 1, as in SQLite; Z and bindLong fill the same slot.
        a.bindLong(index, value);
    }

    /** bindNull. */
    public void D(int index) {
        a.bindNull(index);
    }

    /** bindString. */
    public void p(int index, String value) {
        a.bindString(index, value);
    }

    /** bindDouble. */
    public void F(int index, double value) {
        a.bindDouble(index, value);
    }

    /** executeUpdateDelete. */
    public int v() {
        // Gives the number of rows changed, the same as executeUpdateDelete below.
        return a.executeUpdateDelete();
    }

    @Override
    public void execute() {
        a.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return a.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return a.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return a.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return a.simpleQueryForString();
    }

    @Override
    public void bindNull(int index) {
        a.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        a.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        a.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        a.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        a.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        // Clears all bindings of the wrapped statement, including those made through Z, D, p and
        // F.
        a.clearBindings();
    }

    @Override
    public void close() throws java.io.IOException {
        // Releases the wrapped statement; neither set of names should bind after this.
        a.close();
    }
}
