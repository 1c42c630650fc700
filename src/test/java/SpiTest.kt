/*
 * Tests the SPI store end to end by linking the in-memory storage server to the plug-in's client
 * through a connection pair, then saving, loading, removing and iterating rows of table "texts".
 * Connection delivers each packet inside send, so callbacks have run by the time a call returns,
 * and the helpers read results at once.
 */
import java.util.UUID
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlinx.serialization.builtins.serializer
import pluginloader.api.LoaderPlugin
import spi.SPI
import spi.SpiImpl
import spi.load
import spi.serve
import tower.api.Connection

class SpiTest {
    private val plugin = LoaderPlugin()
    private val texts: SPI<String>
    private val uuid = UUID.randomUUID()

    init {
        val (server, client) = Connection.pair()
        serve(server)
        load(plugin, client)
        texts = SPI[plugin, "texts", String.serializer()]
    }

    private fun rows() = ArrayList<String>().also { rows ->
        texts.iterate({ _, text -> rows.add(text) }) { rows.add("end") }
    }

    private fun loaded(uuid: UUID): String? {
        // The sentinel tells a callback that never ran apart from one given null, so a missing row
        // must really reach the callback.
        var row: String? = "not called"
        texts.load(uuid) { row = it }
        return row
    }

    @Test
    fun saveReplacesAndLoadGivesNullForMissingRow() {
        texts.save(uuid, "one")
        texts.save(uuid, "two")
        assertEquals("two", loaded(uuid))
        assertNull(loaded(UUID.randomUUID()))
        assertEquals(listOf("two", "end"), rows())
    }

    @Test
    fun removedRowIsGone() {
        texts.save(uuid, "one")
        texts.remove(uuid)
        assertNull(loaded(uuid))
        assertEquals(listOf("end"), rows())
    }

    @Test
    fun iterateSkipsRowThatDoesNotDecode() {
        texts.save(UUID.randomUUID(), "one")
        // An Int-typed SPI writes into the same table, leaving a row the String serializer cannot
        // read.
        SPI[plugin, "texts", Int.serializer()].save(UUID.randomUUID(), 2)
        texts.save(UUID.randomUUID(), "three")
        assertEquals(listOf("one", "three", "end"), rows())
    }

    @Test
    fun customFactoryServesUntilItsPluginUnloads() {
        val other = LoaderPlugin()
        val store = SPI[plugin, "other", Int.serializer()]
        @Suppress("unchecked_cast")
        SPI.custom(other) { _, _, _ -> store as SPI<Any> }
        assertSame<Any>(store, SPI[plugin, "texts", String.serializer()])
        // Unloading the factory's plug-in is expected to end the custom factory, so lookup falls
        // back to the default store.
        other.unload()
        assertEquals("texts", (SPI[plugin, "texts", String.serializer()] as SpiImpl).table)
    }
}
