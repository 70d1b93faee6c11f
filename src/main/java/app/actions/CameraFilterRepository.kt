/*
 * Holds no state; each getCameraFilter call delegates to FilterListBuilder.build.
 */
package app.actions

/**
 * Source of the camera filters offered on the record-video screen (one instance in the app
 * component); the list is built fresh on each call.
 */
class CameraFilterRepository {
    fun getCameraFilter(): List<CameraFilter> = FilterListBuilder.build()
}
