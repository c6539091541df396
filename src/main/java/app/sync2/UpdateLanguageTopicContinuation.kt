/*
 * Saves execDate, as its decimal string, as the UPDATE_LANGUAGE_FCM_TOPIC_EXEC_DATE system
 * parameter through the system parameter DAO's update.
 */
package app.sync2

import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.UpdateLanguageFCMTopicWorker

internal suspend fun updateLanguageTopicExecDate(worker: UpdateLanguageFCMTopicWorker, execDate: Long) {
    worker.database.systemParameterDao.update(
        SystemParameter(
            "UPDATE_LANGUAGE_FCM_TOPIC_EXEC_DATE",
            execDate.toString()
        )
    )
}
