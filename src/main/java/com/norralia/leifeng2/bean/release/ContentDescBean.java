/*
 * Describes one block of released content that may hold a local or remote image, a remote or local
 * video, descriptive text and HTML body text. toString prints every field, with nulls shown as
 * null.
 */
package com.norralia.leifeng2.bean.release;

import java.io.Serializable;

public class ContentDescBean implements Serializable {
    public String localImgPath;// 可以是图片路径也可以是视频封面路径
    public String desc;//图片描述
    public String netImg;//网络图片
    public String txtHtml;//文章内容
    /**
     * This is the only field not quoted in toString. It prints through EContent's own toString.
     */
    public EContent eContent;
    public String netVideo;
    public String localVideoPath;

    @Override
    public String toString() {
        return "ContentDescBean{" +
                "localImgPath='" + localImgPath + '\'' +
                ", desc='" + desc + '\'' +
                ", netImg='" + netImg + '\'' +
                ", txtHtml='" + txtHtml + '\'' +
                ", eContent=" + eContent +
                ", netVideo='" + netVideo + '\'' +
                ", localVideoPath='" + localVideoPath + '\'' +
                '}';
    }
}
