// Stand-in for the storage server at the other end of the link: keeps the rows in memory per table.
package spi

import java.util.UUID
import tower.api.Connection

fun serve(tower: Connection) {
    val tables = HashMap<String, LinkedHashMap<UUID, ByteArray>>()
    tower.handler<Save> { tables.getOrPut(it.table) { LinkedHashMap() }[it.uuid] = it.data }
    tower.handler<Drop> { tables[it.table]?.remove(it.uuid) }
    tower.handler<LoadReq> { tower.send(LoadRes(it.uuid, tables[it.table]?.get(it.uuid))) }
    tower.handler<IterateStart> { start ->
        tables[start.table]?.forEach { (uuid, data) -> tower.send(IterateData(start.id, uuid, data)) }
        tower.send(IterateEnd(start.id))
    }
}
