/*
 * Records one sync operation on an entity; only isSuccessful can change after construction.
 */
package com.garsanor.subx.vo

data class CloudSyncOperation(
    val cloudSyncOperationId: Long = 0,
    val cloudSyncOperationType: OperationType,
    val cloudSyncEntityType: EntityType,
    val entityId: String,
    val date: Long,
    var isSuccessful: Boolean
)
