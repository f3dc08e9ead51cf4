// Stand-in for UpdateAppUtils' (teprinciple, not on Maven Central) model.UiConfig: the app uses its own layout.
package model;

public class UiConfig {
    public String uiType;
    public Integer customLayoutId;
}
