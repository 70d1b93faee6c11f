package app.data

/**
 * The full-width slot after each row of ambient sounds; the slot under the selected sound shows
 * its volume sliders, the others stay empty.
 */
class ExpandEffect
