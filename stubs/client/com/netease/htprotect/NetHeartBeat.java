// Stand-in for NetEase's anti-cheat client: the receiver of its info.
package com.netease.htprotect;

public class NetHeartBeat {
    public interface InfoReceiver {
        void onReceive(int type, String info);
    }
}
