/*
 * Wraps any value together with a mutable enabled flag that starts false.
 */
package app.data

class DataHolder(val data: Any) {
    var enabled = false
}
