/*
 * Writes the preset lists gathered on the worker into the local Room database, then records when
 * the run happened. Each non-empty list goes to its DAO in its own step, and an empty list skips
 * its step. The steps run one after another because each call suspends until it is done. The exec
 * date is written last, so if any step throws, no date is recorded.
 */
package app.sync2

import com.garsanor.subx.workers.UpdatePresetsWorker
import com.garsanor.subx.vo.SystemParameter
import app.dao.IconTask
import app.dao.IncomeWriteTask
import app.dao.NewsBatchWriter
import androidx.room.CoroutinesRoom

suspend fun flushPresetsCoroutine(worker: UpdatePresetsWorker) {
    if (worker.presets1.isNotEmpty()) {
        // Deletion from the icon table runs before the icon task on presets2.
        worker.database.iconDao.deleteAll(worker.presets1)
    }
    if (worker.presets2.isNotEmpty()) {
        val dao = worker.database.iconDao
        // Passing true runs the task inside a Room transaction, so each batch commits or rolls
        // back as a whole.
        CoroutinesRoom.execute(dao.database, true, IconTask(dao, worker.presets2, 1))
    }
    if (worker.presets3.isNotEmpty()) {
        val dao = worker.database.presetDao
        CoroutinesRoom.execute(dao.database, true, IncomeWriteTask(dao, worker.presets3, 0))
    }
    if (worker.presets4.isNotEmpty()) {
        val dao = worker.database.presetDao
        CoroutinesRoom.execute(dao.database, true, IncomeWriteTask(dao, worker.presets4, 3))
    }
    if (worker.presets5.isNotEmpty()) {
        val dao = worker.database.presetDao
        CoroutinesRoom.execute(dao.database, true, IncomeWriteTask(dao, worker.presets5, 1))
    }
    if (worker.presets6.isNotEmpty()) {
        val dao = worker.database.presetDao
        CoroutinesRoom.execute(dao.database, true, IncomeWriteTask(dao, worker.presets6, 4))
    }
    if (worker.presets7.isNotEmpty()) {
        val dao = worker.database.presetDao
        CoroutinesRoom.execute(dao.database, true, IncomeWriteTask(dao, worker.presets7, 2))
    }
    if (worker.presets8.isNotEmpty()) {
        val dao = worker.database.presetDao
        CoroutinesRoom.execute(dao.database, true, IncomeWriteTask(dao, worker.presets8, 5))
    }
    if (worker.presets9.isNotEmpty()) {
        val dao = worker.database.newsDao
        CoroutinesRoom.execute(dao.db, true, NewsBatchWriter(dao, worker.presets9, 0))
    }
    if (worker.presets10.isNotEmpty()) {
        val dao = worker.database.newsDao
        CoroutinesRoom.execute(dao.db, true, NewsBatchWriter(dao, worker.presets10, 1))
    }
    // A timestamp of 0 is treated as unset, and no exec date is stored.
    if (worker.timestamp != 0L) {
        worker.database.systemParameterDao.update(
            SystemParameter("UPDATE_PRESETS_EXEC_DATE", worker.timestamp.toString())
        )
    }
}
