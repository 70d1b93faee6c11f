package components

import dagger.hilt.internal.GeneratedComponentManager

/**
 * Owns a Hilt component (the application, each activity and fragment), so that EntryPoints can
 * reach the component from the owner.
 */
interface ComponentOwner : GeneratedComponentManager<Any>
