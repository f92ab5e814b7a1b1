// Stand-in for NetEase's anti-cheat client: the answer to init.
package com.netease.htprotect;

public interface HTPCallback {
    void onReceive(int resultCode, String params);
}
