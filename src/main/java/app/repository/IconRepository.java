package app.repository;

import com.garsanor.subx.db.SubXDatabase;

import app.dao.IconDao;

/**
 * Repository for type-safe access to available Subscription Icons.
 */
public final class IconRepository {
    public final IconDao dao;

    /**
     * Creates a new icon repository with the specified database and DAO.
     *
     * @param db The database instance
     * @param iconDao The Data Access Object for icons
     */
    public IconRepository(SubXDatabase db,
                          IconDao iconDao) {
        // Only the DAO is kept; the database argument is accepted but discarded.
        dao = iconDao;
    }
}
