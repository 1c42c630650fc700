// Stand-in for the plugin loader's plug-in handle: keeps unload handlers, runs tasks at once.
package pluginloader.api

class LoaderPlugin {
    private val unloadHandlers = ArrayList<() -> Unit>()

    fun unloadHandler(handler: () -> Unit) {
        unloadHandlers.add(handler)
    }

    /** The loader's main-thread task; run at once here. */
    fun task(task: () -> Unit) = task()

    /** What the loader does when it unloads this plug-in: the newest handler runs first. */
    fun unload() = unloadHandlers.asReversed().forEach { it() }
}
