package spi

import java.util.UUID
import tower.api.Connection

/**
 * The plug-in's client of the storage server at the other end of tower.
 */
class Database(private val tower: Connection) {
    private var lastId = 0
    private val iterations = HashMap<Int, Pair<(UUID, ByteArray) -> Unit, () -> Unit>>()

    init {
        tower.handler<IterateData> { iterations[it.id]?.first?.invoke(it.uuid, it.data) }
        tower.handler<IterateEnd> { iterations.remove(it.id)?.second?.invoke() }
    }

    fun push(uuid: UUID, table: String, data: ByteArray) = tower.send(Save(table, uuid, data))

    /** The callback gets null where the table has no such row. */
    fun get(uuid: UUID, table: String, callback: (ByteArray?) -> Unit) =
        tower.request(LoadReq(table, uuid)) { callback(it.data) }

    fun drop(uuid: UUID, table: String) = tower.send(Drop(table, uuid))

    fun iterate(table: String, callback: (UUID, ByteArray) -> Unit, end: () -> Unit) {
        val id = ++lastId
        iterations[id] = callback to end
        tower.send(IterateStart(id, table))
    }
}
