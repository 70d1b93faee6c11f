/*
 * Immutable record for one camera filter choice: its id, effect type, name and thumbnail.
 */
package app.actions

data class CameraFilter(val id: Int, val filterType: FilterEffect, val name: Int, val thumbnail: String)
