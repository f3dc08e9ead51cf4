/*
 * Holds one permission row for data binding: a title, a content text and an int type. Each is set
 * once, from the constructor, into its own observable field under the owning PermissionsViewModel.
 */
package app.ui.viewmodel.listener;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.renriria.dubbing.ui.viewModel.PermissionsViewModel;

import base.viewmodel.BaseItemViewModel;

//条目的viewModel
public class PermissionItemViewModel extends BaseItemViewModel<PermissionsViewModel> {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableInt type = new ObservableInt();

    public PermissionItemViewModel(PermissionsViewModel viewModel, String title, String content, int type) {
        super(viewModel);
        this.title.set(title);
        this.content.set(content);
        this.type.set(type);
    }
}
