// Stand-in for RongCloud IMLib 2.x-4.x (io.rong.imlib): callbacks of sending and downloading messages.
package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Declares the callbacks for sending messages, sending media and downloading media.
 */
public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }

    interface IDownloadMediaMessageCallback {
        void onSuccess(Message message);

        void onProgress(Message message, int progress);

        void onError(Message message, RongIMClient.ErrorCode errorCode);

        void onCanceled(Message message);
    }
}
