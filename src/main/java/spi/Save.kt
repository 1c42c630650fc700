/*
 * Serializable packet carrying a table name, a UUID written via UUIDSerializer, and raw data
 * bytes.
 */
package spi

import java.util.UUID
import pluginloader.api.UUIDSerializer
import tower.api.Packet

@kotlinx.serialization.Serializable
internal class Save(
    val table: String,
    @kotlinx.serialization.Serializable(with = UUIDSerializer::class) val uuid: UUID,
    val data: ByteArray
) : Packet
