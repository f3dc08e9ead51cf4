/*
 * Holds one music category label as an mcate_id string and an mcate_name string, with accessors
 * such as getMcate_id that keep the underscore names, and is Serializable.
 */
package com.renriria.dubbing.bean.response;

import java.io.Serializable;

public class OnLineMusicLabelBean implements Serializable {

    private String mcate_id;
    private String mcate_name;

    public String getMcate_id() {
        return mcate_id;
    }

    public String getMcate_name() {
        return mcate_name;
    }

    public void setMcate_id(String mcate_id) {
        this.mcate_id = mcate_id;
    }

    public void setMcate_name(String mcate_name) {
        this.mcate_name = mcate_name;
    }
}
