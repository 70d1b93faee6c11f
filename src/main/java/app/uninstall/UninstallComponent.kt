/*
 * Marker interfaces with no members; the component that implements them supplies the injection.
 */
package app.uninstall

/** Hilt member injector interfaces of the two uninstall screens; app.core.AppComponent implements them. */
interface UninstallComponent

interface ReasonUninstallComponent
