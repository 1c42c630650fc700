/*
 * A serializable packet holding an integer id, a UUID written through UUIDSerializer, and a raw
 * byte array.
 */
package spi

import kotlinx.serialization.Serializable
import pluginloader.api.UUIDSerializer
import tower.api.Packet
import java.util.UUID

@Serializable
class IterateData(
    val id: Int,
    @Serializable(with = UUIDSerializer::class) val uuid: UUID,
    val data: ByteArray,
) : Packet
