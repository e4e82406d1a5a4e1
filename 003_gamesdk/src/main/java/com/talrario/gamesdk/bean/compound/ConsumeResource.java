package com.talrario.gamesdk.bean.compound;

import com.talrario.gamesdk.bean.NameValuePairBean;

/**
 * One resource spent on an exchanged prize. The server's fields for it are read by no caller.
 */
public class ConsumeResource extends NameValuePairBean {
}
