package spi

import kotlinx.serialization.KSerializer
import pluginloader.api.LoaderPlugin
import tower.api.Connection

lateinit var plu: LoaderPlugin
private lateinit var database: Database

internal var spi: (LoaderPlugin, String, KSerializer<Any>) -> SPI<Any> = { _, table, kSerializer ->
    SpiImpl(database, table, kSerializer)
}

/**
 * The plugin loader calls this when it loads the plug-in.
 */
fun load(plugin: LoaderPlugin, tower: Connection) {
    plu = plugin
    database = Database(tower)
}
