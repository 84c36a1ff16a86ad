package com.dortarix.developertools.deviceapi;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int app_name = 2131755044;
        public static int apply_update_dialog_loading = 2131755046;
        public static int dialog_update_error_message_copy = 2131755149;
        public static int dialog_update_error_message_recovery = 2131755150;
    }
}
