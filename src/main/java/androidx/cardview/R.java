package androidx.cardview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int cardBackgroundColor       = 2130968736;
        public static final int cardCornerRadius          = 2130968737;
        public static final int cardElevation             = 2130968738;
        public static final int cardMaxElevation          = 2130968740;
        public static final int cardPreventCornerOverlap  = 2130968741;
        public static final int cardUseCompatPadding      = 2130968742;
        public static final int cardViewStyle             = 2130968743;
        public static final int contentPadding            = 2130968844;
        public static final int contentPaddingBottom      = 2130968845;
        public static final int contentPaddingLeft        = 2130968846;
        public static final int contentPaddingRight       = 2130968847;
        public static final int contentPaddingTop         = 2130968848;

        private attr() {}
    }

    public static final class color {
        public static final int cardview_dark_background      = 2131099743;
        public static final int cardview_light_background     = 2131099744;
        public static final int cardview_shadow_end_color     = 2131099745;
        public static final int cardview_shadow_start_color   = 2131099746;

        private color() {}
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow  = 2131165294;
        public static final int cardview_default_elevation    = 2131165295;
        public static final int cardview_default_radius       = 2131165296;

        private dimen() {}
    }

    public static final class style {
        public static final int Base_CardView     = 2131886103;
        public static final int CardView          = 2131886318;
        public static final int CardView_Dark     = 2131886319;
        public static final int CardView_Light    = 2131886320;

        private style() {}
    }

    public static final class styleable {
        public static final int CardView_android_minWidth             = 0;
        public static final int CardView_android_minHeight            = 1;
        public static final int CardView_cardBackgroundColor          = 2;
        public static final int CardView_cardCornerRadius             = 3;
        public static final int CardView_cardElevation                = 4;
        public static final int CardView_cardMaxElevation             = 5;
        public static final int CardView_cardPreventCornerOverlap     = 6;
        public static final int CardView_cardUseCompatPadding         = 7;
        public static final int CardView_contentPadding               = 8;
        public static final int CardView_contentPaddingBottom         = 9;
        public static final int CardView_contentPaddingLeft           = 10;
        public static final int CardView_contentPaddingRight          = 11;
        public static final int CardView_contentPaddingTop            = 12;

        public static final int[] CardView = {
                16843071,   // android:minWidth
                16843072,   // android:minHeight
                0x7f0400a0, // cardBackgroundColor
                0x7f0400a1, // cardCornerRadius
                0x7f0400a2, // cardElevation
                0x7f0400a4, // cardMaxElevation
                0x7f0400a5, // cardPreventCornerOverlap
                0x7f0400a6, // cardUseCompatPadding
                0x7f04010c, // contentPadding
                0x7f04010d, // contentPaddingBottom
                0x7f04010e, // contentPaddingLeft
                0x7f04010f, // contentPaddingRight
                0x7f040110, // contentPaddingTop
        };

        private styleable() {}
    }
}
