package com.talrario.gamesdk.bean.compound;

import com.talrario.gamesdk.bean.NameValuePairBean;

/**
 * One product a campaign applies to. The server's fields for it are read by no caller.
 */
public class ServiceUnit extends NameValuePairBean {
}
