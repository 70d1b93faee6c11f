/*
 * Small function objects used as fixed callbacks: ActionCallback2 returns 1000L whatever it is
 * given, ActionCallback005 reports whether its argument is null, and the other three accept a
 * value and ignore it.
 */
package app.bravevel.ui

import com.torvozo.videovoicechanger.valsavia.ui.model.Video

class ActionCallback2: (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return 1000L
    }

}

class ActionCallback005: (Any?) -> Boolean {

    override fun invoke(it: Any?): Boolean {
        return it == null
    }

}

class ActionCallback004: (Any?) -> Unit {

    // Intentionally does nothing.
    override fun invoke(it: Any?) {
    }

}

class VideoCallback : (Video) -> Unit {

    // Intentionally does nothing.
    override fun invoke(it: Video) {
    }

}

class SelectVideoCallback : (Video) -> Unit {

    // Intentionally does nothing.
    override fun invoke(it: Video) {
    }

}
