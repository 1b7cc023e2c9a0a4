/*
 * Reads a response body as JSON through a Gson type adapter and returns the resulting object.
 */
package app.network.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import retrofit2.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // charStream decodes using the charset in the body's content type, defaulting to UTF-8.
        JsonReader reader = gson.newJsonReader(value.charStream());
        try {
            return adapter.read(reader);
        } finally {
            // The body is closed whether reading succeeds or throws, which releases the underlying
            // connection.
            value.close();
        }
    }
}
