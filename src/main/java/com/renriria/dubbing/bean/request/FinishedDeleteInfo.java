/*
 * Payload naming the work or works to delete by one ID string.
 */
package com.renriria.dubbing.bean.request;

/**
 * 已产生的作品删除
 */
public class FinishedDeleteInfo {

    private String dubId;// 作品ID，多个ID用逗号分隔

    public FinishedDeleteInfo(String dubId) {
        this.dubId = dubId;
    }
}
