/*
 * Fills the settings screen's update dialog with a fixed title and the bean's ';'-separated change
 * notes as a numbered list. It shows one default line when that list comes out empty. Only the
 * bean is kept from the constructor.
 */
package app.viewmodel.my.observer;

import android.view.View;
import android.widget.TextView;

import com.renriria.dubbing.bean.response.VersionUpdateBean;
import com.renriria.dubbing.ui.viewModel.my.SettingsViewModel;
import com.renriria.dubbing.R;

import common.binding.BindingAdapters;
import listener.OnInitUiListener;
import model.UiConfig;
import model.UpdateConfig;

public class SettingsVersionDialogBinder implements OnInitUiListener {
    public final VersionUpdateBean versionBean;

    public SettingsVersionDialogBinder(SettingsViewModel viewModel, VersionUpdateBean versionBean) {
        this.versionBean = versionBean;
    }

    @Override
    public void onInitUpdateUi(View v, UpdateConfig baseDialog, UiConfig sharedViewModel) {
        TextView title = v.findViewById(R.id.title);
        TextView content = v.findViewById(R.id.content);
        title.setText("新版本升级");
        String text = "";
        if (BindingAdapters.isNotEmpty(versionBean.getAppContent())) {
            // Numbering starts at 1 and each line ends with \r\n, so "a;b" becomes
            // "1、a\r\n2、b\r\n". Input such as ";;" splits into no pieces and leaves text empty.
            String[] array = versionBean.getAppContent().split(";");
            for (int i = 0; i < array.length; i++) {
                text += (i + 1) + "、";
                text += array[i] + "\r\n";
            }
        }
        if (BindingAdapters.isNotEmpty(text)) {
            content.setText(text);
        } else {
            content.setText("1、日常更新");
        }
    }
}
