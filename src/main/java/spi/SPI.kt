/*
 * Defines storage keyed by UUID that delivers results through callbacks, plus a replaceable
 * factory that builds one per plugin, table and serializer.
 */
package spi

import java.util.UUID
import kotlinx.serialization.KSerializer
import pluginloader.api.LoaderPlugin

interface SPI<T> {
    fun remove(uuid: UUID)
    fun save(uuid: UUID, data: T)
    fun load(uuid: UUID, callback: (T?) -> Unit)
    fun iterate(callback: (UUID, T) -> Unit, end: () -> Unit)

    companion object {
        operator fun <T> get(
            plugin: LoaderPlugin,
            table: String,
            kSerializer: KSerializer<T>
        ): SPI<T> {
            // The shared factory takes serializers erased to Any, so its result is cast back to
            // SPI<T> unchecked.
            @Suppress("unchecked_cast")
            return spi.invoke(plugin, table, kSerializer as KSerializer<Any>) as SPI<T>
        }

        fun custom(plugin: LoaderPlugin, custom: (LoaderPlugin, String, KSerializer<Any>) -> SPI<Any>) {
            // Keeps the current factory so it is restored when this plugin unloads.
            val previous = spi
            spi = custom
            plugin.unloadHandler {
                spi = previous
            }
        }
    }
}
