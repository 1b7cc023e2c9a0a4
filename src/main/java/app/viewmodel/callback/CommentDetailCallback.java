/*
 * Retrofit callback that stores GameBean.getData() in CommentViewModel's comment LiveData when a
 * response has a body. CommentListCallback writes the same LiveData, so the later of the two
 * responses determines what observers see.
 */
package app.viewmodel.callback;

import com.bramerio.jiejplay.bean.GameBean;
import com.bramerio.jiejplay.ui.viewmodel.CommentViewModel;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommentDetailCallback implements Callback<GameBean>
{
    public final CommentViewModel viewModel;

    @Override
    public void onResponse(@NotNull final Call<GameBean> call, @NotNull final Response<GameBean> response) {
        final GameBean gameBean = response.body();
        // body() is null for non-2xx responses, so HTTP errors, like failures sent to onFailure,
        // leave the LiveData at its last value.
        if (gameBean != null) {
            this.viewModel.getCommentLiveData().setValue(gameBean.getData());
        }
    }

    @Override
    public void onFailure(@NotNull final Call<GameBean> call, @NotNull final Throwable t) {
    }

    public CommentDetailCallback(final CommentViewModel viewModel) {

        this.viewModel = viewModel;
    }
}
