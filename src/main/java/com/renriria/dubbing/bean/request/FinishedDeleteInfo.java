package com.renriria.dubbing.bean.request;

/**
 * 已产生的作品删除
 */
public class FinishedDeleteInfo {

    /**
     * Has no constructor or accessors, so dubId stays null unless set by reflection.
     */
    private String dubId;// 作品ID
}
