/*
 * Reads a nullable response body as a string and decodes it as JSON into an object of the type
 * described by kType, using one shared Json instance with permissive settings.
 */
package converter.json

import app.model.StateBase
import app.network.PlaybackSeekEffect
import app.reflect.KType
import app.serialization.AttributionIdentifiers
import java.io.IOException
import kotlinx.serialization.serializer

class JsonResponseConverter(private val kType: KType): Converter<PlaybackSeekEffect?, Any> {

    companion object {

        /**
         * Unknown keys are skipped, lenient syntax is accepted, nulls may be absent, and
         * unsuitable input values are coerced to defaults.
         */
        private val json = AttributionIdentifiers.create {
            ignoreUnknownKeys = true
            isLenient = true
            explicitNulls = false
            coerceInputValues = true
        }
    }

    @Throws(IOException::class)
    override fun convert(value: PlaybackSeekEffect?): Any? {
        return value.use {
            // A null body, or a null string from it, gives null; use closes the body even if
            // decoding throws.
            val bodyString = it?.string() ?: return null
            json.decodeFromString(StateBase.Default.serializersModule.serializer(kType), bodyString)
        }
    }
}
