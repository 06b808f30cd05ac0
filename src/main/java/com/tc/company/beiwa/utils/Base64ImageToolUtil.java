package com.tc.company.beiwa.utils;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Turns a local image file into base64 text for upload.
 */
public class Base64ImageToolUtil {

    /** The file's bytes as base64 without line breaks, or "" when it cannot be read. */
    public static String ImageToBase64ByLocal(String path) {
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }
}
