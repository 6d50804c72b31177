/*
 * Handles the IM SDK's push callbacks: it logs arriving notifications, records a flag for one
 * HUAWEI push-state result, and turns a tapped notification into a jump to the matching
 * consultation chat. On a click it first tries the consultation details and group member lists
 * cached in SPManager, matching the message's target id against each detail's IM id. On a match it
 * copies that room's details into SPManager and opens the chat after 200 ms. Otherwise it derives
 * a room id from the push data and runs getGroupMemberInfo and then getConsultDetails, each saving
 * its result to SPManager before the chat or main screen opens.
 */
package com.dalrivio.bbbang.ui.rong;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.util.List;

public class MyPushMessageReceiverd extends PushMessageReceiver {
    /**
     * Set to true by onThirdPartyPushState when PushType.HUAWEI reports result code 907135003;
     * nothing in this class resets it, and being static it is shared by every receiver instance.
     */
    public static boolean needUpdate = false;

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        //收到 push 消息。
        Gson gson = new Gson();
        // The whole message is serialised only for the debug log; returning false leaves the
        // notification to the SDK's default handling.
        String messageJson = gson.toJson(pushNotificationMessage);
        ILog.d("pushNotificationMessage---" + messageJson);
        return false;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        ILog.d("pushNotificationMessage---pushType" + pushType + "---action" + action + "---resultCode" + resultCode);
        // The base handling runs for every push type; only the HUAWEI branch below adds anything
        // to it.
        super.onThirdPartyPushState(pushType, action, resultCode);

        if (!pushType.equals(PushType.HUAWEI)) {
            return;
        }

