/*
 * Retrofit callback that hands the data of a GameBean response body to JiejiViewModel's top
 * LiveData, notifying its active observers.
 */
package app.viewmodel.callback;

import com.bramerio.jiejplay.bean.GameBean;
import com.bramerio.jiejplay.ui.viewmodel.JiejiViewModel;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JiejiTopCallback implements Callback<GameBean>
{
    public final JiejiViewModel viewModel;

    @Override
    public void onResponse(@NotNull final Call<GameBean> call, @NotNull final Response<GameBean> response) {
        final GameBean gameBean = response.body();
        if (gameBean != null) {
            // getData() is passed through as is, so a null data field is still set and reaches
            // observers as null.
            this.viewModel.getTopLiveData().setValue(gameBean.getData());
        }
    }

    @Override
    public void onFailure(@NotNull final Call<GameBean> call, @NotNull final Throwable t) {
    }

    public JiejiTopCallback(final JiejiViewModel viewModel) {

        this.viewModel = viewModel;
    }
}
