// Stand-in for FloatWindow (com.yhao.floatwindow): result of the permission request (always granted: the window lives inside the app).
package com.yhao.floatwindow;

public interface PermissionListener {

    void onSuccess();

    void onFail();
}
