/*
 * Reads a whole text source into one String from an asset file name, a File, or an InputStream the
 * caller already holds. Each method copies the bytes in 10 KB chunks through buffered streams into
 * memory. It decodes them with the platform default charset and returns null when an IOException
 * occurs. getJson and getJson2 open and close their own stream, while getJson3 reads the given
 * stream to its end and leaves closing it to the caller.
 */
package com.norralia.leifeng2.util;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonFileReader {

    public static String getJson(Context context, String fileName) {
        String result;
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        InputStream is = null;
        // The asset is opened inside the try, so a missing file name becomes an IOException and a
        // null result.
        try {
            is = context.getAssets().open(fileName);
            BufferedInputStream bis = new BufferedInputStream(is);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            BufferedOutputStream out = new BufferedOutputStream(baos);
            byte[] buffer = new byte[10 * 1024];
            int len = -1;
            while ((len = bis.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The BufferedOutputStream holds back up to a buffer's worth of bytes; without this
            // flush the tail of the content would never reach baos and the returned text would be
            // cut short.
            out.flush();
            baos.flush();
            // The whole content is held in memory at once; an empty source yields an empty string,
            // not null.
            result = new String(baos.toByteArray(), 0, baos.toByteArray().length);
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                arrayOutputStream.close();
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getJson2(File file) {
        String result;
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        InputStream is = null;
        // FileInputStream throws FileNotFoundException, which is an IOException, for a missing or
        // unreadable file, so that case also ends in the catch and returns null.
        try {
            is = new FileInputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            BufferedOutputStream out = new BufferedOutputStream(baos);
            byte[] buffer = new byte[10 * 1024];
            int len = -1;
            while ((len = bis.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            baos.flush();
            result = new String(baos.toByteArray(), 0, baos.toByteArray().length);
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                arrayOutputStream.close();
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getJson3(InputStream is) {
        String result;
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        try {
            BufferedInputStream bis = new BufferedInputStream(is);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            BufferedOutputStream out = new BufferedOutputStream(baos);
            byte[] buffer = new byte[10 * 1024];
            int len = -1;
            while ((len = bis.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            baos.flush();
            result = new String(baos.toByteArray(), 0, baos.toByteArray().length);
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                arrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
