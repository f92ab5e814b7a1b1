package com.sh.lib;

public final class R {
    public static final class string {
        public static final int app_name = 2131492896;
        public static final int install_immediate = 2131492899;
        public static final int install_title = 2131492900;
        public static final int update_cancel = 2131492921;
        public static final int update_ignore = 2131492922;
        public static final int update_immediate = 2131492923;
        public static final int update_title = 2131492924;
        public static final int update_version_name = 2131492925;
    }
}
