/*
 * Reads a text file from the app's assets into one string.
 */
package com.dallario.fortuneclub.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    /**
     * 读取assets下的json文件。Returns "" if the file cannot be read.
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so lines are joined with none. A file holding the
                // lines "{" and "}" yields "{}", which suits JSON but not text that needs its
                // newlines.
                builder.append(line);
            }
        } catch (IOException e) {
            // On an error the trace is logged and whatever was read so far is returned.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
