/*
 * Converts the editor's styled text to HTML and back. toHtml cuts the text at line breaks, and
 * writeParagraph picks a block tag from each paragraph's spans. writeInline walks runs whose
 * character styles stay the same and wraps each run in tags, and escapeText encodes the
 * characters. fromHtml runs TOKEN over the source and keeps started tags on a stack of Open
 * records, setting their spans when they close; block tags add line breaks. All members are
 * static, and the compiled patterns are the only state they share.
 */
package com.cysalin.library.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.QuoteSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import com.cysalin.library.span.WMSplitLineSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTML in and out for the editor's text.
 * <p>
 * Out: one block per line of text. An empty line is {@code <br>}; a line holding only a split
 * line is {@code <hr>}; a quoted line is a blockquote, a bulleted one {@code <ul><li>}, any other
 * a {@code <p>}, with text-align in its style when aligned, else dir="ltr" as Android's Html writes it
 * (the editors read each paragraph's first attribute as its style). Inside a line: b, i, u, s, a, img
 * (the picture's source as src) and span with color, background-color and font-size (px, as dp).
 * Characters outside printable ASCII are written as decimal entities, e.g. {@code &#20013;}.
 * <p>
 * In: the same tags, plus strong, em, strike, del, font color, div, h1-h6 and
 * text-decoration, so that text written here reads back unchanged. Other tags are skipped and
 * their text kept.
 */
public class WMHtml {
    /**
     * The text a picture stands on, as the editor's tools insert it.
     */
    public static final String IMAGE_TEXT = "[image]";
    /**
     * The one character a split line stands on, as WMToolSplitLine inserts it. A line holding a
     * split line and at most this much trimmed text becomes a block hr.
     */
    private static final String SPLIT_LINE_TEXT = "-";

    /**
     * Tried in order: a comment (lazy; DOTALL lets it span lines), a tag, a run of text (group 4),
     * or a lone '<'. In a tag, group 1 is the slash, group 2 the name and group 3 the rest up to
     * '>'. In "a < b" a space follows the '<', so no tag matches and the '<' stays text.
     */
    private static final Pattern TOKEN = Pattern.compile(
            "<!--.*?-->|<(/?)([a-zA-Z][a-zA-Z0-9]*)([^>]*)>|([^<]+)|<", Pattern.DOTALL);
    /**
     * The value sits in double quotes (group 2), in single quotes (group 3), or bare up to a space
     * or '>' (group 4).
     */
    private static final Pattern ATTR = Pattern.compile(
            "([a-zA-Z-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");
    /**
     * Decimal channels only; parseColor needs the whole value to match.
     */
    private static final Pattern RGB = Pattern.compile(
            "rgb\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*\\)");
    /**
     * The ';' is required, so "&amp" without it is left as text.
     */
    private static final Pattern ENTITY = Pattern.compile("&(#x[0-9a-fA-F]+|#[0-9]+|[a-zA-Z]+);");

    private static final int FLAGS = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    // ------------------------------------------------------------------ out

    public static String toHtml(Spanned text) {
        StringBuilder out = new StringBuilder();
        int len = text.length();
        // Without this the loop would write a single <br> for empty text.
        if (len == 0) return "";
        int start = 0;
        // "<=" lets a trailing break yield a last, empty paragraph: for "a\n" the p for "a" is
        // written, then start becomes 2 == len and writeParagraph(2, 2) writes <br>.
        while (start <= len) {
            int newline = TextUtils.indexOf(text, '\n', start);
            int end = newline < 0 ? len : newline;
            writeParagraph(out, text, start, end);
            if (newline < 0) break;
            start = newline + 1;
        }
        return out.toString();
    }

    private static void writeParagraph(StringBuilder out, Spanned text, int start, int end) {
        if (start == end) {
            out.append("<br>\n");
            return;
        }
        // Only a line whose trimmed text is no longer than the split line's "-" becomes a block
        // hr. A split line among other text is written inline.
        WMSplitLineSpan[] lines = text.getSpans(start, end, WMSplitLineSpan.class);
        if (lines.length > 0 && TextUtils.getTrimmedLength(text.subSequence(start, end)) <= SPLIT_LINE_TEXT.length()) {
            out.append("<hr>\n");
            return;
        }
        String align = null;
        AlignmentSpan[] aligns = text.getSpans(start, end, AlignmentSpan.class);
        if (aligns.length > 0) {
            // With several alignment spans, the last one getSpans returns wins; ALIGN_NORMAL
            // leaves align null.
            Layout.Alignment alignment = aligns[aligns.length - 1].getAlignment();
            if (alignment == Layout.Alignment.ALIGN_CENTER) {
                align = "center";
            } else if (alignment == Layout.Alignment.ALIGN_OPPOSITE) {
                align = "right";
            }
        }
        String style = align == null ? "" : " style=\"text-align:" + align + ";\"";
        String open;
        String close;
        // Quote is checked before bullet, so a paragraph with both spans is written only as a
        // blockquote.
        if (text.getSpans(start, end, QuoteSpan.class).length > 0) {
            open = "<blockquote" + style + ">";
            close = "</blockquote>\n";
        } else if (text.getSpans(start, end, BulletSpan.class).length > 0) {
            open = "<ul><li" + style + ">";
            close = "</li></ul>\n";
        } else {
            open = "<p" + (style.isEmpty() ? " dir=\"ltr\"" : style) + ">";
            close = "</p>\n";
        }
        out.append(open);
        writeInline(out, text, start, end);
        out.append(close);
    }

    private static void writeInline(StringBuilder out, Spanned text, int start, int end) {
        int i = start;
        while (i < end) {
            // Every character of [i, next) has the same spans, so each run opens and closes its
            // own tags. Bold over "ab" with underline on "b" gives "<b>a</b>", then a second run
            // with both tags.
            int next = text.nextSpanTransition(i, end, CharacterStyle.class);
            CharacterStyle[] spans = text.getSpans(i, next, CharacterStyle.class);
            ImageSpan image = null;
            boolean splitLine = false;
            for (CharacterStyle span : spans) {
                if (span instanceof ImageSpan) image = (ImageSpan) span;
                if (span instanceof WMSplitLineSpan) splitLine = true;
            }
            // A picture's run is written only as img; its placeholder text and other styles are
            // dropped, and fromHtml puts IMAGE_TEXT back.
            if (image != null) {
                out.append("<img src=\"").append(escapeText(String.valueOf(image.getSource()))).append("\">");
                i = next;
                continue;
            }
            // Likewise, a split line inside other text becomes an inline hr without its "-".
            if (splitLine) {
                out.append("<hr>");
                i = next;
                continue;
            }
            List<String> closes = new ArrayList<>();
            for (CharacterStyle span : spans) {
                // getSpans also returns zero-length spans at the run's edge; these would write
                // empty tag pairs.
                if (text.getSpanStart(span) == text.getSpanEnd(span)) continue;
                if (span instanceof StyleSpan) {
                    // Each style bit is tested, so BOLD_ITALIC writes both <b> and <i>.
                    int s = ((StyleSpan) span).getStyle();
                    if ((s & Typeface.BOLD) != 0) {
                        out.append("<b>");
                        closes.add("</b>");
                    }
                    if ((s & Typeface.ITALIC) != 0) {
                        out.append("<i>");
                        closes.add("</i>");
                    }
                } else if (span instanceof UnderlineSpan) {
                    out.append("<u>");
                    closes.add("</u>");
                } else if (span instanceof StrikethroughSpan) {
                    out.append("<s>");
                    closes.add("</s>");
                } else if (span instanceof URLSpan) {
                    out.append("<a href=\"").append(escapeText(((URLSpan) span).getURL())).append("\">");
                    closes.add("</a>");
                } else if (span instanceof ForegroundColorSpan) {
                    out.append("<span style=\"color:").append(colorText(((ForegroundColorSpan) span).getForegroundColor())).append(";\">");
                    closes.add("</span>");
                } else if (span instanceof BackgroundColorSpan) {
                    out.append("<span style=\"background-color:").append(colorText(((BackgroundColorSpan) span).getBackgroundColor())).append(";\">");
                    closes.add("</span>");
                } else if (span instanceof AbsoluteSizeSpan) {
                    AbsoluteSizeSpan size = (AbsoluteSizeSpan) span;
                    // Pixel sizes are divided by the system density: 36 px at density 3 gives 12,
                    // written as "font-size:12px". fromHtml reads px back as dp.
                    float dp = size.getDip() ? size.getSize() : size.getSize() / Resources.getSystem().getDisplayMetrics().density;
                    out.append("<span style=\"font-size:").append(Math.round(dp)).append("px;\">");
                    closes.add("</span>");
                }
            }
            out.append(escapeText(text.subSequence(i, next)));
            // Closing in reverse order keeps the tags of a run nested.
            for (int j = closes.size() - 1; j >= 0; j--) {
                out.append(closes.get(j));
            }
            i = next;
        }
    }

    private static String colorText(int color) {
        // Alpha is dropped and six uppercase hex digits kept: 0x80123456 gives "#123456".
        return String.format(Locale.US, "#%06X", 0xFFFFFF & color);
    }

    private static String escapeText(CharSequence text) {
        StringBuilder out = new StringBuilder();
        int len = text.length();
        // Every space of a run except the last becomes &nbsp;: three spaces give "&nbsp;&nbsp; ".
        for (int i = 0; i < len; i++) {
            char c = text.charAt(i);
            if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else if (c == '&') {
                out.append("&amp;");
            } else if (c == '"') {
                out.append("&quot;");
            } else if (Character.isHighSurrogate(c) && i + 1 < len && Character.isLowSurrogate(text.charAt(i + 1))) {
                out.append("&#").append(Character.toCodePoint(c, text.charAt(i + 1))).append(';');
                i++;
            } else if (c > 0x7E || c < ' ') {
                out.append("&#").append((int) c).append(';');
            } else if (c == ' ' && i + 1 < len && text.charAt(i + 1) == ' ') {
                // Runs of spaces would collapse in a browser.
                out.append("&nbsp;");
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    // ------------------------------------------------------------------ in

    private static class Open {
        final String tag;
        final int start;
        final boolean block;
        final List<Object> spans = new ArrayList<>();

        Open(String tag, int start, boolean block) {
            this.tag = tag;
            this.start = start;
            this.block = block;
        }
    }

    /**
     * Parses the HTML into styled text. Pictures get their drawable from the getter (none is
     * shown when it returns null); a split line is drawn lineWidth pixels wide.
     */
    public static Spanned fromHtml(String html, Html.ImageGetter imageGetter, int lineWidth) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        List<Open> stack = new ArrayList<>();
        String skipUntil = null;
        // Null HTML parses as empty text.
        Matcher m = TOKEN.matcher(html == null ? "" : html);
        while (m.find()) {
            String token = m.group();
            if (token.startsWith("<!--")) continue;
            // Group 2 is null for text and a lone '<'; names are lowercased so tags match in any
            // case.
            String tag = m.group(2) == null ? null : m.group(2).toLowerCase(Locale.US);
            boolean closing = "/".equals(m.group(1));
            // Everything is dropped up to the first closing tag of the same name; nested ones are
            // not counted.
            if (skipUntil != null) {
                if (closing && skipUntil.equals(tag)) skipUntil = null;
                continue;
            }
            if (m.group(4) != null) {
                appendText(out, m.group(4));
            } else if (tag == null) {
                out.append('<');
            } else if (closing) {
                handleEnd(out, stack, tag);
            } else if (tag.equals("style") || tag.equals("script") || tag.equals("head") || tag.equals("title")) {
                skipUntil = tag;
            } else {
                handleStart(out, stack, tag, m.group(3), imageGetter, lineWidth);
            }
        }
        // Tags left open are closed innermost first, so blocks still get their break and spans.
        while (!stack.isEmpty()) {
            close(out, stack.remove(stack.size() - 1));
        }
        // The last block's line break ends the text; it is not an extra empty line.
        if (out.length() > 0 && out.charAt(out.length() - 1) == '\n') {
            // "<p>a</p><p>b</p>" builds "a\nb\n" and returns "a\nb".
            out.delete(out.length() - 1, out.length());
        }
        return out;
    }

    private static void appendText(SpannableStringBuilder out, String raw) {
        // Line breaks in the source are layout of the HTML, not of the text.
        String text = raw.replaceAll("[\\r\\n\\t]+", " ");
        // Whitespace holding a line break, like the "\n" toHtml writes after each block, is
        // dropped. A lone space between inline tags stays.
        if (raw.trim().isEmpty() && raw.indexOf('\n') >= 0) return;
        // Decoding after the replacement keeps a tab written as "&#9;" a tab.
        out.append(decodeEntities(text));
    }

    private static void handleStart(SpannableStringBuilder out, List<Open> stack, String tag, String attrText,
                                    Html.ImageGetter imageGetter, int lineWidth) {
        switch (tag) {
            case "br":
                // br has no content, so it is written at once and not stacked.
                out.append('\n');
                return;
            case "img": {
                String src = attr(attrText, "src");
                Drawable drawable = imageGetter == null || src == null ? null : imageGetter.getDrawable(src);
                // Without a getter, a src or a drawable, the picture is dropped with no
                // placeholder.
                if (drawable == null) return;
                int start = out.length();
                out.append(IMAGE_TEXT);
                // The span keeps src as its source, which toHtml writes back as the img src.
                out.setSpan(new ImageSpan(drawable, src), start, out.length(), FLAGS);
                return;
            }
            case "hr": {
                // Gives hr the same layout WMToolSplitLine inserts: a line of its own holding "-"
                // with the span, then a break.
                startBlock(out);
                int start = out.length();
                out.append(SPLIT_LINE_TEXT);
                out.setSpan(new WMSplitLineSpan(lineWidth), start, out.length(), FLAGS);
                out.append('\n');
                return;
            }
            case "p":
            case "div":
            case "li":
            case "blockquote":
            case "h1":
            case "h2":
            case "h3":
            case "h4":
            case "h5":
            case "h6": {
                startBlock(out);
                // Content starts after any break startBlock adds. close appends the closing break
                // before setting spans, so they cover it, as WMToolParagraphStyle's spans do.
                Open open = new Open(tag, out.length(), true);
                // styleValue lowercases, so "CENTER" also centres; "left" or any other value adds
                // no span.
                String align = styleValue(attr(attrText, "style"), "text-align");
                if ("center".equals(align)) {
                    open.spans.add(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER));
                } else if ("right".equals(align)) {
                    open.spans.add(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE));
                }
                if (tag.equals("blockquote")) open.spans.add(new QuoteSpan());
                if (tag.equals("li")) open.spans.add(new BulletSpan(24));
                // Only h1 to h6 reach this case starting with "h", so headings come out bold.
                if (tag.startsWith("h")) open.spans.add(new StyleSpan(Typeface.BOLD));
                stack.add(open);
                return;
            }
            default:
                break;
        }
        // Inline tags add no break. An a without href is still stacked with no spans, so its
        // closing tag finds it.
        Open open = new Open(tag, out.length(), false);
        switch (tag) {
            case "b":
            case "strong":
                open.spans.add(new StyleSpan(Typeface.BOLD));
                break;
            case "i":
            case "em":
                open.spans.add(new StyleSpan(Typeface.ITALIC));
                break;
            case "u":
                open.spans.add(new UnderlineSpan());
                break;
            case "s":
            case "strike":
            case "del":
                open.spans.add(new StrikethroughSpan());
                break;
            case "a": {
                String href = attr(attrText, "href");
                if (href != null) open.spans.add(new URLSpan(href));
                break;
            }
            case "span":
            case "font": {
                // The color attribute is read first, and a color in the style overrides it.
                Integer color = parseColor(attr(attrText, "color"));
                String style = attr(attrText, "style");
                Integer styleColor = parseColor(styleValue(style, "color"));
                if (styleColor != null) color = styleColor;
                if (color != null) open.spans.add(new ForegroundColorSpan(color));
                Integer background = parseColor(styleValue(style, "background-color"));
                // The shorthand counts only when its whole value is a colour parseColor accepts.
                if (background == null) background = parseColor(styleValue(style, "background"));
                if (background != null) open.spans.add(new BackgroundColorSpan(background));
                String size = styleValue(style, "font-size");
                // Only px sizes are kept, rounded and taken as dp: "12.6px" gives 13; text that
                // does not parse is skipped.
                if (size != null && size.endsWith("px")) {
                    try {
                        open.spans.add(new AbsoluteSizeSpan(Math.round(Float.parseFloat(size.substring(0, size.length() - 2).trim())), true));
                    } catch (NumberFormatException ignored) {
                    }
                }
                String decoration = styleValue(style, "text-decoration");
                // One text-decoration can add both strikethrough and underline.
                if (decoration != null && decoration.contains("line-through")) open.spans.add(new StrikethroughSpan());
                if (decoration != null && decoration.contains("underline")) open.spans.add(new UnderlineSpan());
                break;
            }
            default:
                // ul, ol, html, body and unknown tags only hold their content.
                return;
        }
        stack.add(open);
    }

    private static void startBlock(SpannableStringBuilder out) {
        // A break is added only after existing text that does not end in one, so "<ul><li>", or a
        // p right after a closed block, starts no empty line.
        if (out.length() > 0 && out.charAt(out.length() - 1) != '\n') {
            out.append('\n');
        }
    }

    private static void handleEnd(SpannableStringBuilder out, List<Open> stack, String tag) {
        // The innermost open tag of that name closes along with everything opened after it. For
        // "<b><i>x</b>y</i>", both close at </b>, y is plain, and the late </i> matches nothing
        // and is ignored.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).tag.equals(tag)) {
                while (stack.size() > i) {
                    close(out, stack.remove(stack.size() - 1));
                }
                return;
            }
        }
    }

    private static void close(SpannableStringBuilder out, Open open) {
        if (open.block) {
            out.append('\n');
        }
        // An empty inline tag sets no spans; a block always has its break, so its spans are always
        // set.
        if (out.length() > open.start) {
            for (Object span : open.spans) {
                out.setSpan(span, open.start, out.length(), FLAGS);
            }
        }
    }

    private static String attr(String attrText, String name) {
        if (attrText == null) return null;
        Matcher m = ATTR.matcher(attrText);
        while (m.find()) {
            // The first attribute of that name in any case wins, and its value is entity-decoded:
            // href="a?x=1&amp;y=2" gives "a?x=1&y=2".
            if (m.group(1).equalsIgnoreCase(name)) {
                String value = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4);
                return decodeEntities(value);
            }
        }
        return null;
    }

    private static String styleValue(String style, String name) {
        if (style == null) return null;
        for (String declaration : style.split(";")) {
            int colon = declaration.indexOf(':');
            // Whole property names are compared, so color does not match background-color. The
            // value is trimmed and lowercased: "Color: #FF0000 ;" gives "#ff0000".
            if (colon > 0 && declaration.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return declaration.substring(colon + 1).trim().toLowerCase(Locale.US);
            }
        }
        return null;
    }

    private static Integer parseColor(String value) {
        if (value == null || value.isEmpty()) return null;
        Matcher rgb = RGB.matcher(value);
        // rgb(12, 34, 56) gives those channels with full alpha.
        if (rgb.matches()) {
            return Color.rgb(Integer.parseInt(rgb.group(1)), Integer.parseInt(rgb.group(2)), Integer.parseInt(rgb.group(3)));
        }
        try {
            // Color.parseColor throws on text it does not know, and that reads as no colour.
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String decodeEntities(String text) {
        // Text without '&' is returned as is.
        if (text.indexOf('&') < 0) return text;
        Matcher m = ENTITY.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String name = m.group(1);
            String value;
            try {
                if (name.startsWith("#x") || name.startsWith("#X")) {
                    // A code point Character.toChars rejects, or a number too large to parse,
                    // throws IllegalArgumentException, and the reference stays as written.
                    value = new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
                } else if (name.startsWith("#")) {
                    value = new String(Character.toChars(Integer.parseInt(name.substring(1))));
                } else {
                    switch (name.toLowerCase(Locale.US)) {
                        case "lt":
                            value = "<";
                            break;
                        case "gt":
                            value = ">";
                            break;
                        case "amp":
                            value = "&";
                            break;
                        case "quot":
                            value = "\"";
                            break;
                        case "apos":
                            value = "'";
                            break;
                        case "nbsp":
                            // nbsp becomes a plain space, so the &nbsp; runs escapeText writes
                            // read back as spaces.
                            value = " ";
                            break;
                        default:
                            value = m.group();
                            break;
                    }
                }
            } catch (IllegalArgumentException e) {
                value = m.group();
            }
            // quoteReplacement keeps appendReplacement from reading '$' or '\' in a value as a
            // group reference, as when "&#36;" decodes to "$".
            m.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        m.appendTail(out);
        return out.toString();
    }
}
