/*
 * Marker type that the generated component is cast to before RecordActivityInjector reads it as an
 * AppComponent.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

public interface RecordActivityEntryPoint {
}
