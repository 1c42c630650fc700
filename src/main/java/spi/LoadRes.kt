/*
 * Serializable response type named by LoadReq; it carries a uuid and nullable data bytes.
 */
package spi

import java.util.UUID
import kotlinx.serialization.Serializable
import pluginloader.api.UUIDSerializer
import tower.api.Response

@Serializable
internal class LoadRes(
    @Serializable(UUIDSerializer::class) val uuid: UUID,
    val data: ByteArray?
) : Response
