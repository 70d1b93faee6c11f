/*
 * Holds a file path and a float, the same fields as UrlProgress.
 */
package app.bravevel.ui

class UrlProgressInfo (val url: String, val progress: Float)
