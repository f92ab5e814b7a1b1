// Stand-in for the SwiftFintech payment SDK (billing): whether a mini-program pay is under way.
package com.swiftfintech.pay;

public class MainApplication {
    public static boolean MINI_PROGRAM_TAG = false;
}
