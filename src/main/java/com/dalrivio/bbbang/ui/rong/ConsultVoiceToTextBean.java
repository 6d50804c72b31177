/*
 * Holds a voice-to-text result as nested objects: flash_result holds a list of sentences, each
 * with a begin_time int and its text. Unlike the member beans, it does not extend BaseResponse.
 */
package com.dalrivio.bbbang.ui.rong;

import java.util.List;

public class ConsultVoiceToTextBean {

    private Flash_resultBean flash_result;

    public Flash_resultBean getFlash_result() {
        return flash_result;
    }

    public static class Flash_resultBean {

        private List<SentencesBean> sentences;

        public List<SentencesBean> getSentences() {
            return sentences;
        }

        public static class SentencesBean {

            /**
             * An int that reads 0 when unset, so a first sentence at 0 and a missing time look the
             * same.
             */
            private int begin_time;
            private String text;

            public int getBegin_time() {
                return begin_time;
            }

            public String getText() {
                return text;
            }
        }
    }
}
