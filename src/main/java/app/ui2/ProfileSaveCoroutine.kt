package app.ui2

import app.dao.IconWriteTask
import com.garsanor.subx.vo.Icon

/** Writes the icon through the icon DAO on its database. */
suspend fun IconPickerViewModel.saveProfileIcon(icon: Icon) {
    val dao = iconRepository.dao
    // The write task is built on the same DAO whose database is passed alongside it.
    id.c0_2.y(dao.database, IconWriteTask(dao, icon, 1))
}
