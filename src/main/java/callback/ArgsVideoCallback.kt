package callback

/**
 * Owner of the cut-video trimmer (SeekbarCutVideo): the trimmer writes the range into
 * activity's view model and seeks its player. kind 10 is the cut-video screen, the one user.
 */
class ArgsVideoCallback(val activity: Any, val kind: Int)
