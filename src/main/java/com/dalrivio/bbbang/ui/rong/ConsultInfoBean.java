/*
 * Serializable holder of a display name, a role and an avatar.
 */
package com.dalrivio.bbbang.ui.rong;

import java.io.Serializable;

public class ConsultInfoBean implements Serializable {

    public String name; //身份名
    public String roal; //角色
    public String avatar; //头像
}
