package app.network;

import com.obmero.onlineseva.GirlsCatagory.BetweenActivity;

/** Shows the countdown screen's interstitial once it has loaded. */
public class BetweenAdListener extends ListgirlsAdListener {
    public BetweenAdListener(BetweenActivity screen) {
        super(screen);
    }
}
