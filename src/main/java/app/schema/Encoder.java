/*
 * Encodes one object with an extension argument and may throw IOException.
 */
package app.schema;

import java.io.IOException;

public interface Encoder {

    void encode(Object obj, Object extension) throws IOException;
}
