package com.talrario.billingsdk.domain.resp;

import com.talrario.billingsdk.domain.Item;
import java.util.List;

/** Stand-in for the billing SDK's UserInfo: the signed-in user the sign-in replies carry. */
public class UserInfo {
    private String idID;
    private String createTime;
    private String updateTime;
    private List<Item> ext;
    public String getIdID() { return idID; }
    public void setIdID(String idID) { this.idID = idID; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getUpdateTime() { return updateTime; }
    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
    public List<Item> getExt() { return ext; }
    public void setExt(List<Item> ext) { this.ext = ext; }
}
