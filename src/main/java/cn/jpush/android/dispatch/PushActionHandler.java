/*
 * Routes push-channel traffic for the SDK. dispatchMessage wraps raw payloads for commands 3, 10
 * and 27 in typed responses, filters them by enable and restriction state, and passes them to
 * ResponseHandler or ReceiptManager, while dispatchTimeOutMessage sends timeouts for commands 10
 * and 27 to their owners. handleMessage accepts a Bundle or an Intent and picks an Intent branch
 * by comparing its action with entries of the shared static strings table. Every log tag, extra
 * key and action name comes from that table, which the static initializer fills when the class is
 * initialized, before any method can run.
 */
package cn.jpush.android.dispatch;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import cn.jiguang.api.JAction;
import cn.jiguang.api.JResponse;
import cn.jpush.android.PushUtils;
import cn.jpush.android.data.CachedMessage;
import cn.jpush.android.manager.ActionManager;
import cn.jpush.android.manager.ReceiptManager;
import cn.jpush.android.service.IntentHandler;
import cn.jpush.android.service.ServiceBridge;
import cn.jpush.android.service.ServiceInterface;
import cn.jpush.android.util.Logger2;
import cn.jpush.protocol.CommandResponse;
import cn.jpush.protocol.MessageResponse;
import cn.jpush.protocol.PushResponse;

import java.nio.ByteBuffer;

/**
 * Keeps no instance state; each method reads only its arguments, the static strings table and
 * singletons fetched through getInstance.
 */
public class PushActionHandler implements JAction {

    /**
     * Returns -1 when push is disabled or a restricted service rejects a PushResponse, and
     * ResponseHandler's value for command 3. For every other parsed response it returns the
     * response's rid.
     */
    @Override
    public long dispatchMessage(Context context, long sessionId, int cmdId,
            Object iResString, ByteBuffer res) {
        Logger2.debug(strings[0], strings[8]);

       if(!PushUtils.isEnabled(context)){
		Logger2.warn(strings[0], strings[4]);
		return -1L;
        } 
 
        JResponse response = null;
        // The cmdId picks which parser wraps iResString and the buffer; an unknown cmdId only logs
        // and leaves response null.
        switch (cmdId) {
            case 3:
                response = new PushResponse(iResString, res);
                break;
            case 10:
                response = new MessageResponse(iResString, res);
                break;
            case 27:
                response = new CommandResponse(iResString, res);
                break;
            default:
                Logger2.warn(strings[1], strings[6]);
                break;
        }

        // Only a PushResponse is checked here, so a MessageResponse or CommandResponse passes
        // through a restricted service unchanged. For example, a PushResponse with code 5 returns
        // -1, while one with code 20 continues.
        if (ServiceInterface.isServiceRestricted(context)) {
            Logger2.debug(strings[0], strings[7]);
            if (response != null && response instanceof PushResponse) {
                PushResponse pResponse = (PushResponse) response;
                // only responses with code 20 get through while restricted
                if (pResponse.getResponseCode() != 20) {
                    return -1L;
                }
            }
        }

        if (response != null) {
            Logger2.info(strings[0], strings[3]
                            + response.toString());
            // Switches on the command the response reports rather than on cmdId. A command 3
            // response returns straight away with ResponseHandler's value, so it never reaches the
            // rid return at the end.
            switch (response.getCommand()) {
                case 3:
                    return ResponseHandler.onResponse(
                            PushUtils.JCORE_CHANNEL_TYPE, sessionId, response);
                case 10:
                    Logger2.warn(strings[0], strings[2]);
                    break;
                case 27:
                    // Code 0 marks the receipt with this rid as delivered; any other code goes to
                    // onFailure together with the rid.
                    if(response.code == 0) {
                    	ReceiptManager.getInstance().onSuccess(context, response.getRid());
                    } else {
                    	ReceiptManager.getInstance().onFailure(context, response.getRid(), response.code);
                    }
                    break;
                default:
                    Logger2.warn(strings[0],
                            strings[5] + response.getCommand());
                    break;
            }
        }

        return response.getRid();
    }

