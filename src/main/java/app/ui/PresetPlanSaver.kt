package app.ui

import com.garsanor.subx.vo.CloudNotification
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block the notifications screen's clear confirmation launches: deletes each of [notifications]
 * from the local table, one after the other; the calling coroutine suspends until the last returns.
 */
class PresetPlanSaver(
    private val viewModel: CloudNotificationsViewModel,
    private val notifications: List<*>,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use: the continuation of a compiled suspend lambda is not kept. */
    constructor(viewModel: CloudNotificationsViewModel, notifications: List<*>, continuation: Continuation<*>?) :
        this(viewModel, notifications)

    override suspend fun invoke(p1: CoroutineScope) {
        for (notification in notifications) {
            val id = (notification as CloudNotification).cloudNotificationId
            viewModel.cloudNotificationsRepository.delete(id)
        }
    }
}
