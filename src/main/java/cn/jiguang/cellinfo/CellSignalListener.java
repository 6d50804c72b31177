/*
 * Reacts to a signal strength update by storing the GSM signal strength on its CellInfoCollector,
 * running collectFromCellLocation with a new empty array, which publishes the cells and notifies
 * the collector's callback, and then unregistering itself through the collector.
 */
package cn.jiguang.cellinfo;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import cn.jiguang.log.Logger;

import org.json.JSONArray;

final class CellSignalListener extends PhoneStateListener {
    private static final String[] STRINGS;
    /**
     * Gives access to the collector's package-private signalStrength and telephonyManager.
     */
    final CellInfoCollector collector;

    static {
        // The texts are kept XOR-encoded and decoded once when the class loads.
        String[] encoded = new String[]{"", ""};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            decoded[index] = decode(encoded[index]);
        }
        STRINGS = decoded;
    }

    /**
     * Same scheme as the collector's decoder, with a different five-value key.
     */
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int position = index % 5;
            chars[index] = (char) (chars[index] ^ (position != 0 ? position != 1 ? position != 2 ? position != 3 ? 95 : 9 : 30 : 91 : 24));
        }
        return new String(chars).intern();
    }

    public CellSignalListener(CellInfoCollector collector) {
        this.collector = collector;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength strength) {
        super.onSignalStrengthsChanged(strength);
        // getGsmSignalStrength reports ASU values (0–31, 99 when unknown); storing it before
        // collecting makes it the serving-cell signal.
        this.collector.signalStrength = strength.getGsmSignalStrength();
        JSONArray cells = new JSONArray();
        CellInfoCollector.collectFromCellLocation(this.collector, cells);
        Logger.warn(STRINGS[0], STRINGS[1] + this.collector.signalStrength);
        // Stops further updates once a collection has run.
        this.collector.unregisterListener();
    }
}
