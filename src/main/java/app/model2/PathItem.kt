/*
 * A BaseItem that carries only a path string.
 */
package app.model2

class PathItem(
    val path: String
) : BaseItem()
