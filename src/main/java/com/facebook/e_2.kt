package com.facebook

/**
 * One of the app's small event classes that the shrinker merged into this package (not Facebook),
 * like a_2: EditingService posts e_2(28) when its notification's stop button is pressed.
 */
class e_2(val kind: Int)
