package app.network;

/**
 * Stand-in for the app's address cipher; it holds no decoder. It hands back the address in the
 * setting onlineseva.url, which points the video list request at a server on this machine, and its
 * argument unchanged where that setting is absent.
 */
public class UrlCipher {
    public static String decrypt(String cipherHex) {
        return System.getProperty("onlineseva.url", cipherHex);
    }
}
