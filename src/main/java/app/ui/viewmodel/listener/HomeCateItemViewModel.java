/*
 * Item view model for one home category. It holds the HomeCateBean in an observable field for
 * binding. Its clickCommand opens TextExampleActivity with this item's index and the parent's full
 * categories list, so the next screen can start at the tapped category.
 */
package app.ui.viewmodel.listener;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.renriria.dubbing.bean.response.HomeCateBean;
import com.renriria.dubbing.ui.activity.voice.TextExampleActivity;
import com.renriria.dubbing.ui.viewModel.FragmentHomeViewModel;

import app.callback.Action;
import app.callback.Notifier;
import base.viewmodel.BaseItemViewModel;

public class HomeCateItemViewModel extends BaseItemViewModel<FragmentHomeViewModel> {
    public ObservableField<HomeCateBean> cate = new ObservableField<>();

    public HomeCateItemViewModel(FragmentHomeViewModel viewModel, HomeCateBean cate) {
        super(viewModel);
        this.cate.set(cate);
    }

    public Notifier clickCommand = new Notifier(new Action() {
        @Override
        public void call() {
            // The index is looked up at click time, so it follows any reordering of items; it is
            // -1 if this item is no longer in items.
            int position = viewModel.items.indexOf(HomeCateItemViewModel.this);
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putParcelableArrayList("data", viewModel.categories);
            viewModel.startActivity(TextExampleActivity.class, bundle);
        }
    });
}
