/*
 * Request object with one field, a category id, set once and with no getter.
 */
package com.renriria.dubbing.bean.request;

/**
 * 配音示例文字
 */
public class TextExInfo {

    private String cateId;

    public TextExInfo(String cateId) {
        this.cateId = cateId;
    }
}
