/*
 * Serializable holder of four public fields; nothing here checks or derives them.
 */
package com.dalrivio.bbbang.ui.main.bean;

import java.io.Serializable;

public class ConsultPsyBean implements Serializable {

    public int consultId;
    public String psyName;
    public int type;
    public String consultName;

}
