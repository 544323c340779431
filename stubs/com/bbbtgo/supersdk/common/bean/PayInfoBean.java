// Stand-in for the channel SDK's order bean; toString feeds the stand-in's log.
package com.bbbtgo.supersdk.common.bean;

public class PayInfoBean {

    public enum MoneyUnit { Fen }

    private int price;
    private MoneyUnit moneyUnit;
    private String orderId, serverId, serverName, roleId, roleName, roleLevel, productId, productName, ext1;

    public void setPrice(int price) { this.price = price; }
    public void setMoneyUnit(MoneyUnit moneyUnit) { this.moneyUnit = moneyUnit; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setExt1(String ext1) { this.ext1 = ext1; }

    @Override
    public String toString() {
        return "PayInfoBean{price=" + price + ", moneyUnit=" + moneyUnit + ", orderId=" + orderId
                + ", serverId=" + serverId + ", serverName=" + serverName + ", roleId=" + roleId
                + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", productId=" + productId
                + ", productName=" + productName + ", ext1=" + ext1 + "}";
    }
}
