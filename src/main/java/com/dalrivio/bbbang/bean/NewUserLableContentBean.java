/*
 * Serializable id and name pair with an isCheck flag that the constructor leaves false.
 */
package com.dalrivio.bbbang.bean;

import java.io.Serializable;

public class NewUserLableContentBean implements Serializable {
    public int id;
    public String name;
    public boolean isCheck;

    public NewUserLableContentBean(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
