/*
 * Sends a recorded audio file to a flash speech recognition HTTP endpoint and turns the JSON reply
 * into text for a chat screen. process builds the query string from the stored app key plus the
 * token, format and sample rate it is given, and posts the file through HttpUtil. It then moves to
 * the activity's UI thread to parse the reply with Gson, join the sentence texts and pass the
 * result to the callback. Every outcome shows a toast, but the callback fires only when at least
 * one sentence is parsed.
 */
package com.dalrivio.bbbang.ui.rong;

import android.app.Activity;

import com.dalrivio.bbbang.ui.interfaces.ConsultVoiceToTextCallBack;
import com.dalrivio.bbbang.utils.IToast;
import com.google.gson.Gson;

import java.util.HashMap;

public class SpeechFlashRecognizerDemo {
    private String appkey; // 语音服务的AppKey
    public SpeechFlashRecognizerDemo(String appkey) {
        this.appkey = appkey;
    }

    /**
     * HttpUtil.sendPostFile returns the response directly, so the upload finishes on whatever
     * thread calls process. Only the parsing, the callback and the toasts are posted through
     * runOnUiThread.
     */
    public void process(String filepath, String token, String format, int sampleRate, Activity activity, ConsultVoiceToTextCallBack consultVoiceToTextCallBack) {
        String URL = "https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer";
        // Values are concatenated as they are, with no URL encoding, so token and format must
        // already be URL-safe.
        String request = URL + "?appkey=" + appkey;
        request = request + "&token=" + token;
        request = request + "&format=" + format;
        request = request + "&sample_rate=" + sampleRate;

        System.out.println("Request: " + URL);

        HashMap<String, String> headers = new HashMap<String, String>();

        long start = System.currentTimeMillis();
        String response = HttpUtil.sendPostFile(request, headers, filepath);
        System.out.println("latency = " + (System.currentTimeMillis() - start) + " ms");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null response counts as a failure: it is logged to stderr, the failure toast
                // is shown and the callback is not called.
                if (response != null) {
                    System.out.println("Response: " + response);
                    try {
                        Gson gson = new Gson();
                        ConsultVoiceToTextBean resultBean = gson.fromJson(response, ConsultVoiceToTextBean.class);
                        // Each level of the parsed bean may be missing, so a reply without
                        // flash_result or with an empty sentence list takes the failure toast
                        // rather than calling the callback with empty text.
                        if (resultBean != null && resultBean.getFlash_result() != null && resultBean.getFlash_result().getSentences() != null
                                && resultBean.getFlash_result().getSentences().size() > 0) {
                            String voiceText = "";
                            // Sentence texts are joined with no separator. For example, begin
                            // times 500, 1800 and 500 append sentences 0 and 1, then break at
                            // index 2. Begin times 0, 1200 and 0 stop at index 2 as well.
                            for (int i = 0; i < resultBean.getFlash_result().getSentences().size(); i++) {
                                //遇到begin_time为0或与第一句相同的句子即停止
                                if ((i == 0 || resultBean.getFlash_result().getSentences().get(i).getBegin_time() != 0) &&
                                        (i == 0 || resultBean.getFlash_result().getSentences().get(i).getBegin_time() != resultBean.getFlash_result().getSentences().get(0).getBegin_time())) {
                                    voiceText += resultBean.getFlash_result().getSentences().get(i).getText();
                                } else {
                                    break;
                                }
                            }
                            consultVoiceToTextCallBack.voiceToText(voiceText + "");
                            IToast.show(activity, activity, "识别完成");
                        } else {
                            IToast.show(activity, activity, "识别失败，请重试");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        IToast.show(activity, activity, "识别失败，请重试");
                    }
                } else {
                    System.err.println("识别失败!");
                    IToast.show(activity, activity, "识别失败，请重试");
                }
            }
        });

    }


    public static void main(String[] args) {
        // Exits with status -1 unless at least a token and an app key are given as arguments.
        if (args.length < 2) {
            System.err.println("SpeechRecognizerRESTfulDemo need params: <token> <app-key>");
            System.exit(-1);
        }
        String token = args[0];
        String appkey = args[1];
        final SpeechFlashRecognizerDemo SpeechFlashRecognizerDemo = new SpeechFlashRecognizerDemo(appkey);
    }


}
