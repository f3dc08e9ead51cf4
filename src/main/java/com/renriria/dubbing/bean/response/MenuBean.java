/*
 * Serializable menu entry with getters only, so its fields stay null unless something sets the
 * fields directly.
 */
package com.renriria.dubbing.bean.response;

import java.io.Serializable;

/**
 * A menu link of the home data: menuCode (czyh, gdfl, tjjl, zmzb) and its url.
 */
public class MenuBean implements Serializable {
    private String menuCode;
    private String menuUrl;

    public String getMenuCode() {
        return menuCode;
    }

    public String getMenuUrl() {
        return menuUrl;
    }
}
