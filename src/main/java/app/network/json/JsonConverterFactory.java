package app.network.json;

import c.h.b.H;
import c.h.b.p;

import h.e;
import h.w;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Never declines a type: both directions always return a converter, looking up the adapter for the
 * exact declared type and ignoring the annotations.
 */
public final class JsonConverterFactory extends e.a {
  public final p gson;

  public JsonConverterFactory(p gson) {
    this.gson = gson;
  }

  @Override
  public e<?, RequestBody> a(Type type,
                                                                Annotation[] parameterAnnotations, Annotation[] methodAnnotations, w retrofit) {
    H<?> adapter = gson.a(new c.h.b.b.a<>(type));
    return new JsonRequestBodyConverter<>(gson, adapter);
  }

  @Override 
  public e<ResponseBody, ?> b(Type type, Annotation[] annotations,
                                                                  w retrofit) {
    H<?> adapter = gson.a(new c.h.b.b.a<>(type));
    return new JsonResponseBodyConverter<>(gson, adapter);
  }
}
