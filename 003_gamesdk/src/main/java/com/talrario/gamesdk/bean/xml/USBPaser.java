/*
 * Adds a list of USBInfo entries to NameValuePairBean; the accessors are named getUsbinfo and
 * setUsbinfo while the field is usbpaser.
 */
package com.talrario.gamesdk.bean.xml;

import com.talrario.gamesdk.bean.NameValuePairBean;

import java.util.List;

public class USBPaser extends NameValuePairBean{
    private List<USBInfo> usbpaser;

    public List<USBInfo> getUsbinfo() {
        return usbpaser;
    }

    public void setUsbinfo(List<USBInfo> usbpaser) {
        this.usbpaser = usbpaser;
    }
}
