/*
 * Fills the update dialog's title and content views from a VersionUpdateBean; only the bean is
 * kept from the constructor. The content view shows the bean's change notes as a numbered list, or
 * one default line when nothing is listed.
 */
package app.ui.viewmodel.listener;

import android.view.View;
import android.widget.TextView;

import com.renriria.dubbing.bean.response.VersionUpdateBean;
import com.renriria.dubbing.ui.viewModel.MainViewModel;
import com.renriria.dubbing.R;

import common.binding.BindingAdapters;

import listener.OnInitUiListener;
import model.UiConfig;
import model.UpdateConfig;

public class VersionDialogBinder implements OnInitUiListener {
    public final VersionUpdateBean versionBean;

    public VersionDialogBinder(MainViewModel viewModel, VersionUpdateBean versionBean) {
        this.versionBean = versionBean;
    }

    @Override
    public void onInitUpdateUi(View v, UpdateConfig baseDialog, UiConfig sharedViewModel) {
        TextView title = v.findViewById(R.id.title);
        TextView content = v.findViewById(R.id.content);
        title.setText("新版本升级1");
        String text = "";
        if (BindingAdapters.isNotEmpty(versionBean.getAppContent())) {
            // Each ';'-separated note becomes one numbered line ending in \r\n, so "fix;speed"
            // gives "1、fix\r\n2、speed\r\n". split drops trailing empty pieces, and input made only
            // of separators, such as ";;", yields no lines.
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
