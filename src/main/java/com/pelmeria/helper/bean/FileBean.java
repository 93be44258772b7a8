/*
 * Holds an int code and a nested DataBean whose only value is a filePath string. Unlike most beans
 * here, both levels have setters. data stays null until it is set, so check it before calling
 * getFilePath.
 */
package com.pelmeria.helper.bean;

/** 截图上传服务器的返回 */
public class FileBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
