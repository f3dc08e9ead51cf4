/*
 * Wraps the shared RequestInfo header together with a per-call payload of any type T, so each
 * request body carries the same base fields plus its own data.
 */
package com.renriria.dubbing.bean.request;

public class BaseRequest<T> {

    private RequestInfo baseInfo;
    private T dataInfo;

    /**
     * Leaves dataInfo null, for calls that carry only the base header.
     */
    public BaseRequest(RequestInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public BaseRequest(RequestInfo baseInfo, T dataInfo) {
        this.baseInfo = baseInfo;
        this.dataInfo = dataInfo;
    }

    public RequestInfo getBaseInfo() {
        return baseInfo;
    }

    public T getDataInfo() {
        return dataInfo;
    }

    public void setBaseInfo(RequestInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setDataInfo(T dataInfo) {
        this.dataInfo = dataInfo;
    }
}
