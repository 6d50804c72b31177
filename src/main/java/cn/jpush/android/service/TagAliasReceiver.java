/*
 * Receives a broadcast carrying a serial number and an error code, and passes the result to the
 * TagAliasCallback held by the entry that d.a().a(serial) returns for that serial. One action
 * string reports the fixed code JPushInterface.a.b; any other action reports the code taken from
 * the intent. A static block builds the eleven-entry string table, which supplies the log text and
 * the extra keys.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.android.d.e;

public class TagAliasReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(null == intent) {
            e.h(strings[10], strings[2]);
            return;
        }
        // The default of -1 works as a missing-value marker, so an absent extra and an explicit -1
        // both end processing at the check below.
        long serial = intent.getLongExtra(strings[8], -1);
        // A missing error code reads as 0.
        int errorCode = intent.getIntExtra(strings[9], 0);
        if(serial == -1) {
            e.g(strings[10], strings[0]);
            return;
        }
        e.a(strings[10], strings[7] + serial + strings[4] + d.a().b());
        // A null action takes the else branch, because equals(null) returns false.
        if(strings[5].equals(intent.getAction())) {
            e.a(strings[10], strings[6] + serial);
            cn.jpush.android.api.a holder = d.a().a(serial);
            if(null != holder) {
                TagAliasCallback callback = holder.c;
                // d.a().b(serial) runs before the callback and whether or not the holder has a
                // callback.
                d.a().b(serial);
                if(null != callback) {
                    callback.gotResult(JPushInterface.a.b, holder.a, holder.b);
                }
            } else {
                // With no entry for this serial, nothing is reported and only a log line is
                // written.
                e.g(strings[10], strings[3] + serial);
            }
        } else {
            e.a(strings[10], strings[1] + errorCode + strings[7] + serial);
            cn.jpush.android.api.a holder = d.a().a(serial);
            if(null != holder) {
                TagAliasCallback callback = holder.c;
                d.a().b(serial);
                if(null != callback) {
                    callback.gotResult(errorCode, holder.a, holder.b);
                }
            } else {
                e.g(strings[10], strings[3] + serial);
            }
        }
        // Runs on every path that gets past the two early returns, including when no entry was
        // found.
        d.a().b(context);
    }

    private static final String strings[];

    // decodes the XOR-masked string table
    static {
        String s = "";
        // Eleven slots, filled one per pass of the loop below.
        String as[] = new String[11];
        // Starting at -1 sends the first pass to the default case, which fills as[0].
        int i = -1;
        decode:
        do {
            char c[] = s.toCharArray();
            for(int k = 0; k < c.length; k++) {
                char key;
                // The key cycles through five values by position, so characters 0, 5, 10 and so on
                // share the first key.
                switch(k % 5) {
                case 0:
                    key = 0x3c;
                    break;
                case 1:
                    key = 0x36;
                    break;
                case 2:
                    key = 0x2f;
                    break;
                case 3:
                    key = 0x71;
                    break;
                default:
                    key = 0xc;
                    break;
                }
                // XOR with the same key is its own inverse, so running the result through this
                // loop again gives back the input.
                c[k] = (char)(c[k] ^ key);
            }

            // Interning makes equal strings share one instance.
            s = (new String(c)).intern();
            // i holds the number of the pass just finished: the default case stores as[0] and sets
            // i to 0, case 0 stores as[1], and so on up to case 9.
            switch(i) {
            case 0: // '\0'
                as[1] = s;
                s = "";
                i = 1;
                break;

            case 1: // '\001'
                as[2] = s;
                s = "";
                i = 2;
                break;

            case 2: // '\002'
                as[3] = s;
                s = "";
                i = 3;
                break;

            case 3: // '\003'
                as[4] = s;
                s = "";
                i = 4;
                break;

            case 4: // '\004'
                as[5] = s;
                s = "";
                i = 5;
                break;

            case 5: // '\005'
                as[6] = s;
                s = "";
                i = 6;
                break;

            case 6: // '\006'
                as[7] = s;
                s = "";
                i = 7;
                break;

            case 7: // '\007'
                as[8] = s;
                s = "";
                i = 8;
                break;

            case 8: // '\b'
                as[9] = s;
                s = "";
                i = 9;
                break;

            case 9: // '\t'
                as[10] = s;
                // Without this labeled break the do-while(true) would never end.
                break decode;

            default:
                as[0] = s;
                s = "";
                i = 0;
                break;
            }
        } while(true);
        strings = as;
    }
}
