// Stand-in for Tencent's GDT ad SDK, which can't be had here: called members only.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private static int channel;
    private static boolean enableMediationTool;

    public static void setChannel(int channel) {
        GlobalSetting.channel = channel;
    }

    public static void setEnableMediationTool(boolean enable) {
        enableMediationTool = enable;
    }
}
