// Stand-in for CheckVersionLib v2 (com.allenliu.versionchecklib), written for this app.
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {
    /** Returns the data of the update dialog, or null when there is no update. */
    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
