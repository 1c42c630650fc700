/*
 * Serializable packet with no fields; its type alone carries the signal.
 */
package spi

import tower.api.Packet

@kotlinx.serialization.Serializable
internal class ServerReloaded() : Packet
