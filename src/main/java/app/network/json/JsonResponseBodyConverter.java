package app.network.json;

import c.h.b.H;
import c.h.b.p;

import h.e;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class JsonResponseBodyConverter<T> implements e<ResponseBody, T> {

    public final p gson;
    public final H<T> adapter;

    public JsonResponseBodyConverter(p gson, H<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        c.h.b.c.b_2 reader = gson.a(value.charStream());
        try {
            return adapter.a(reader);
        } finally {
            // Closed in finally, so the body is released whether parsing returns or throws.
            value.close();
        }
    }
}
