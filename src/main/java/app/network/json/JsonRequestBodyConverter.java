package app.network.json;

import c.h.b.H;
import c.h.b.c.d_2;
import c.h.b.p;

import h.e;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

public final class JsonRequestBodyConverter<T> implements e<T, RequestBody> {
    /**
     * The writer encodes UTF-8 so the body bytes match the charset declared in this media type.
     */
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final p gson;
    public final H<T> adapter;

    public JsonRequestBodyConverter(p gson, H<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        d_2 writer1 = this.gson.a(writer);
        this.adapter.a(writer1, value);
        // Close before reading the buffer, or characters still held by the writers would be
        // missing from the body.
        writer1.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
