package spi

import java.util.UUID
import kotlinx.serialization.Serializable
import pluginloader.api.UUIDSerializer
import tower.api.Request

/**
 * Retrieve data from a table by a uuid
 */
@Serializable
internal class LoadReq(
    val table: String, @Serializable(UUIDSerializer::class) val uuid: UUID
) : Request<LoadRes>
