/*
 * A mutable holder of four time parts, all zero until set.
 */
package model

/**
 * A time split the way the cut-time pickers show it: whole hours, minutes and seconds, plus the
 * part of a second left over (0.0 until 1.0). AudioUtils converts it to and from milliseconds.
 */
class TimeValue {
    var hours: Int = 0
    var minutes: Int = 0
    var seconds: Int = 0
    /**
     * For 1500 ms this holds seconds 1 and fraction 0.5.
     */
    var fraction: Double = 0.0
}
