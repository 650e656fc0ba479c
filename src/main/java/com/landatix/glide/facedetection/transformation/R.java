package com.landatix.glide.facedetection.transformation;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int buttonSize = 2130903165;
        public static final int circleCrop = 2130903258;
        public static final int colorScheme = 2130903300;
        public static final int imageAspectRatio = 2130903558;
        public static final int imageAspectRatioAdjust = 2130903559;
        public static final int scopeUris = 2130903907;
    }

    public static final class color {
        private color() {}

        public static final int common_google_signin_btn_text_dark = 2131034234;
        public static final int common_google_signin_btn_text_dark_default = 2131034235;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034236;
        public static final int common_google_signin_btn_text_dark_focused = 2131034237;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034238;
        public static final int common_google_signin_btn_text_light = 2131034239;
        public static final int common_google_signin_btn_text_light_default = 2131034240;
        public static final int common_google_signin_btn_text_light_disabled = 2131034241;
        public static final int common_google_signin_btn_text_light_focused = 2131034242;
        public static final int common_google_signin_btn_text_light_pressed = 2131034243;
    }

    public static final class drawable {
        private drawable() {}

        public static final int common_full_open_on_phone = 2131165394;
        public static final int common_google_signin_btn_icon_dark = 2131165395;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165396;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165397;
        public static final int common_google_signin_btn_icon_light = 2131165400;
        public static final int common_google_signin_btn_icon_light_focused = 2131165401;
        public static final int common_google_signin_btn_icon_light_normal = 2131165402;
        public static final int common_google_signin_btn_text_dark = 2131165404;
        public static final int common_google_signin_btn_text_dark_focused = 2131165405;
        public static final int common_google_signin_btn_text_dark_normal = 2131165406;
        public static final int common_google_signin_btn_text_light = 2131165409;
        public static final int common_google_signin_btn_text_light_focused = 2131165410;
        public static final int common_google_signin_btn_text_light_normal = 2131165411;
    }

    public static final class id {
        private id() {}

        public static final int adjust_height = 2131296423;
        public static final int adjust_width = 2131296424;
        public static final int auto = 2131296450;
        public static final int dark = 2131296771;
        public static final int icon_only = 2131297075;
        public static final int light = 2131297135;
        public static final int none = 2131297306;
        public static final int standard = 2131297814;
        public static final int wide = 2131298012;
    }

    public static final class integer {
        private integer() {}

        public static final int google_play_services_version = 2131361811;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131820690;
        public static final int common_google_play_services_enable_button = 2131820835;
        public static final int common_google_play_services_enable_text = 2131820836;
        public static final int common_google_play_services_enable_title = 2131820837;
        public static final int common_google_play_services_install_button = 2131820838;
        public static final int common_google_play_services_install_title = 2131820840;
        public static final int common_google_play_services_notification_ticker = 2131820842;
        public static final int common_google_play_services_unknown_issue = 2131820843;
        public static final int common_google_play_services_unsupported_text = 2131820844;
        public static final int common_google_play_services_update_button = 2131820845;
        public static final int common_google_play_services_update_text = 2131820846;
        public static final int common_google_play_services_update_title = 2131820847;
        public static final int common_google_play_services_updating_text = 2131820848;
        public static final int common_google_play_services_wear_update_text = 2131820849;
        public static final int common_open_on_phone = 2131820850;
        public static final int common_signin_button_text = 2131820851;
        public static final int common_signin_button_text_long = 2131820852;
    }

    public static final class styleable {
        private styleable() {}

        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] LoadingImageView = {2130903258, 2130903558, 2130903559};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] SignInButton = {2130903165, 2130903300, 2130903907};
    }
}
