// Stand-in for the host SDK's exit listener.
package com.shjuhe.sdk.callback;

public interface ExitListener {
}
