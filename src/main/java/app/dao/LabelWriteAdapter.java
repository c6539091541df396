/*
 * Binds a Label either to a delete by labelId (kind 0) or, for any other kind, to an update that
 * rewrites labelId and labelName on the row with that id. createQuery and bindLabel branch on the
 * same kind.
 */
package app.dao;

import app.data.EntityWriteAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garsanor.subx.vo.Label;

public final class LabelWriteAdapter extends EntityWriteAdapter {
    public final int kind;

    public LabelWriteAdapter(v1.a0_2 appDatabase, int i) {
        super(appDatabase, 0);
        this.kind = i;
    }

    public final void bindLabel(SupportSQLiteStatement sqlStatement, Label label) {
        switch (this.kind) {
            case 0:
                sqlStatement.bindLong(1, label.getLabelId());
                return;
            default:
                sqlStatement.bindLong(1, label.getLabelId());
                // A null name is written as NULL.
                if (label.getName() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, label.getName());
                }
                // The id is bound twice, as the new labelId and as the WHERE key, so the row keeps
                // its key. UPDATE OR ABORT stops the statement on a constraint violation.
                sqlStatement.bindLong(3, label.getLabelId());
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `labels` WHERE `labelId` = ?";
            default:
                return "UPDATE OR ABORT `labels` SET `labelId` = ?,`labelName` = ? WHERE `labelId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindLabel(sqlStatement, (Label) obj);
                break;
            default:
                bindLabel(sqlStatement, (Label) obj);
                break;
        }
    }
}
