/*
 * Envelope of every server reply: a status carrying an error code and message, plus the typed
 * payload in dataInfo; isSuccess and loginStatus classify the code.
 */
package com.wellazo.mybase.http.base;

/**
 * Reply of the app's server: {"status":{"errCd","errMsg"},"dataInfo":T}.
 */
public class BaseResponse<T> {

    /** errCd of a successful reply. */
    public static final String SUCCESS = "0";
    /** errCd when the token is missing or no longer valid. */
    public static final String NOT_LOGGED_IN = "401";

    private Status status;
    private T dataInfo;

    public boolean isSuccess() {
        // A reply without a status is neither success nor not-logged-in; the code is compared as
        // text.
        return status != null && SUCCESS.equals(status.getErrCd());
    }

    /**
     * @return true when the server says the user is not logged in
     */
    public boolean loginStatus() {
        // Both checks are false at once for any other error code.
        return status != null && NOT_LOGGED_IN.equals(status.getErrCd());
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public T getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(T dataInfo) {
        this.dataInfo = dataInfo;
    }

    @Override
    public String toString() {
        return "BaseResponse{status=" + status + ", dataInfo=" + dataInfo + "}";
    }

    /**
     * Status has only getters, so its fields are never set from within this class.
     */
    public static class Status {
        private String errCd;
        private String errMsg;

        public String getErrCd() {
            return errCd;
        }

        public String getErrMsg() {
            return errMsg;
        }

        @Override
        public String toString() {
            return "{errCd=" + errCd + ", errMsg=" + errMsg + "}";
        }
    }
}
