/*
 * Retrofit service for the game catalogue with six GET endpoints. Each sends its map as query
 * parameters and returns a Call whose JSON body Gson turns into a GameBean.
 */
package app.game.api;

import com.bramerio.jiejplay.bean.GameBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

// 定义接口
public interface GameApi {
    /**
     * The leading slash resolves the path against the host root, so any path in the base URL is
     * dropped.
     */
    @GET("/api/game/recommend")
    Call<GameBean> recommendGames(@QueryMap Map<String, String> map);

    @GET("/api/game/lists")
    Call<GameBean> listGames(@QueryMap Map<String, String> map);

    @GET("/api/game/get_lists_by_type")
    Call<GameBean> listGamesByType(@QueryMap Map<String, String> map);

    @GET("/api/game/get_lists_by_name")
    Call<GameBean> listGamesByName(@QueryMap Map<String, String> map);

    @GET("/api/game/ranking")
    Call<GameBean> rankGames(@QueryMap Map<String, String> map);

    @GET("/api/game/get_lists_by_tag")
    Call<GameBean> listGamesByTag(@QueryMap Map<String, String> map);

}
