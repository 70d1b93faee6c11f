/*
 * Pairs an optional path with a required display name.
 */
package app.model2

class PathName(
    val path: String?,
    val name: String
)
