package app.game.promo;

public class Utils {
    /**
     * Keeps only the Chinese characters of s.
     */
    public static String clearNotChinese(String s) {
        return s.replaceAll("[^\\u4e00-\\u9fa5]", "");
    }
}
