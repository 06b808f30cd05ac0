// Stand-in for CheckVersionLib v2 (com.allenliu.versionchecklib), written for this app.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
