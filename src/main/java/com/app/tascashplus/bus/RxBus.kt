/*
 * Delivers each posted object, synchronously on the posting thread, to the current subscribers
 * whose class it is an instance of.
 */
package com.app.tascashplus.bus

import io.reactivex.subjects.PublishSubject

/** 事件总线 */
object RxBus {
    private val bus = PublishSubject.create<Any>()

    fun post(event: Any) = bus.onNext(event)

    /** [action] gets each later event of [eventClass]. */
    fun <T> subscribe(subscriber: Any, eventClass: Class<T>, action: (T) -> Unit) = bus.ofType(eventClass).subscribe(action)
}
