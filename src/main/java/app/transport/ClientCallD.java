package app.transport;

/**
 * Adds nothing to BaseCall; built from a config and preferences.
 */
public final class ClientCallD extends BaseCall {

    public ClientCallD(app.config.ClientConfig config, app.prefs.AppPreferences prefs) {
        super(config, prefs);
    }
}
