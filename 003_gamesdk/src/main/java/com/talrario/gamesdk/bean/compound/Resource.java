/*
 * Represents a resource instance, used elsewhere as a prize, as a tree. Each Resource has an id,
 * name, type, amount, creation time and extension parameters, and may contain child Resources in
 * subResourceList. The class only stores these values; it neither builds nor walks the tree.
 */
package com.talrario.gamesdk.bean.compound;

import com.talrario.gamesdk.bean.NameValuePairBean;
import com.talrario.gamesdk.bean.NamedParamsBean;
import com.talrario.gamesdk.bean.Time;

import java.util.List;

public class Resource extends NameValuePairBean {

    /**
     * 实例数量
     */
    private String amount;

    /**
     * 创建时间
     */
    private Time createDate;

    /**
     * Resource的扩展信息
     */
    private List<NamedParamsBean> extensionInfo;

    /**
     * 实例Id
     */
    private String id;

    /**
     * 实例名称
     */
    private String name;

    /**
     * Resource的子资源列表
     */
    private List<Resource> subResourceList;

    /**
     * 资源类型
     */
    private String type;


    public String getAmount() {
        return amount;
    }

    public Time getCreateDate() {
        return createDate;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Children are Resources too, so nesting has no depth limit here. A recursive walk must stop
     * on a null or empty list and, because the setter accepts any list, on a resource that appears
     * among its own descendants.
     */
    public List<Resource> getSubResourceList() {
        return subResourceList;
    }

    public String getType() {
        return type;
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateDate(Time createDate) {
        this.createDate = createDate;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubResourceList(List<Resource> subResourceList) {
        this.subResourceList = subResourceList;
    }

    public void setType(String type) {
        this.type = type;
    }

}