        // Only this one result code changes the flag; other HUAWEI codes leave it as it was, so
        // once true it stays true.
        if (resultCode == 907135003L) {
            needUpdate = true;
        }
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType type, PushNotificationMessage message) {
        ILog.d("pushNotificationMessage---Clicked" + new Gson().toJson(message));
        // The cached group member list decides the path. If one is stored, the cached details are
        // tried first; if the string is empty or absent, the room id comes straight from the push
        // data.
        if (!TextUtils.isEmpty(SPManager.getGroupMemberInfoList())) {
            Gson gson = new Gson();
            List<MyConsultImGroupMenberInfoBean> groupMenberInfolist = gson.fromJson(SPManager.getGroupMemberInfoList(), new TypeToken<List<MyConsultImGroupMenberInfoBean>>() {
            }.getType());
            // If the cached detail string is empty, fromJson gives null and the search below is
            // skipped, which leaves roomID at 0.
            List<MyConsultDetailsBean> myConsultDetailsBeanList = gson.fromJson(SPManager.getDetailList(), new TypeToken<List<MyConsultDetailsBean>>() {
            }.getType());
            // Stays 0 if no cached detail matches the target id, and then the room id is taken from
            // the push data and both lists are fetched.
            int roomID = 0;
            if (myConsultDetailsBeanList != null && myConsultDetailsBeanList.size() > 0) {
                for (int j = 0; j < myConsultDetailsBeanList.size(); j++) {
                    // Skips entries with no data or an empty IM id, so only entries that could
                    // match the target id are compared.
                    if (myConsultDetailsBeanList.get(j) != null && myConsultDetailsBeanList.get(j).getData() != null && myConsultDetailsBeanList.get(j).getData().getImId() != null && !TextUtils.isEmpty(myConsultDetailsBeanList.get(j).getData().getImId())) {
                        // The first detail whose IM id equals the notification's target id is
                        // used. Its fields are copied into SPManager so the chat screen reads this
                        // room, and the loop stops.
                        if (message.getTargetId().equals(myConsultDetailsBeanList.get(j).getData().getImId())) {
                            roomID = myConsultDetailsBeanList.get(j).getData().getRoomId();
                            SPManager.saveRoomid(myConsultDetailsBeanList.get(j).getData().getRoomId());
                            //IM群组ID
                            SPManager.saveImid(myConsultDetailsBeanList.get(j).getData().getImId());
                            //房间名称
                            SPManager.saveRoomname(myConsultDetailsBeanList.get(j).getData().getRoomName());

                            SPManager.saveRoal(myConsultDetailsBeanList.get(j).getData().getRole());

                            SPManager.saveTime(myConsultDetailsBeanList.get(j).getData().getServerStartTime());

                            SPManager.saveTimes(myConsultDetailsBeanList.get(j).getData().getHavingServerTimes());

                            //生效开始时间
                            if (myConsultDetailsBeanList.get(j).getData().getEffectiveStartTime() != null && !TextUtils.isEmpty(myConsultDetailsBeanList.get(j).getData().getEffectiveStartTime())) {
                                // Start and end times are converted with TimeUtils.dateToStamp and
                                // saved only when present, so a blank value keeps any stamp stored
                                // earlier.
                                SPManager.saveEffectiveStartTime(TimeUtils.dateToStamp(myConsultDetailsBeanList.get(j).getData().getEffectiveStartTime()));
                            }
                            //生效结束时间
                            if (myConsultDetailsBeanList.get(j).getData().getEffectiveEndTime() != null && !TextUtils.isEmpty(myConsultDetailsBeanList.get(j).getData().getEffectiveEndTime())) {
                                SPManager.saveEffectiveEndTime(TimeUtils.dateToStamp(myConsultDetailsBeanList.get(j).getData().getEffectiveEndTime()));
                            }
                            ILog.d("pushNotificationMessage111");
                            ILog.d("pushNotificationMessageroomID" + roomID);
                            break;
                        }
                    }
                }
            }
            // A cached room id of 0 is treated the same as no match. The network path is then
            // taken; push data that is not a number throws NumberFormatException, and returning
            // false hands the click back to the SDK.
            if (roomID == 0) {
                try {
                    getGroupMemberInfo(context, pushRoomId(message));
                } catch (NumberFormatException e) {
                    return false;
                }
                return true;
            }
            int i;
            // Every member-info entry with the matched room id is saved in turn, so if several
            // match, SPManager keeps the last one.
            for (i = 0; i < groupMenberInfolist.size(); i++) {
                if (roomID == groupMenberInfolist.get(i).getRoomId()) {
                    String jst = new Gson().toJson(groupMenberInfolist.get(i));
                    SPManager.saveGroupMemberInfo(jst);
                    ILog.d("pushNotificationMessage222");
                }
            }
            ILog.d("pushNotificationMessage333");
            Handler handler=new Handler();
            // After 200 ms, if the activity manager holds any activity references, the chat opens
            // directly with the saved room id and the notification's target id. Otherwise needSkip
            // is set to 10 and MainActivity is started with "push".
            handler.postDelayed(() -> {
                ILog.d("pushNotificationMessage444");
                if (BBBApplication.mActivityManager.weakReferences.size() > 0) {
                    MyConsultIMActivity.launch(context, "", SPManager.getRoomid(), message.getTargetId());
                } else {
                    SPManager.saveNeedSkip(10);
                    MainActivity.launch("", context,"push");
                }
            }, 200L);
        } else {
            // Without cached member info, the room id is read from the push data: messages
            // carrying this class tag hold it inside JSON, and all others hold it as plain text.
            if (message.getObjectName().equals("BIN:SJTxtMsg")) {

                // The replacements strip the escaping from JSON sent as a quoted string. For
                // example, "{\"roomId\":\"12\"}" loses the quote after }, the backslash after {,
                // every remaining backslash and the quote before {, leaving {"roomId":"12"}.
                String pushDataJson = message.getPushData().replace("}\"", "}").replace("{\\", "{").replace("\\", "").replace("\\\\\\", "").replace("\"{", "{");
                ILog.d("pushNotificationMessage---str6--" + pushDataJson);
                MyConsultCourseMsgBean liveIdBean = new Gson().fromJson(pushDataJson, MyConsultCourseMsgBean.class);
                // The room id text must be decimal for Integer.valueOf to accept it.
                int roomId = Integer.valueOf(liveIdBean.getRoomId());
                getGroupMemberInfo(context, roomId);
            } else {
                // Push data must be the room id as plain decimal text; any other push is left to the
                // SDK's default click action.
                int roomID;
                try {
                    roomID = Integer.valueOf(message.getPushData());
                } catch (NumberFormatException e) {
                    return false;
                }
                getGroupMemberInfo(context, roomID);
            }
        }

        return true;

    }

    /**
     * First step of the network path: fetches the room's group member info, saves it as JSON in
     * SPManager, then calls getConsultDetails with the same room id, so member info is always
     * written before the details.
     */
    public void getGroupMemberInfo(Context context, int roomID) {
        ConsultSubscribe.getGroupMemberInfo(roomID, new OnSuccessAndFaultListener<MyConsultImGroupMenberInfoBean>() {
            @Override
            public void onSuccess(MyConsultImGroupMenberInfoBean groupMenberInfo) {
                String jst = new Gson().toJson(groupMenberInfo);

                SPManager.saveGroupMemberInfo(jst);
                getConsultDetails(context, roomID);

            }

            // A failed request ends the chain here: nothing is saved and no screen is opened.
            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });

    }

    /**
     * Second step: fetches the room's consultation details, writes them to the same SPManager keys
     * as the cached path, then opens the chat or the main screen after 200 ms.
     */
    public void getConsultDetails(Context context, int roomID) {
        ConsultSubscribe.getConsultDetails(roomID, new OnSuccessAndFaultListener<MyConsultDetailsBean>() {
            @Override
            public void onSuccess(MyConsultDetailsBean myConsultDetailsBean) {
                // A response without data returns here, so no details are saved and no screen is
                // opened.
                if (myConsultDetailsBean == null || myConsultDetailsBean.getData() == null) {
                    return;
                }
                if (myConsultDetailsBean != null && myConsultDetailsBean.getData() != null) {
                    MyConsultDetailsBean.DataBean data = myConsultDetailsBean.getData();
                    //房间号
                    SPManager.saveRoomid(data.getRoomId());
                    //IM群组ID
                    SPManager.saveImid(data.getImId());
                    //房间名称
                    SPManager.saveRoomname(data.getRoomName());
                    SPManager.saveRoal(data.getRole());
                    SPManager.saveTime(data.getServerStartTime());
                    SPManager.saveTimes(data.getHavingServerTimes());

                    //生效开始时间
                    if (data.getEffectiveStartTime() != null && !TextUtils.isEmpty(data.getEffectiveStartTime())) {
                        SPManager.saveEffectiveStartTime(TimeUtils.dateToStamp(data.getEffectiveStartTime()));
                    }
                    //生效结束时间
                    if (data.getEffectiveEndTime() != null && !TextUtils.isEmpty(data.getEffectiveEndTime())) {
                        SPManager.saveEffectiveEndTime(TimeUtils.dateToStamp(data.getEffectiveEndTime()));
                    }
                }
                Handler handler=new Handler();
                handler.postDelayed(() -> {
                    if (BBBApplication.mActivityManager.weakReferences.size() > 0) {
                        // Unlike the cached path, which passes the notification's target id, this
                        // passes the IM id from the fetched details.
                        MyConsultIMActivity.launch(context, "", myConsultDetailsBean.getData().getRoomId(), myConsultDetailsBean.getData().getImId());
                    } else {
                        SPManager.saveNeedSkip(10);
                        MainActivity.launch("", context,"push");
                    }
                }, 200L);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }


    /**
     * Derives the room id from push data the same way as the click branches. It throws
     * NumberFormatException when the text is not a decimal number, which
     * onNotificationMessageClicked catches.
     */
    private int pushRoomId(PushNotificationMessage message) {
        if (message.getObjectName().equals("BIN:SJTxtMsg")) {
            String pushDataJson = message.getPushData().replace("}\"", "}").replace("{\\", "{").replace("\\", "").replace("\\\\\\", "").replace("\"{", "{");
            return Integer.valueOf(new Gson().fromJson(pushDataJson, MyConsultCourseMsgBean.class).getRoomId());
        }
        return Integer.valueOf(message.getPushData());
    }

    /**
     * 用 MyConsultExtensionModule 替换默认的扩展模块
     */
    private void registerExtensionPlugin() {
        // Only the first DefaultExtensionModule found is replaced; if the list is null or holds
        // none, the registered modules stay as they are.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                ILog.d("IPluginModule注册新的插件列表");
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyConsultExtensionModule());
            }
        }
    }

}
