package app.ui2

import com.garsanor.subx.vo.AvatarShape
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.IconType
import kotlinx.coroutines.withContext

internal class CustomItemCreator(
    private val categoryId: Long,
    private val name: String,
    private val template: AvatarShape,
    private val repository: IconPickerViewModel
) {
    suspend fun create() {
        // Built as IconType.CUSTOM from the given category, name and shape; every other argument
        // is a fixed constant, so all custom items share them.
        val newIcon = Icon(
            categoryId,
            IconType.CUSTOM,
            name,
            template,
            true,
            "",
            "",
            0L,
            null,
            null,
            null
        )

        val dao = repository.iconRepository.dao
        withContext(dao.database) {
            with(dao) {
                createAndUpdateCustomItemTransaction(newIcon).run()
            }
        }
    }
}
