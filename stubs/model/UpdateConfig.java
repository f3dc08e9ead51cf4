// Stand-in for UpdateAppUtils' (teprinciple, not on Maven Central) model.UpdateConfig: the settings the app sets.
package model;

public class UpdateConfig {
    public boolean checkWifi;
    /** Check the downloaded APK's signature MD5 against the installed app before installing. */
    public boolean needCheckMd5;
    /** The dialog cannot be closed. */
    public boolean force;
    public int notifyImgRes;
}
