package app.ui2

import app.dao.IconWriteTask
import com.garsanor.subx.vo.Icon

/** Writes the icon through the icon DAO on its database. */
suspend fun IconPickerViewModel.saveProfileIcon(icon: Icon) {
    val dao = iconRepository.dao
    // The write task is built on the same DAO whose database is passed alongside it.
    id.c0_2.y(dao.database, IconWriteTask(dao, icon, 1))
}

/**
 * The block the icon list's delete confirmation launches for a custom icon: [saveProfileIcon]
 * with [icon]; the calling coroutine suspends until the write returns.
 */
class ProfileSaveCoroutine(
    private val viewModel: IconPickerViewModel,
    private val icon: Icon,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form Java callers use: the continuation of a compiled suspend lambda is not kept. */
    constructor(viewModel: IconPickerViewModel, icon: Icon, continuation: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, icon)

    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        viewModel.saveProfileIcon(icon)
    }
}
