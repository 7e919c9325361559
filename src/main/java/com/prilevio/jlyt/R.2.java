package com.prilevio.jlyt;

public final class R {
    private R() {}

    public static final class drawable {
        public static int unity_static_splash;

        private drawable() {}

        static {
            unity_static_splash = 2131231700;
        }
    }

    public static final class mipmap {
        public static int app_icon;
        public static int app_icon_round;

        private mipmap() {}

        static {
            app_icon = 2131755008;
            app_icon_round = 2131755009;
        }
    }

    public static final class string {
        public static int app_name;
        public static int com_google_firebase_crashlytics_mapping_file_id;
        public static int com_google_firebase_crashlytics_version_control_info;
        public static int game_view_content_description;
        public static int gcm_defaultSenderId;
        public static int google_api_key;
        public static int google_app_id;
        public static int google_crash_reporting_api_key;
        public static int google_storage_bucket;
        public static int project_id;

        private string() {}

        static {
            app_name = 2131951655;
            com_google_firebase_crashlytics_mapping_file_id = 2131951745;
            com_google_firebase_crashlytics_version_control_info = 2131951746;
            game_view_content_description = 2131951862;
            gcm_defaultSenderId = 2131951863;
            google_api_key = 2131951864;
            google_app_id = 2131951865;
            google_crash_reporting_api_key = 2131951866;
            google_storage_bucket = 2131951867;
            project_id = 2131952110;
        }
    }
}
