/*
 * Holds JavaScript snippets as javascript: URLs, each wrapping its body in an immediately invoked
 * function, for injection into a WebView page. HIDE_ADVERT and SUBMIT_MY_PRACTISE call jQuery's $,
 * and SUBMIT_MY_PRACTISE also calls layer.open, so they only work on pages that load those
 * libraries.
 */
package com.norralia.leifeng2;

public class JS {


    /*******************
     * 隐藏界面上的广告
     ********************************************************************************************/
    //隐藏广告
    public static final String HIDE_ADVERT = "javascript:(function (){\n" +
            "    $(\"#tuia_customer\").hide();\n" +
            "    $(\".fubiao-dialog\").hide();\n" +
            "    $(\".fubiao_dialog\").hide();\n" +
            "    $(\"#close\").click();\n" +
            " })()";


    public static final String JS = "";

    //插入文字和图片
    /**** 图片和文字
     * 1.获取content Div
     * content添加标签
     * 2.img.src
     * content span.Innerhtml
     ******/
    public static final String INSERT_IMG_AND_TXT_TAG_1 = "javascript:(function (){\n" +
            "    var contentDiv=document.getElementById('content');\n" +
            "    var img = document.createElement('img');\n" +
            "    img.src= '%s';\n" +
            "    var spanDiv=document.createElement('div');\n" +
            "    spanDiv.className='txt';\n" +
            "    spanDiv.innerHTML='%s';\n" +
            "    contentDiv.appendChild(img);\n" +
            "    contentDiv.appendChild(spanDiv);\n" +
            " })()";

    /**
     * Both INSERT_IMG_AND_TXT_TAG constants take two %s slots, image src first and then text, as
     * in String.format(INSERT_IMG_AND_TXT_TAG_2, url, text). Version _1 appends the image before
     * the text div, and _2 appends the text before the image. Both values land inside
     * single-quoted literals, so a single quote in either one ends the string early.
     */
    public static final String INSERT_IMG_AND_TXT_TAG_2 = "javascript:(function (){\n" +
            "    var contentDiv=document.getElementById('content');\n" +
            "    var img = document.createElement('img');\n" +
            "    img.src= '%s';\n" +
            "    var spanDiv=document.createElement('div');\n" +
            "    spanDiv.className='txt';\n" +
            "    spanDiv.innerHTML='%s';\n" +
            "    contentDiv.appendChild(spanDiv);\n" +
            "    contentDiv.appendChild(img);\n" +
            " })()";

    //插入音频
    public static final String INSERT_MUSIC_TAG = "javascript:(function (){\n" +
            "var bodys=document.getElementsByTagName('body');\n" +
            "var audio=document.createElement('audio');\n" +
            "" +
            "audio.src='http://zhangmenshiting.qianqian.com/data2/music/303f70f94809ec6a125d0aba84f26450/596576220/266642820129600128.mp3?xcode=e530b2fe4ce0f37fb4504f1dc3711450';\n" +
            "bodys[0].appendChild(audio);\n" +
            "audio.play();\n" +
            " })()";
    /**
     * Binds a click handler to #submit. It shows one message if the number of .ischeck elements
     * differs from the number of .yes elements, another if #siginvalue is empty, and otherwise
     * calls android.submitSuccess(), which needs a JavaScript interface registered under the name
     * android.
     */
    public static final String SUBMIT_MY_PRACTISE = "javascript:(function (){\n$(\"#submit\").click(function name(params) {\n" +
            "               var num = $(\".ischeck\").length;\n" +
            "                var num2 = $(\".yes\").length;\n" +
            "                var value = $(\"#siginvalue\").val()\n" +
            "                if (num!=num2) {\n" +
            "                    layer.open({\n" +
            "                        content: '请完成所有题目！',\n" +
            "                        skin: 'msg',\n" +
            "                        time: 2\n" +
            "                    });\n" +
            "                } else if (value === \"\") {\n" +
            "                    layer.open({\n" +
            "                        content: '请完成签名',\n" +
            "                        skin: 'msg',\n" +
            "                        time: 2\n" +
            "                    });\n" +
            "                }else{\n" +
            "                  android.submitSuccess();                          }\n" +
            " });\n" +
            " })()";
}
