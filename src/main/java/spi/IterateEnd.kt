/*
 * A serializable packet whose whole payload is one integer id.
 */
package spi

import kotlinx.serialization.Serializable
import tower.api.Packet

@Serializable
class IterateEnd(val id: Int) : Packet
