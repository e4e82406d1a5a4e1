package com.lordalia.stvgamesdk.utils;

import java.io.File;

public class FileUtil {
    /**
     * Deletes a file, or a directory with everything in it. Returns true once nothing is left.
     */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
