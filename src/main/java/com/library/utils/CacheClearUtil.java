/*
 * Measures and empties the app's internal cache. Both walk the folder tree recursively: one sums
 * file lengths, the other deletes depth first.
 */
package com.library.utils;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's internal cache.
 */
public class CacheClearUtil {

    /**
     * The size of everything under dir, e.g. "0B", "12.50KB", "3.20MB".
     */
    public static String getCacheSize(File dir) throws Exception {
        double size = getFolderSize(dir);
        if (size < 1024) {
            return (long) size + "B";
        }
        // Each step divides by 1024 and keeps the first unit below 1024. For example, 1536000
        // bytes gives 1500 KB, then 1.46 MB, so "1.46MB".
        size /= 1024;
        if (size < 1024) {
            return StringUtil.to2Decimal(size) + "KB";
        }
        size /= 1024;
        if (size < 1024) {
            return StringUtil.to2Decimal(size) + "MB";
        }
        return StringUtil.to2Decimal(size / 1024) + "GB";
    }

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * A plain file counts its own length. A folder sums its children, and a folder whose listing
     * is null adds 0.
     */
    private static long getFolderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteContents(f);
                // Children are emptied before they are deleted, so each folder is empty when its
                // delete runs. The cache dir itself is kept.
                f.delete();
            }
        }
    }
}
