/*
 * Serializable packet carrying an integer id and a table name.
 */
package spi

import kotlinx.serialization.Serializable
import tower.api.Packet

@Serializable
internal class IterateStart(val id: Int, val table: String) : Packet
