package com.tc.company.beiwa.net.net;

/**
 * The raw answer of a file upload.
 */
public interface RequestFileCallBack {

    void requestSuccess(String response);
}
