/*
 * RecyclerView holder that keeps the item's data binding and uses that binding's root view as the
 * item view.
 */
package app.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

        public  B mBinding;
        public BindingViewHolder(B binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
}
