package retrofit;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * Stand-in for Retrofit's Simple XML converter: the registry serves it only for 2.0.0-beta2, whose
 * Converter API differs from the 2.0.0-beta1 that the self-scan client uses. Hands the work on to
 * Simple XML (org.simpleframework:simple-xml).
 */
public final class SimpleXmlConverterFactory implements Converter.Factory {

    private static final MediaType XML = MediaType.parse("application/xml; charset=UTF-8");

    private final Serializer serializer;

    private SimpleXmlConverterFactory(Serializer serializer) {
        this.serializer = serializer;
    }

    /**
     * This is the only factory method here, and it always uses a default Persister; Retrofit's
     * class also offers create(Serializer) for a caller's own serializer.
     */
    public static SimpleXmlConverterFactory create() {
        return new SimpleXmlConverterFactory(new Persister());
    }

    @Override
    public Converter<?> get(final Type type) {
        if (!(type instanceof Class)) {
            return null;
        }
        return new Converter<Object>() {
            @Override
            public Object fromBody(ResponseBody body) throws IOException {
                try (InputStream in = body.byteStream()) {
                    return serializer.read((Class<?>) type, in);
                } catch (IOException | RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }

            @Override
            public RequestBody toBody(Object value) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    serializer.write(value, out);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return RequestBody.create(XML, out.toByteArray());
            }
        };
    }
}
