/*
 * Serializable packet whose only content is one UUID, written through UUIDSerializer.
 */
package spi

import java.util.UUID
import pluginloader.api.UUIDSerializer
import tower.api.Packet

@kotlinx.serialization.Serializable
internal class Lock(
    @kotlinx.serialization.Serializable(with = UUIDSerializer::class) val uuid: UUID,
) : Packet
