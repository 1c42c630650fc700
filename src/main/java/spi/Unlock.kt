/*
 * Declares a serializable packet carrying only a UUID, encoded through UUIDSerializer.
 */
package spi

import java.util.UUID

import kotlinx.serialization.Serializable

import pluginloader.api.UUIDSerializer

import tower.api.Packet

@Serializable
private class Unlock(@Serializable(UUIDSerializer::class) val uuid: UUID) : Packet
