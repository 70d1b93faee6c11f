/*
 * Empty marker interface; it declares no members, so implementing types gain no behaviour from it.
 */
package app.tts;

public interface Marker {
}
