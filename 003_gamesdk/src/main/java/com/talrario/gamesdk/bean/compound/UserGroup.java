package com.talrario.gamesdk.bean.compound;

import com.talrario.gamesdk.bean.NameValuePairBean;

import java.util.List;

/**
 * The phone numbers of a test user group, read from the game's user group asset.
 */
public class UserGroup extends NameValuePairBean {
    private List<String> userGroup;

    public List<String> getUserGroup() {
        return userGroup;
    }
}
