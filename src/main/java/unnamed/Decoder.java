/*
 * Contract for decoders that test an input and decode its bytes into a CircleSampler.
 */
package unnamed;

import java.io.IOException;

public interface Decoder {

    boolean matches(InputContext input);

    CircleSampler decode(InputContext input, byte[] data, DecodeOptions options) throws IOException;

    void setCallback(DecoderCallback callback);
}
