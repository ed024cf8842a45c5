package util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Utils {
    /** The app's file of that name, or null while it does not exist. */
    public static File findFile(Context context, String fileName) {
        return common.Utils.getFile(context, fileName);
    }

    /** The file's text (UTF-8), or null when it cannot be read. */
    public static String readFile(File file) {
        return common.Utils.readText(file);
    }

    /** Hot words from text, a word a line; blank lines are skipped. */
    public static List<String> parseHotWords(String text) {
        ArrayList<String> words = new ArrayList<>();
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                words.add(line.trim());
            }
        }
        return words;
    }
}
