// Replacement for speedLib (com.tools.speedlib), which no registry here serves: called members only, own code.
// It really measures: the ping is the time to open a connection to the speed-test host, and each download sample is
// the bytes per second read from the speed-test URL (system property helper.speedtest.url).
package com.tools.speedlib.listener;

public interface NetDelayListener {
    void result(String delay);
}
