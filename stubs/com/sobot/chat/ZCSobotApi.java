// Stand-in for the Sobot customer-service SDK (com.sobot.chat): the online chat is a remote service,
// so opening it only tells the user that it is unavailable here.
package com.sobot.chat;

import android.content.Context;
import android.widget.Toast;

import com.sobot.chat.api.model.Information;

public class ZCSobotApi {

    public static void openZCChat(Context context, Information info) {
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
