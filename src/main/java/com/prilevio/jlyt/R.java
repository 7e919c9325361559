package com.prilevio.jlyt;

public final class R {
    private R() {}

    public static final class mipmap {
        public static int app_icon=0x7f100000;
        public static int app_icon_round=0x7f100001;

        private mipmap() {}
    }

    public static final class drawable {
        public static int unity_static_splash=0x7f08037e;

        private drawable() {}
    }

    public static final class string {
        public static int app_name=0x7f130022;
        public static int com_google_firebase_crashlytics_mapping_file_id=0x7f13007a;
        public static int com_google_firebase_crashlytics_version_control_info=0x7f13007b;
        public static int game_view_content_description=0x7f1300e6;
        public static int gcm_defaultSenderId=0x7f1300e7;
        public static int google_api_key=0x7f1300e8;
        public static int google_app_id=0x7f1300e9;
        public static int google_crash_reporting_api_key=0x7f1300ea;
        public static int google_storage_bucket=0x7f1300eb;
        public static int project_id=0x7f1301cb;

        private string() {}
    }
}
