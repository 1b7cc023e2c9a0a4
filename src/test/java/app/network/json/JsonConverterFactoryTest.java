/*
 * Checks that JsonConverterFactory's GameBean converters round-trip a bean holding one game: the
 * bean is written to a request body, the body's bytes are fed back as a response body, and the
 * fields read back must match those set.
 */
package app.network.json;

import static org.junit.Assert.assertEquals;

import com.bramerio.jiejplay.bean.GameBean;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;

public class JsonConverterFactoryTest {

    @Test
    @SuppressWarnings("unchecked")
    public void gameBeanRoundTrip() throws Exception {
        GameBean.DataBaen game = new GameBean.DataBaen();
        game.setId(7);
        game.setGame_name("拳皇97");
        game.setTag_info("[\"格斗\"]");
        game.setDownloadstatus(2);
        game.setTotalBytes(65536L);
        GameBean bean = new GameBean();
        bean.setData(new ArrayList<>());
        bean.getData().add(game);

        JsonConverterFactory factory = new JsonConverterFactory(new Gson());
        // Annotations and Retrofit are passed as null; the test shows GameBean conversion works
        // without them.
        RequestBody body = ((Converter<GameBean, RequestBody>) factory.requestBodyConverter(GameBean.class, null, null, null)).convert(bean);
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
        Buffer json = new Buffer();
        body.writeTo(json);
        // Reuses the request's content type, so the reader gets the same UTF-8 JSON the writer
        // produced.
        GameBean back = ((Converter<ResponseBody, GameBean>) factory.responseBodyConverter(GameBean.class, null, null))
                .convert(ResponseBody.create(body.contentType(), json.readByteString()));

        GameBean.DataBaen copy = back.getData().get(0);
        assertEquals(1, back.getData().size());
        assertEquals(7, copy.getId());
        assertEquals("拳皇97", copy.getGame_name());
        // tag_info is itself JSON text and must come back as the same string, not parsed into a
        // list.
        assertEquals("[\"格斗\"]", copy.getTag_info());
        assertEquals(2, copy.getDownloadstatus());
        // The download fields, status and total bytes, come back along with the game's own fields.
        assertEquals(Long.valueOf(65536L), copy.getTotalBytes());
    }
}
