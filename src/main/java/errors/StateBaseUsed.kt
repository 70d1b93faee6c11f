/*
 * Has no behaviour of its own; implementers only supply the integer.
 */
package errors

/** An error that carries a code for the error report CommonUtils.buildErrorPairs builds. */
interface StateBaseUsed {
    val errorCode: Int
}
