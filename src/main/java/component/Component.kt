package component

import dagger.hilt.internal.GeneratedComponent

/** A component that EntryPoints casts to its entry-point interfaces. */
interface Component : GeneratedComponent
