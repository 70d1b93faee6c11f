/*
 * Pairs a file path with the float value it was made for.
 */
package app.bravevel.ui

class UrlProgress(val url: String, val progress: Float)
