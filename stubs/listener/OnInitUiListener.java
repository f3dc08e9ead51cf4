// Stand-in for UpdateAppUtils' (teprinciple, not on Maven Central) listener.OnInitUiListener.
package listener;

import android.view.View;

import model.UiConfig;
import model.UpdateConfig;

public interface OnInitUiListener {
    void onInitUpdateUi(View view, UpdateConfig updateConfig, UiConfig uiConfig);
}
