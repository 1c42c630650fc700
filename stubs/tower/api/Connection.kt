// Stand-in for the packet network: one end of an in-process link. Each packet crosses as JSON made
// by its own class's serializer and is decoded on the other end.
package tower.api

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

interface Packet

interface Response : Packet

interface Request<R : Response> : Packet

class Connection {
    private lateinit var other: Connection
    private val waiting = ArrayDeque<(Response) -> Unit>()
    @PublishedApi
    internal val handlers = HashMap<Class<*>, MutableList<(Packet) -> Unit>>()

    fun send(packet: Packet) {
        val json = Json.encodeToString(serializer(packet.javaClass), packet)
        other.receive(Json.decodeFromString(serializer(packet.javaClass), json) as Packet)
    }

    private fun receive(packet: Packet) {
        if (packet is Response) waiting.removeFirst()(packet)
        else handlers[packet.javaClass]?.forEach { it(packet) }
    }

    /** The answer goes to the oldest callback still waiting. */
    @Suppress("unchecked_cast")
    fun <R : Response> request(request: Request<R>, callback: (R) -> Unit) {
        waiting.addLast(callback as (Response) -> Unit)
        send(request)
    }

    inline fun <reified T : Packet> handler(crossinline handler: (T) -> Unit) {
        handlers.getOrPut(T::class.java) { ArrayList() }.add { handler(it as T) }
    }

    companion object {
        /** Two linked ends. */
        fun pair(): Pair<Connection, Connection> {
            val first = Connection()
            val second = Connection()
            first.other = second
            second.other = first
            return first to second
        }
    }
}
