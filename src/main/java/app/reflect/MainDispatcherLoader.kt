/*
 * Resolves the main dispatcher once, when the object initializes: it collects the factories from
 * FactoryLoader, asks the one with the highest load priority to create a dispatcher, and fails if
 * none results.
 */
package app.reflect

import app.coroutines.MainDispatcher
import app.loader.FactoryLoader

/**
 * Loads the main dispatcher from the [MainDispatcherFactory] with the highest load priority.
 */
internal object MainDispatcherLoader {

    val mainDispatcher: MainDispatcher

    init {
        val fastServiceLoader = try {
            System.getProperty("kotlinx.coroutines.fast.service.loader")
        } catch (e: SecurityException) {
            null
        }
        fastServiceLoader?.toBoolean()

        // The factories are collected into a list so they can be searched for the top priority and
        // then passed whole to the chosen factory.
        val factories = FactoryLoader.factories().asSequence().toList()
        val factory = factories.maxByOrNull { it.loadPriority }
        var dispatcher: MainDispatcher? = null
        if (factory != null) {
            try {
                dispatcher = factory.tryCreateDispatcher(factories)
            } catch (e: Throwable) {
                factory.onCreateFailed()
            }
        }
        // An empty factory list, or a creation that throws, leaves dispatcher null, so error
        // throws IllegalStateException here.
        mainDispatcher = dispatcher ?: error("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
    }
}
