// Stand-in for the host: does the plugin loader's part, saves each line of standard input in table
// "texts", then iterates the table.
import java.util.UUID
import kotlinx.serialization.builtins.serializer
import pluginloader.api.LoaderPlugin
import spi.SPI
import spi.load
import spi.serve
import tower.api.Connection

fun main() {
    val (server, client) = Connection.pair()
    serve(server)
    val plugin = LoaderPlugin()
    load(plugin, client)
    val texts = SPI[plugin, "texts", String.serializer()]
    generateSequence(::readLine).forEach { texts.save(UUID.randomUUID(), it) }
    texts.iterate({ uuid, text -> println("$uuid $text") }) { println("end") }
}
