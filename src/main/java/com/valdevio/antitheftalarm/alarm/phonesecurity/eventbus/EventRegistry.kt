/*
 * Wraps the default EventBus for screens that subscribe and unsubscribe.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.eventbus

import org.greenrobot.eventbus.EventBus

/** Registers subscribers on the default EventBus. */
object EventRegistry {
    fun register(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    fun unregister(subscriber: Any) {
        // Checking first lets unregister be called for a subscriber that never registered.
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
    }
}
