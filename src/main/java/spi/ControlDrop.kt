/*
 * Defines a private serializable packet carrying one UUID, which is encoded with UUIDSerializer.
 */
package spi

import java.util.UUID

import kotlinx.serialization.Serializable

import pluginloader.api.UUIDSerializer

import tower.api.Packet

@Serializable
private class ControlDrop(
    @Serializable(with = UUIDSerializer::class)
    val uuid: UUID,
) : Packet
