// Stand-in for the channel SDK's pay request, as plain fields.
package com.zqhy.sdk.model;

public class PayParams {
    private String serverid;
    private float amount;
    private String token;
    private String username;
    private String extendsinfo;
    private String servername;
    private String role_id;
    private String role_name;
    private String product_name;

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setExtendsinfo(String extendsinfo) {
        this.extendsinfo = extendsinfo;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    @Override
    public String toString() {
        return "amount=" + amount + " extendsinfo=" + extendsinfo + " serverid=" + serverid
                + " servername=" + servername + " role_id=" + role_id + " role_name=" + role_name
                + " product_name=" + product_name + " username=" + username + " token=" + token;
    }
}
