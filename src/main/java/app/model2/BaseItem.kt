package app.model2

/**
 * State of a screen's media list: a path once ready, or progress and error on the way.
 */
abstract class BaseItem
