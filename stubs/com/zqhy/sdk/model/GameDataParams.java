// Stand-in for the channel SDK's role report, as plain fields.
package com.zqhy.sdk.model;

public class GameDataParams {
    private int op;
    private int game_level;
    private String role_name;
    private String username;
    private String token;
    private int role_id;
    private int serverid;
    private String servername;

    public void setOp(int op) {
        this.op = op;
    }

    public void setGame_level(int game_level) {
        this.game_level = game_level;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public void setServerid(int serverid) {
        this.serverid = serverid;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    @Override
    public String toString() {
        return "op=" + op + " game_level=" + game_level + " role_id=" + role_id + " role_name=" + role_name
                + " serverid=" + serverid + " servername=" + servername + " username=" + username + " token=" + token;
    }
}
