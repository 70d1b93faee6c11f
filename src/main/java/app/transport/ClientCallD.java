/*
 * A BaseCall built from a client config and app preferences, adding nothing of its own.
 */
package app.transport;

public final class ClientCallD extends BaseCall {

    public ClientCallD(app.clientconfig.ClientConfig config, app.prefs.AppPreferences prefs) {
        super(config, prefs);
    }
}
