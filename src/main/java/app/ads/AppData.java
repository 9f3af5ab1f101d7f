package app.ads;

import java.util.ArrayList;

/** Items the rooms screen logs when it opens. */
public class AppData {
    public static final ArrayList<String> items = new ArrayList<>();
}
