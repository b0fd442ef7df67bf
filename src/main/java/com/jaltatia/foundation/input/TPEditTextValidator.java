/*
 * Contract for checking an edit text's content; TPCommonEditText calls validate after each edit
 * and on focus loss with its current text, and stores the returned result.
 */
package com.jaltatia.foundation.input;

/**
 * 文本框内容校验器
 */
public interface TPEditTextValidator {

    /*
    * @param et: TPCommonEditText本身
    * @param value: 需要校验的内容
    * */
    SanityCheckResult validate(TPCommonEditText et, String value);


    /**
     * 校验结果封装
     */
    class SanityCheckResult {
        /**
         * errorCode < 0 表示存在错误，反正则无错误
         */
        public int errorCode;
        /**
         * Message for the caller to show; TPCommonEditText itself only reads errorCode.
         */
        public String errorMsg;

        public SanityCheckResult(int errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        @Override
        public String toString() {
            return "SanityCheckResult{" +
                    "errorCode=" + errorCode +
                    ", errorMsg='" + errorMsg + '\'' +
                    '}';
        }
    }
}
