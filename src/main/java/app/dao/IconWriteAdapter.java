/*
 * Provides the SQL and parameter binding for single-Icon writes on the icons table. Kind 0 gives a
 * delete by iconId, and any other kind gives an UPDATE OR ABORT of all eleven columns keyed by
 * iconId. The untyped bind casts to Icon and calls the typed bind, whose placeholders must line up
 * with createQuery's text. IconDao holds one instance of each kind.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.EntityWriteAdapter;
import app.locale.LocaleUtils;
import com.garsanor.subx.vo.AvatarShape;
import com.garsanor.subx.vo.Icon;
import com.garsanor.subx.vo.IconType;

public final class IconWriteAdapter extends EntityWriteAdapter {
    // 0 deletes by id, any other value updates the row.
    public final int kind;
    public final IconDao dao;

    public IconWriteAdapter(IconDao iconDao, v1.a0_2 database, int i) {
        super(database, 0);
        this.kind = i;
        this.dao = iconDao;
    }

    /**
     * For the delete only placeholder 1 exists; for the update, placeholders 1 to 11 are the SET
     * values in column order and 12 is the WHERE key.
     */
    public final void bind(SupportSQLiteStatement statement, Icon icon) {
        switch (kind) {
            case 0:
                statement.bindLong(1, icon.getIconId());
                return;
            default:
                statement.bindLong(1, icon.getIconId());
                IconDao dao = this.dao;
                LocaleUtils converters = dao.converters;
                IconType iconType = icon.getIconType();
                converters.getClass();
                int i = 0;
                // Enums are stored as their ordinal, with 0 for null, so a null type and the
                // constant with ordinal 0 are stored alike; for example, ordinal 2 is bound as 2.
                statement.bindLong(2, iconType != null ? iconType.ordinal() : 0);
                if (icon.getIconName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, icon.getIconName());
                }
                AvatarShape iconShapeType = icon.getIconShapeType();
                dao.converters.getClass();
                // The shape follows the same rule; i is 0 here, giving 0 for a null shape.
                statement.bindLong(4, iconShapeType != null ? iconShapeType.ordinal() : i);
                // Stored as 1 or 0, which IconListQuery reads back through its non-zero test.
                statement.bindLong(5, (long) (icon.isIconEnabled() ? 1 : 0));
                if (icon.getIconInitials() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, icon.getIconInitials());
                }
                if (icon.getIconInitialsColor() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, icon.getIconInitialsColor());
                }
                statement.bindLong(8, icon.getLastUpdate());
                if (icon.getIconStorageReference() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, icon.getIconStorageReference());
                }
                if (icon.getIconStorageReferenceDark() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, icon.getIconStorageReferenceDark());
                }
                if (icon.getIconInitialsColorDark() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, icon.getIconInitialsColorDark());
                }
                // The id is bound again as the WHERE key; with iconId 7, both placeholder 1 and 12
                // hold 7, so the row keeps its id.
                statement.bindLong(12, icon.getIconId());
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `icons` WHERE `iconId` = ?";
            default:
                return "UPDATE OR ABORT `icons` SET `iconId` = ?,`iconType` = ?,`iconName` = ?,`iconShapeType` = ?,`isIconEnabled` = ?,`iconInitials` = ?,`iconInitialsColor` = ?,`lastUpdate` = ?,`iconStorageReference` = ?,`iconStorageReferenceDark` = ?,`iconInitialsColorDark` = ? WHERE `iconId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast is unchecked, so a non-Icon argument throws ClassCastException before anything
        // is bound.
        switch (kind) {
            case 0:
                bind(statement, (Icon) obj);
                return;
            default:
                bind(statement, (Icon) obj);
                return;
        }
    }
}
