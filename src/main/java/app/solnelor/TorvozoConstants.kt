package app.solnelor

/** Values the picker hands to the next screen without an intent extra. */
object TorvozoConstants {
    // Duration of the clip picked for cutting, in milliseconds.
    @JvmField
    var audioDuration = 0f
}
