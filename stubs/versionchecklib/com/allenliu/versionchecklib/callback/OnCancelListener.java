// Stand-in for CheckVersionLib v2 (com.allenliu.versionchecklib), written for this app.
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    void onCancel();
}
