/*
 * Stores one table's values by UUID as JSON bytes in a Database. The given serializer encodes on
 * save and decodes inside the callbacks of load and iterate, and remove drops the key.
 */
package spi

import java.util.UUID

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class SpiImpl(
    private val database: Database,
    val table: String,
    val kSerializer: KSerializer<Any>
) : SPI<Any> {


    override fun save(uuid: UUID, data: Any) {
        val bytes = Json.encodeToString(kSerializer, data).toByteArray()

        database.push(uuid, table, bytes)
    }

    override fun load(uuid: UUID, callback: (Any?) -> Unit) {
        database.get(uuid, table) {
            // A missing record reaches the callback as null instead of being decoded.
            if (it == null){
                callback(null)
            }else {
                callback(Json.decodeFromString(kSerializer, String(it)))
            }
        }
    }

    override fun remove(uuid: UUID) {
        database.drop(uuid, table)
    }

    override fun iterate(callback: (UUID, Any) -> Unit, end: () -> Unit) {

        database.iterate(table, { uuid, data ->

            try {
                val obj = Json.decodeFromString(kSerializer, String(data))

                callback(uuid, obj)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }

        }) {
            plu.task(end)
        }
    }
}
