package com.weldera.decorlayout;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        /**
         * 底部左边半径
         */
        public static final int bottomLeftRadius = 0x7f040092;
        /**
         * 底部右边半径
         */
        public static final int bottomRightRadius = 0x7f040093;
        /**
         * 半径
         */
        public static final int radius = 0x7f040244;
        /**
         * 圆颜色
         */
        public static final int roundColor = 0x7f040261;
        /**
         * round frame layout
         * 底部左边半径
         */
        public static final int roundedBottomLeftRadius = 0x7f040263;
        /**
         * round frame layout
         * 底部右边半径
         */
        public static final int roundedBottomRightRadius = 0x7f040264;
        /**
         * round frame layout
         * 半径
         */
        public static final int roundedRadius = 0x7f040265;
        /**
         * round frame layout
         * 顶部左边半径
         */
        public static final int roundedTopLeftRadius = 0x7f040266;
        /**
         * round frame layout
         * 顶部右边半径
         */
        public static final int roundedTopRightRadius = 0x7f040267;
        /**
         * 左下角圆角值
         */
        public static final int shadowBottomLeftRound = 0x7f040272;

        /**
         * 右下角圆角值
         */
        public static final int shadowBottomRightRound = 0x7f040273;
        /**
         * 底部阴影
         */
        public static final int shadowBottomSize = 0x7f040274;
        /**
         * 阴影颜色
         */
        public static final int shadowColor = 0x7f040275;
        /**
         * 左部阴影
         */
        public static final int shadowLeftSize = 0x7f040276;
        /**
         * Shadow position offset in the x axis
         */
        public static final int shadowOffsetX = 0x7f040277;
        /**
         * Shadow position offset in the y axis
         */
        public static final int shadowOffsetY = 0x7f040278;
        /**
         * 阴影半径
         */
        public static final int shadowRadius = 0x7f040279;
        /**
         * 右边阴影
         */
        public static final int shadowRightSize = 0x7f04027a;
        /**
         * 圆角半径
         */
        public static final int shadowRound = 0x7f04027b;
        /**
         * 左上角圆角值
         */
        public static final int shadowTopLeftRound = 0x7f04027c;
        /**
         * 右上角圆角值
         */
        public static final int shadowTopRightRound = 0x7f04027d;
        /**
         * 顶部阴影
         */
        public static final int shadowTopSize = 0x7f04027e;
        /**
         * 顶部左边半径
         */
        public static final int topLeftRadius = 0x7f04032a;
        /**
         * 顶部右边半径
         */
        public static final int topRightRadius = 0x7f04032b;
    }

    public static final class color {
        private color() {
        }

        /**
         * shadow 阴影颜色
         */
        public static final int shadow_card_default_color = 0x7f060158;

        public static final int shadow_default_color = 0x7f060159;
    }

    public static final class string {
        private string() {
        }

        /**
         * 应用程序名称
         */
        public static final int app_name = 0x7f0f002a;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int RoundedFrameLayout_roundedBottomLeftRadius = 0;

        public static final int RoundedFrameLayout_roundedBottomRightRadius = 1;

        public static final int RoundedFrameLayout_roundedRadius = 2;

        public static final int RoundedFrameLayout_roundedTopLeftRadius = 3;

        public static final int RoundedFrameLayout_roundedTopRightRadius = 4;

        public static final int[] RoundedFrameLayout = {
                0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266,
                0x7f040267
        };

        public static final int RoundedMaskView_bottomLeftRadius = 0;

        public static final int RoundedMaskView_bottomRightRadius = 1;

        public static final int RoundedMaskView_radius = 2;

        public static final int RoundedMaskView_roundColor = 3;

        public static final int RoundedMaskView_topLeftRadius = 4;

        public static final int RoundedMaskView_topRightRadius = 5;

        public static final int[] RoundedMaskView = {
                0x7f040092, 0x7f040093, 0x7f040244, 0x7f040261,
                0x7f04032a, 0x7f04032b
        };

        public static final int ShadowFrameLayout_shadowBottomLeftRound = 0;

        public static final int ShadowFrameLayout_shadowBottomRightRound = 1;

        public static final int ShadowFrameLayout_shadowBottomSize = 2;

        public static final int ShadowFrameLayout_shadowColor = 3;

        public static final int ShadowFrameLayout_shadowLeftSize = 4;

        public static final int ShadowFrameLayout_shadowOffsetX = 5;

        public static final int ShadowFrameLayout_shadowOffsetY = 6;

        public static final int ShadowFrameLayout_shadowRadius = 7;

        public static final int ShadowFrameLayout_shadowRightSize = 8;

        public static final int ShadowFrameLayout_shadowRound = 9;

        public static final int ShadowFrameLayout_shadowTopLeftRound = 10;

        public static final int ShadowFrameLayout_shadowTopRightRound = 11;

        public static final int ShadowFrameLayout_shadowTopSize = 12;

        public static final int[] ShadowFrameLayout = {
                0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275,
                0x7f040276, 0x7f040277, 0x7f040278, 0x7f040279,
                0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d,
                0x7f04027e
        };
    }
}
