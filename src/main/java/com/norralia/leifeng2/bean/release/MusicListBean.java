/*
 * Models a list of music tracks, each with a title, cover, duration, singers and file options.
 */
package com.norralia.leifeng2.bean.release;

import java.util.List;

public class MusicListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        // 是否选中（本地状态）
        public boolean isChecked;
        private String title;
        private String coverUrl;
        /**
         * Duration kept as a String; nothing here converts it to a number.
         */
        private String durationMin;
        /**
         * Several singers may be listed; joining their names for display is left to callers.
         */
        private List<SingersBean> singers;
        /**
         * Each option holds only a url; nothing here chooses among options, so callers pick one
         * and handle a null or empty list.
         */
        private List<FileOptionsBean> fileOptions;

        public String getTitle() {
            return title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDurationMin() {
            return durationMin;
        }

        public List<SingersBean> getSingers() {
            return singers;
        }

        public List<FileOptionsBean> getFileOptions() {
            return fileOptions;
        }

        public static class SingersBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class FileOptionsBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
