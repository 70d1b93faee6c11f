package ui.hilt

/** Entry point through which a fragment reaches its activity's component. */
interface HostEntryPoint
