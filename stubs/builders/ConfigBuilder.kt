// Stand-in for ConfigContainer.Builder: collects the key/value JSON of a config container.
package builders

import app.storage.ConfigDefaults
import org.json.JSONObject

class ConfigBuilder {
    var json: JSONObject = JSONObject()
    var fetchTime: Long = System.currentTimeMillis()

    fun build(): ConfigDefaults = ConfigDefaults(JSONObject(json.toString()), fetchTime)
}
