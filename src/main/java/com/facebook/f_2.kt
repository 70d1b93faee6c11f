package com.facebook

/**
 * One of the app's small event classes that the shrinker merged into this package (not Facebook),
 * like a_2: EditingService posts f_2(28) when its notification's play/pause button is pressed.
 */
class f_2(val kind: Int)
