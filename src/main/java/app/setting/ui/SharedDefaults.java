/*
 * Holds one shared, reassignable Backoff default, built with argument 0.
 */
package app.setting.ui;

import retry.Backoff;

public abstract class SharedDefaults {
    public static Backoff defaultConfig = new Backoff(0);
}
