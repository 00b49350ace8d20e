/*
 * Plain record of one saved item: desc, url, date and type strings, all null until set; UserDao
 * stores and reads them in that column order.
 */
package com.garrano.androidnewwidgetsdemo.utils;

public class User {
    private String desc;
    private String url;
    private String date;
    private String type;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
