package com.facebook

/**
 * One of the app's small value classes that the shrinker merged and moved into this package (not
 * Facebook); kind tells which one an instance stands for. Its users only create and pass it on.
 */
class a_2(val kind: Int)
