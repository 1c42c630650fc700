/*
 * A serializable packet carrying a table name and a UUID, which is written with UUIDSerializer.
 */
package spi

import kotlinx.serialization.Serializable
import pluginloader.api.UUIDSerializer
import tower.api.Packet
import java.util.UUID

@Serializable
class Drop(val table: String, @Serializable(with = UUIDSerializer::class) val uuid: UUID) : Packet
