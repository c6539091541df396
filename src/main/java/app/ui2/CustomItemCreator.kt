package app.ui2

import com.garsanor.subx.vo.AvatarShape
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.IconType
import kotlinx.coroutines.withContext
import androidx.room.withTransaction
import app.dao.IconDao
import app.dao.IconWriteTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal class CustomItemCreator(
    private val categoryId: Long,
    private val name: String,
    private val template: AvatarShape,
    private val repository: IconPickerViewModel
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** As the icon save step launches it; the continuation is the launch's own and is not kept. */
    constructor(
        categoryId: Long,
        name: String,
        template: AvatarShape,
        repository: IconPickerViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(categoryId, name, template, repository)

    /** Runs [create] as a coroutine block of the scope, the way launch calls it. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        this::create.startCoroutineUninterceptedOrReturn(continuation)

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
        dao.database.withTransaction {
            with(dao) {
                createAndUpdateCustomItemTransaction(newIcon).run()
            }
        }
    }
}

/** The insert of a new custom icon, in its own transaction when run. */
internal fun IconDao.createAndUpdateCustomItemTransaction(icon: Icon) = IconWriteTask(this, icon, 0)