    /**
     * Only commands 10 and 27 have someone to notify: RequestSender for messages and
     * ReceiptManager for receipts. Every other command is only logged.
     */
    @Override
    public void dispatchTimeOutMessage(Context context, long sessionId,
            long messageRid, int cmdId) {

        switch (cmdId) {
            case 10:
                RequestSender.getInstance(context).onTimeout(messageRid);
                break;
            case 27:
                ReceiptManager.getInstance().onTimeout(context, messageRid);
                break;
            default:
                Logger2.debug(strings[0],
                        strings[49]);
                break;
        }
    }


	/**
	 * Lists the same three commands that dispatchMessage parses.
	 */
	@Override
	public boolean isSupportedCMD(int cmdId) {
		switch(cmdId){
		case 3:
		case 10:
		case 27:
			return true;
		default:
			return false;
		}
	}

	@Override
	public String getSdkVersion() {
		return strings[51];
	}

    /**
     * A Bundle only fetches the ServiceBridge and logs, since its int extra is read and discarded.
     * An Intent is routed by its action, and any other non-null object is only logged.
     */
    @Override
    public void handleMessage(Context context, long serviceRid, Object msg) {
        if (msg != null) {
            if ((msg instanceof Bundle)) {
                // Called only for its effect; the returned instance is not kept.
                ServiceBridge.getInstance(context);

                Bundle b = (Bundle) msg;
                if (b != null) {
                    Logger2.verbose(strings[29], strings[41] + b.toString());
                    b.getInt(strings[34]);
                    Logger2.verbose(strings[29], strings[15] + b.toString());
                } else {
                    Logger2.verbose(strings[29], strings[46]);
                }
            } else if ((msg instanceof Intent)) {
                IntentHandler.init();

                Intent intent = (Intent) msg;
                if (intent == null) {
                    Logger2.error(strings[18], strings[32]);
                    return;
                }
                String action;
                // A NullPointerException from reading the action ends handling after an error log
                // instead of propagating.
                try {
                    action = intent.getAction();
                    Logger2.info(strings[18], strings[19] + action);
                } catch (NullPointerException e) {
                    Logger2.error(strings[18], strings[45]);
                    return;
                }
                // The enable check runs after the action has been read and logged, so a disabled
                // app still logs the incoming action before dropping it.
                if(!PushUtils.isEnabled(context.getApplicationContext())){
                	return;
                }
                if (action == null) return; // 无论判断哪个 action，都不应该再往下执行

                if (strings[33].equals(action)) {
                    ActionManager.getInstance().handleAction(context);
                } else if (action.startsWith(strings[47])) {
                    // The message is dropped when push is stopped or the message id is empty.
                    // Otherwise the id and three more string extras are parsed into a
                    // CachedMessage, which is flagged fromIntent and then processed. Any exception
                    // in this branch is printed and swallowed.
                    try {
                        if (ServiceInterface.isPushStopped(context)) {
                            Logger2.warn(strings[18], strings[31]);
                            return;
                        }
                        int appId = intent.getIntExtra(strings[17], 0);
                        Logger2.debug(strings[18], strings[11] + appId);
                        String messageId = intent.getStringExtra(strings[23]);
                        if(TextUtils.isEmpty(messageId)){
                            Logger2.error(strings[18], strings[40]);
                            return;
                        }
                        CachedMessage message = MessageProcessor.parseMessage(context, messageId, intent.getStringExtra(strings[42]), intent.getStringExtra(strings[48]), intent.getStringExtra(strings[38]));
                        if (message != null) {
                            message.fromIntent = true;
                            MessageProcessor.processMessage(context, message);
                        } else {
                            Logger2.warn(strings[18], strings[21]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (action.equals(strings[35])) {
                    // this action is deliberately ignored
                } else if (action.equalsIgnoreCase(strings[25])) {
                    // Network types 2 and 3 only get their own log line. For other types the
                    // boolean extra is checked first, so when it is true the state is never looked
                    // at. Every outcome in this branch only logs.
                    NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(strings[44]);
                    if (networkInfo == null) {
                        Logger2.warn(strings[18], strings[9]);
                        return;
                    }
                    Logger2.debug(strings[18], strings[12] + networkInfo.toString());

                    if ((2 == networkInfo.getType()) || (3 == networkInfo.getType()))
                        Logger2.debug(strings[18], strings[37]);
                    else {
                        if (intent.getBooleanExtra(strings[16], false)) {
                            Logger2.debug(strings[18], strings[10]);
                        }
                        else if (NetworkInfo.State.CONNECTED == networkInfo.getState()){
                            Logger2.debug(strings[18], strings[30]);
                        }else if (NetworkInfo.State.DISCONNECTED == networkInfo.getState()){
                            Logger2.debug(strings[18], strings[28]);
                        }else{
                            Logger2.debug(strings[18], strings[39] + networkInfo.getState() + strings[22]);
                        }
                    }
                    
                } else if (action.startsWith(strings[24])) {
                    IntentHandler.handle(context, intent);
                }else if(action.startsWith(strings[27])){
                	// Re-broadcasts all extras under a new action. The category limits it to this
                	// package, and the required permission is the package name plus a fixed
                	// suffix. Failures while building or sending the broadcast are logged rather
                	// than thrown.
                	Logger2.notice(strings[18], strings[43] + intent.getExtras().getString(strings[26]));
                	try{
                		Intent i = new Intent(strings[13]);
                		i.putExtras(intent.getExtras());
                		i.addCategory(context.getPackageName());
                		context.sendBroadcast(i,context.getPackageName()+strings[36]);
                	}catch (Throwable e) {
                		Logger2.error(strings[18], strings[14]+e.getMessage());
					}
                }
            } else {
                Logger2.info(strings[0], strings[20]);
            }
        }
    }

    /**
     * Does nothing when push is disabled. Event 1 initialises ActionManager with the given context
     * and then starts it with the application context, event 19 stops the service bridge, and
     * other events are ignored.
     */
    @Override
    public void onEvent(Context context, long rid, int event) {
        if(!PushUtils.isEnabled(context)){
	    Logger2.warn(strings[0], strings[52]);
	    return;
        } 
	    
        switch (event) {
            case 1:
                ActionManager.getInstance().init(context);
                ActionManager.getInstance().start(context.getApplicationContext());
                break;
            case 19:
                ServiceBridge.getInstance(context).stop();
                break;
        }
    }
    
    @Override
    public IBinder getBinderByType(String serviceName) {
        return null;
    }
    


	
	/**
	 * callbackHandle is cast to Handler, so a non-null argument of any other type throws
	 * ClassCastException.
	 */
	@Override
	public void onActionRun(Context context, long rid, Bundle data, Object callbackHandle) {
		Logger2.info(strings[0], strings[50]);
		ServiceBridge.getInstance(context).runAction(data, (Handler) callbackHandle);
	}

    
	
	/**
	 * Entries are addressed by fixed index from every method above, so reordering or removing one
	 * changes which tag, key or action each call uses.
	 */
	private static final String[] strings;
	// decodes the XOR-obfuscated string table
	static {
		String[] encoded = {
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", ""
		};
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			for (int position = 0; position < chars.length; position++) {
				// The key character cycles through five values by position modulo 5. For example,
				// position 7 gives slot 2, so that character is XORed with the third key. Since
				// XOR undoes itself, the same loop also turns a decoded string back into its
				// encoded form.
				int slot = position % 5;
				char key = slot != 0 ? (slot != 1 ? (slot != 2 ? (slot != 3 ? '[' : 'x') : '<') : '6') : ';';
				chars[position] = (char) (chars[position] ^ key);
			}
			// intern returns the canonical pooled instance, so equal entries share one String
			// object.
			decoded[index] = new String(chars).intern();
		}
		// Assigned only after every entry is decoded, so no method sees a partly filled table.
		strings = decoded;
	}
}
